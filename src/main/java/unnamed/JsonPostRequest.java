/*
 * An HTTP API that sends one string field, wrapped in a JSON object, as a POST to a URL from the
 * base class. getHost picks between two decoded hosts by AppBootstrap2's state code, and
 * getFunName supplies a decoded name. Responses reach the caller only through the success and
 * error listeners passed to postJson.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class JsonPostRequest extends BaseHttpApi {

    public JsonPostRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        final long startTime = System.currentTimeMillis();

        final String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973195L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        final long startTime = System.currentTimeMillis();

        // A state code of exactly 0 selects the first host; any other value selects the second.
        if (AppBootstrap2.getStateCode() == 0) {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1714356973195L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            final String result = StringDecoder.decode(new byte[]{}, new byte[]{});

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1714356973195L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public void postJson(String postBody, RequestCallbacks.SuccessListener<JSONObject> successListener,
                         RequestCallbacks.ErrorListener errorListener) {
        final long startTime = System.currentTimeMillis();

        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The builder's method argument takes 1 to mean POST.
            final int METHOD_POST = 1;
            JSONObject object = new JSONObject();
            // The whole postBody goes in as the value of a single key, not parsed as JSON.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postBody);
            requestBuilder()
                    .url(url)
                    .requestData(object)
                    .success(successListener)
                    .fail(errorListener)
                    .method(METHOD_POST)
                    .build()
                    .request();
        } catch (Exception e) {
            // Exceptions while building or sending are printed and not rethrown, so postJson
            // always returns normally.
            e.printStackTrace();
        }

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973195L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
