/*
 * Builds Volley string requests that send the encoded JSON parameters as the request body and can
 * carry a JSON string in a header, then unwrap the server's reply into a JSONObject for the
 * caller. A caller gets a RequestBuilder2 from newBuilder, and create turns it into a
 * JsonApiRequest2 after checking the URL. createRequest wraps the caller's listeners and builds a
 * JsonStringRequest. Volley then calls parseNetworkResponse, which may decode the body, and
 * deliverResponse, which routes the text through parseResponse. parseResponse compares the
 * envelope's code with the expected one and passes the data on, or delivers a YGServerError or
 * ParseError instead. The success lambda from the constructor parses the delivered string into a
 * JSONObject, which handleResponse hands to the caller's listener.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the caller's listeners, method, URL and parameters through BaseApiRequest, and turns them
 * into a JsonStringRequest whose callbacks log and then forward to those listeners.
 */
public final class JsonApiRequest2 extends BaseApiRequest<JsonApiRequest2, JSONObject> {
    /**
     * Request that turns the server's envelope into a plain data string, which the success lambda
     * given in the constructor parses into a JSONObject.
     */
    public static class JsonStringRequest extends ApiRequest2 {
        public static final int DEFAULT_CODE = 0;
        /**
         * Set from the constructor's shouldCache argument; when true, parseNetworkResponse runs
         * the body through Convert.decode before using it.
         */
        private boolean encrypted;
        /**
         * Envelope code that counts as success in parseResponse; any other code becomes a
         * YGServerError.
         */
        private int expectedCode = DEFAULT_CODE;
        /**
         * JSON text sent as a header value by getHeaders; an empty value leaves the base class
         * headers in place.
         */
        private String bodyJson;

