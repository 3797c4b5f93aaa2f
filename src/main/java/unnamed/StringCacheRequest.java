/*
 * Builds Volley GET requests that return the response body as a String and hands the result to the
 * listener and errorListener fields. A caller gets a Builder from newBuilder, which binds it to
 * the queue RequestQueues returns for the Context; buildRequest checks that a url is set and wraps
 * the builder in a StringCacheRequest. createRequest then makes a TextRequest whose success and
 * error callbacks go through deliverResponse and deliverError. Those log the request details when
 * DebugLog filtering is on and then call the matching listener if one is set. Each method measures
 * its own elapsed milliseconds and prints them only above a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class StringCacheRequest extends RequestBuilder2<StringCacheRequest, String> {

    public StringCacheRequest(RequestBuilder2.Builder<StringCacheRequest, String> requestBuilder) {
        super(requestBuilder);
    }

    @Override
    public Request<?> createRequest(String requestId, JSONObject params) {
        long startTime = System.currentTimeMillis();
        
        // The lambda captures requestId, so each response is logged with the id of the request
        // that produced it.
        Response.Listener<String> responseListener = (String response) -> {
            deliverResponse(requestId, response);
        };

        Response.ErrorListener errorListener = (VolleyError error) -> {
            deliverError(requestId, error);
        };

        TextRequest volleyRequest = new TextRequest(Request.Method.GET, url, responseListener, errorListener);

        long costTime = System.currentTimeMillis() - startTime;
        // The elapsed time is printed only when it exceeds the fixed constant, so normally nothing
        // is printed.
        if(costTime > 1714356973706L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return volleyRequest;
    }

    public static RequestBuilder2.Builder<StringCacheRequest, String> newBuilder(Context ctx) {
        long startTime = System.currentTimeMillis();
        
        // The Builder is tied to the queue for this Context; the same pattern repeats in every
        // method below.
        Builder builder = new Builder(ctx, RequestQueues.getRequestQueue(ctx));
        
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973706L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        return builder;
    }

    public static class Builder extends RequestBuilder2.Builder {

        public Builder(Context ctx, RequestQueue rQueue) {
            super(ctx, rQueue);
        }

        @Override
        public RequestBuilder2 build2(){
            long startTime = System.currentTimeMillis();
            
            StringCacheRequest request = buildRequest();
            
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1714356973706L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            return request;
        }

        public StringCacheRequest buildRequest() {
            long startTime = System.currentTimeMillis();
            
            // A missing url fails here, before any request exists; the exception is created first,
            // the timing check runs, and then it is thrown.
            if (url == null) {
                IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1714356973706L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                throw ex;
            }
            else {
                // The new request is constructed from this builder through the RequestBuilder2
                // constructor.
                StringCacheRequest ret = new StringCacheRequest(Builder.this);
                
                long costTime = System.currentTimeMillis() - startTime;
                if(costTime > 1714356973706L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                return ret;
            }
        }
    }

    private void deliverResponse(String requestId, String response) {
        long startTime = System.currentTimeMillis();
        
        // Logs method, url, jsonParams (empty when null), requestId and the body (empty when
        // null), framed by two opening lines and one closing line.
        if (DebugLog.isFilterEnabled()) {
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no listener set, the response is dropped after logging.
        if (listener != null) {
            listener.onResponse(response);
        }
        
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973706L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void deliverError(String requestId, VolleyError error) {
        long startTime = System.currentTimeMillis();
        
        // Same log layout as deliverResponse, but with the error message in place of the body; a
        // null error logs an empty string.
        if (DebugLog.isFilterEnabled()) {
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // With no errorListener set, the failure is only logged.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973706L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
