package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

/**
 * A request whose response body is returned as a String.
 */
public class StringRequest extends ApiRequest2<String> {

    public StringRequest(int method, String url,
                         RequestCallbacks.SuccessListener<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Creates a new request without an explicit method.
     *
     * @param url          URL to fetch the string at
     * @param listener     Listener to receive the String response
     * @param errorListener Error listener
     */
    public StringRequest(String url, RequestCallbacks.SuccessListener<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        var result = RequestCallbacks.success(parsed, CacheHeaderParser.parseCacheHeaders(response));
        if ((System.currentTimeMillis() - startTime) > 1714356973712L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