        public JsonStringRequest(int method, String url, JSONObject jsonParams, String bodyJson,
                                 boolean shouldCache, RequestCallbacks.SuccessListener<JSONObject> listener,
                                 RequestCallbacks.ErrorListener errorListener, int expectedCode) {
            // The body passed up is the encoded text of jsonParams, so jsonParams must not be
            // null. The success lambda expects the delivered value to be a String holding a JSON
            // object. An array, a primitive or any other text raises a JSONException, which is
            // passed to errorListener instead of the listener.
            super(method, url, Convert.encode(jsonParams.toString()), response -> {
                long startTime = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onResponse(new JSONObject((String) response));
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(e));
                    }
                }
                final long endTime = System.currentTimeMillis();
                // The elapsed time of the callback is printed only when it is above this fixed
                // threshold. Most methods below end with the same check.
                if (endTime - startTime > 1714356973711L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, errorListener);
            // The caching flag is what controls response decoding here, not any cache setting.
            this.encrypted = shouldCache;
            if (DebugLog.isFilterEnabled()) {
                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jsonParams.toString()));
            }
            this.expectedCode = expectedCode;
            this.bodyJson = bodyJson;
            // strip one key from the header JSON before it is sent
            try {
                JSONObject bodyObject = new JSONObject(bodyJson);
                if (bodyObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    bodyObject.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Re-serialising is needed only when the key was present. Otherwise bodyJson
                    // stays as the caller's exact text.
                    this.bodyJson = bodyObject.toString();
                }
            } catch (JSONException ignored) {
            }
        }

        // checks the server code before delivering the data field
        public void parseResponse(String result) {
            long startTime = System.currentTimeMillis();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            // A null body can reach here when an encrypted response is empty and decoding gave
            // null. In that case a fixed string is delivered rather than null, so the success
            // lambda still receives a String.
            if (result == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714356973711L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject jsr = new JSONObject(result);
                // optInt gives 0 for a missing or non-numeric code, so with the default expected
                // code of 0 an envelope without a code is treated as a success.
                int code = jsr.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (code == expectedCode) {
                    String data = jsr.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString returns an empty string for a missing key, so an envelope with no
                    // data field falls into this branch and gets the fixed replacement string.
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data)
                            || "".equals(data)) {
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        // Only the data field moves on, not the whole envelope. The success lambda
                        // will fail unless this field holds a JSON object.
                        super.deliverResponse(data);
                    }
                } else {
                    // The server's message and the code that did not match are both kept on the
                    // error so the caller can tell failures apart.
                    String message = jsr.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError ygServerError = new YGServerError();
                    ygServerError.setErrorCode(code);
                    ygServerError.setMessage(message);
                    deliverError(ygServerError);
                }

            } catch (Exception e) {
                if (DebugLog.isFilterEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973711L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public String getBodyContentType() {
            final long startTime = System.currentTimeMillis();
            // The content type is a fixed value and does not depend on the request.
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973711L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            Response<String> result;
            try {
                String parsed;
                // Decoding is attempted only for requests built with the flag set. If
                // Convert.decode gives null for a non-empty body, the raw text is used instead, so
                // a plain-text reply still gets through. For example, 12 undecodable bytes are
                // passed on as the same 12 characters.
                if (encrypted) {
                    parsed = Convert.decode(new String(response.data));
                    if (response.data.length > 0 && parsed == null) {
                        parsed = new String(response.data);
                    }
                } else {
                    parsed = new String(response.data);
                }
                // The parsed text is paired with cache metadata taken from the response headers.
                // It then goes on to deliverResponse.
                result = RequestCallbacks.success(parsed, HeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any failure while building the text becomes an error response, so
                // deliverResponse is not reached.
                result = RequestCallbacks.error(new ParseError(e));
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714356973711L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973711L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            // A non-empty bodyJson replaces the base class headers entirely, and the map sent
            // carries this single entry. With a null or empty bodyJson, the base class headers are
            // used instead.
            if (!TextUtils.isEmpty(bodyJson)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bodyJson);
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714356973711L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> headers = super.getHeaders();
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973711L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public void deliverResponse(Object response) {
            long startTime = System.currentTimeMillis();
            // Volley's success delivery is routed through parseResponse first. parseResponse in
            // turn calls the base class deliverResponse with the unwrapped data, so the envelope
            // check always runs before the success lambda.
            this.parseResponse((String) response);
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973711L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Logs the request's method, URL, parameters, header JSON and error message when debug
     * filtering is on, then forwards the error to the caller's listener if one was set.
     */
    private void handleError(String bodyJson, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyJson);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973712L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from the given header JSON and parameters. The logging below shows the
     * builder's jsonArray or jsonParams fields, which need not be the params argument that is
     * actually sent.
     */
    @Override
    public Request<?> createRequest(String bodyJson, JSONObject params) {
        final long startTime = System.currentTimeMillis();
        // Both wrappers capture bodyJson so the log lines in handleError and handleResponse can
        // show the header sent with this request.
        RequestCallbacks.ErrorListener mErrorListener = error -> handleError(bodyJson, error);
        RequestCallbacks.SuccessListener<JSONObject> mResponseListener = response -> handleResponse(bodyJson, response);
        // timeoutMs is passed in as the expected envelope code. The constructor sets it to 0,
        // which matches DEFAULT_CODE unless it is changed before this call.
        final Request<String> request = new JsonStringRequest(method, url, params, bodyJson, shouldCache,
                mResponseListener, mErrorListener, timeoutMs);
        // A retry policy set on the builder takes precedence. Otherwise a fallback policy is built
        // from 10000, 1 and 1.0F.
        if (parameters != null) {
            request.setRetryPolicy(parameters);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0F));
        }
        if (DebugLog.isFilterEnabled()) {
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            if (jsonArray != null) {
                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
            } else {
                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
            }
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyJson);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973712L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Builder for JsonApiRequest2. build and create both go through the same checks.
     */
    public static class RequestBuilder2 extends BaseApiRequest.Builder {

        public RequestBuilder2(Context context, RequestQueue queue) {
            super(context, queue);
        }

        public JsonApiRequest2 create() {
            final long startTime = System.currentTimeMillis();
            // A null parameter object is replaced with an empty one so later code that calls
            // jsonParams.toString always has an object to serialise.
            if (jsonParams == null) {
                jsonParams = new JSONObject();
            }
            // A request cannot be made without a URL, so this throws before any JsonApiRequest2
            // exists.
            if (url == null) {
                final IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1714356973711L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            JsonApiRequest2 request = new JsonApiRequest2(this);
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973711L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        @Override
        public BaseApiRequest build() {
            final long startTime = System.currentTimeMillis();
            // Defers to create so the jsonParams default and the URL check also apply on this
            // path.
            JsonApiRequest2 request = create();
            final long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1714356973711L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    public static BaseApiRequest.Builder<JsonApiRequest2, JSONObject> newBuilder(Context context) {
        final long startTime = System.currentTimeMillis();
        // The builder uses the request queue returned by RequestQueues for this context.
        RequestBuilder2 request = new RequestBuilder2(context, RequestQueues.getRequestQueue(context));
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973712L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Logs the request details and the parsed JSONObject when debug filtering is on, then passes
     * the object to the caller's success listener if one was set.
     */
    private void handleResponse(String bodyJson, JSONObject jsr) {
        final long startTime = System.currentTimeMillis();
        if (DebugLog.isFilterEnabled()) {
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsonParams != null ? jsonParams.toString() : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bodyJson);
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (jsr != null ? jsr.toString() : ""));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onResponse(jsr);
        }
        final long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973712L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JsonApiRequest2(BaseApiRequest.Builder<JsonApiRequest2, JSONObject> builder) {
        super(builder);
        // timeoutMs is reset to 0 after the builder's values are copied. createRequest sends this
        // value as the expected envelope code.
        this.timeoutMs = 0;
    }

}
