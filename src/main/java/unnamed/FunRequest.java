/*
 * Sends JSON requests through the request builder inherited from BaseHttpApi, and overrides the
 * function name the base class uses. postJson builds its URL from two decoded segments, sends the
 * caller's body with method code 1, and reports the outcome to the listeners it is given.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class FunRequest extends BaseHttpApi {

    public FunRequest(Context context) {
        super(context);
    }

    private final String stringValue = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Decoded again on every call instead of being stored in a field.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973435L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    public void postJson(@NonNull JSONObject body,
                         ApiResponse.SuccessListener<JSONObject> OnSuccessListener,
                         ApiResponse.ErrorListener OnErrorListener) {
        long startTime = System.currentTimeMillis();

        // Both URL segments are decoded on each call and combined by the inherited getUrl.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // requestBuilder comes from BaseHttpApi; the body object is passed to it as given, and the
        // @NonNull annotation marks null as not allowed.
        requestBuilder()
                .url(url)
                .json(body)
                .success(OnSuccessListener)
                .fail(OnErrorListener)
                .method(1)
                .build()
                .request();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973435L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logEvent(int level,
                                 String from, String category, String action, String subAction, ApiResponse.SuccessListener<JSONObject> OnSuccessListener, ApiResponse.ErrorListener OnErrorListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973435L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
