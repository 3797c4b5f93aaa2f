/*
 * Sends JSON request bodies through the BaseHttpApi request builder. Each send method builds a
 * fresh JSONObject body from its arguments, writes a formatted copy to DebugLog under the cacheKey
 * tag, and passes the body, a retry policy and the caller's listeners to requestBuilder(), with
 * the URL taken from getHostCommerceNew. postEventData logs only when AppBootstrap2.isDebug() is
 * true. The three send methods differ only in the body: postEventData names an event and encrypts
 * its payload, postDataWithFlag adds a true entry beside the raw data, and postObjectData wraps
 * the raw data alone. No state is kept between calls except the constant log tag.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class CommerceApiRequest extends BaseHttpApi {

    /**
     * Used only as the tag passed to DebugLog.debugSplit by the send methods.
     */
    private final static String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1714356973265L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The event name is always written first; the encrypted payload and a true marker entry are
     * added only when data is non-null, so a null data sends a body holding just the event name.
     */
    public void postEventData(String eventName, JSONObject data, ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            if (data != null) {
                // If encryption or either put throws, the catch below writes the raw, unencrypted
                // data under its own key instead, while entries already written stay in the body.
                String encodedData = ConvertUtils2.encrypt(data.toString());
                paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodedData);
                paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } catch (JSONException jsonException) {
                jsonException.printStackTrace();
            }
        }
        // Logs the plain, unencrypted payload beside the event name; any failure while building or
        // formatting this log is swallowed so it cannot stop the request.
        if(AppBootstrap2.isDebug()){
            if (data != null) {
                try {
                    JSONObject resObject = new JSONObject();
                    resObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                    resObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                    DebugLog.debugSplit(cacheKey,JsonUtils2.formatJson(resObject.toString()));
                } catch (Exception e) {}
            }
        }
        // Built with 15 * 1000 = 15000, 1 and 1.0f; all three send methods use the same values.
        RetryPolicy policy = new RetryPolicy(15 * 1000, 1, 1.0f);
        // method(1) and both listeners go to the builder unchanged; this method returns nothing,
        // so the caller learns the outcome only through the two listeners.
        requestBuilder().url(url).json(paramsObject).retryPolicy(policy).successListener(successListener).errorListener(errorListener).method(1).build().request();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1714356973265L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postDataWithFlag(JSONObject data,  ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject paramsObject = new JSONObject();
        try {
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            // With org.json, putting a null value removes the key, so a null data leaves only the
            // true entry in the body.
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        // Unlike postEventData, this logging is not gated by AppBootstrap2.isDebug(), and the
        // payload is sent unencrypted.
        DebugLog.debugSplit(cacheKey,JsonUtils2.formatJson(paramsObject.toString()));
        RetryPolicy policy = new RetryPolicy(15 * 1000, 1, 1.0f);
        requestBuilder().url(url).json(paramsObject).retryPolicy(policy).successListener(successListener).errorListener(errorListener).method(1).build().request();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1714356973265L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postObjectData(JSONObject data,  ApiResponse.SuccessListener<JSONObject> successListener, ApiResponse.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject paramsObject = new JSONObject();
        try {
            // A null data leaves the body empty, since org.json drops a key whose value is null.
            paramsObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        DebugLog.debugSplit(cacheKey,JsonUtils2.formatJson(paramsObject.toString()));
        RetryPolicy policy = new RetryPolicy(15 * 1000, 1, 1.0f);
        requestBuilder().url(url).json(paramsObject).retryPolicy(policy).successListener(successListener).errorListener(errorListener).method(1).build().request();
        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1714356973265L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
