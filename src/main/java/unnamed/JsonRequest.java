/*
 * Volley JSON-object request whose outgoing body is passed through FileUtils5.gzipCompress and
 * whose headers gain one extra entry. Everything else is forwarded unchanged to the
 * JsonObjectRequest constructors, including the listeners, the cache key and the optional retry
 * count.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class JsonRequest extends JsonObjectRequest {

    public JsonRequest(int method, String url, JSONObject jsonRequest, String cacheKey,
                       RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, cacheKey, listener, errorListener);
    }

    /**
     * Same as the other constructor, but also forwards retryTimes to the superclass.
     */
    public JsonRequest(int method, String url, JSONObject jsonRequest, String cacheKey,
                       RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener,
                       int retryTimes) {
        super(method, url, jsonRequest, cacheKey, listener, errorListener, retryTimes);
    }

    /**
     * Takes the bytes the superclass produced from jsonRequest and returns what
     * FileUtils5.gzipCompress makes of them. The compressed form is sent in place of the
     * superclass bytes.
     */
    @Override
    public byte[] getBody() {
        long startTime = System.currentTimeMillis();
        byte[] result = FileUtils5.gzipCompress(super.getBody());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973712L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds one fixed entry to the map returned by the superclass, so that map must be mutable. If
     * the superclass already holds the same key, put replaces its value.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long startTime = System.currentTimeMillis();
        Map<String, String> headers = super.getHeaders();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973712L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }
}
