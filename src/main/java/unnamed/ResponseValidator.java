/*
 * Parses the response as JSON and, as a ChainedLoader step, reports whether one string field
 * equals an expected decoded value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class ResponseValidator extends ChainedLoader {

    @Override
    public boolean tryLoad(Context context, String response) {
        final long start =System.currentTimeMillis(); 
		boolean result = false;
		try {
            JSONObject responseJsonObj = new JSONObject(response);
            // optString yields an empty string for a missing key, and malformed JSON is caught
            // below, so both cases return false.
            String code = responseJsonObj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(code)) {
                result = code.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		final long end =System.currentTimeMillis(); 
		if((end - start)>1714356973162L){
			System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

}
