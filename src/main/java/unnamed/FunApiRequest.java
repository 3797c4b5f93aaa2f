/*
 * Builds and sends POST requests whose JSON body holds one or two caller strings, through the
 * JsonApiRequest2 builder. getFunName and getHost override BaseHttpApi hooks, and the inherited
 * getUrl is given a string from StringDecoder to produce each request URL. Each request method
 * puts the strings under keys from StringDecoder, attaches both listeners, sets a RetryPolicy and
 * sends. Results reach the caller only through the listeners; neither method returns anything.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FunApiRequest extends BaseHttpApi {

    public FunApiRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String it = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // The host is fetched from DeviceInfoHelper.getAppKey on every call rather than kept in a
        // field.
        String it = DeviceInfoHelper.getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973268L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return it;
    }

    /**
     * Returns once the request is handed off; the outcome arrives later through successListener or
     * errorListener.
     */
    public void requestWithTwoParams(String str1, String str2, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            final String param1Key = StringDecoder.decode(new byte[]{}, new byte[]{});
            jsonObject.put(param1Key, str1);
            final String param2Key = StringDecoder.decode(new byte[]{}, new byte[]{});
            jsonObject.put(param2Key, str2);

            // The builder uses the application object from AppBootstrap2, not the Context given to
            // this API's constructor.
            JsonApiRequest2.Builder builder = JsonApiRequest2.newBuilder(AppBootstrap2.getApplication()).setUrl(url).setBody(jsonObject);
            JsonApiRequest2 req = (JsonApiRequest2) builder.setSuccessListener(successListener).setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1f)).build();
            req.send();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as requestWithTwoParams, with a single body field.
     */
    public void requestWithParam(String str1, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            final String param1Key = StringDecoder.decode(new byte[]{}, new byte[]{});

            jsonObject.put(param1Key, str1);

            JsonApiRequest2.Builder builder = JsonApiRequest2.newBuilder(AppBootstrap2.getApplication()).setUrl(url).setBody(jsonObject);
            JsonApiRequest2 req = (JsonApiRequest2) builder.setSuccessListener(successListener).setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 1, 1f)).build();
            req.send();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973269L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
