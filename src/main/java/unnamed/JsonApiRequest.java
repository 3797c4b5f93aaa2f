/*
 * Builds a JSON request over Volley from settings gathered by the nested Builder. Transport
 * settings (method, URL, body, timeout, retry policy, error callback) go into an ApiRequestBuilder
 * that the constructor hands to the superclass, while two JSON success callbacks are copied into
 * this request. The constructor also installs an inner success listener. createRequest wraps the
 * inherited settings in a JsonRequest whose callbacks log the exchange through DebugLog and then
 * go to handleSuccess or handleError. On success the inner listener calls the callback listener
 * with the object stored by the last buildParams call, then the success listener with the parsed
 * response.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ApiCallbacks.ErrorCallback;
import unnamed.ApiCallbacks.SuccessCallback;

/**
 * This is a wrapper class for making Json requests. Use the {@link Builder} class
 * to build a request object.
 * <p>
 * {@link JsonApiRequest} request inherits from {@link ApiRequest}.
 *
 * @see ApiRequest
 */
public final class JsonApiRequest extends ApiRequest {

    /**
     * Despite its name, this holds the object most recently returned by buildParams, not a network
     * response. It stays null until buildParams has run, and handleResponse passes it to
     * callbackListener.
     */
    private JSONObject lastResponse;

    /**
     * Filled from the Builder's setSuccessListener. On success it is called second, with the
     * parsed response.
     */
    private final SuccessCallback<JSONObject> successListener2;

    /**
     * Filled from the Builder's setCallbackListener. On success it is called first, and it
     * receives lastResponse rather than the response.
     */
    private final SuccessCallback<JSONObject> callbackListener;

    /**
     * Both callback fields are read from the Builder once, here, so later setCallbackListener or
     * setSuccessListener calls on the same Builder do not reach an already built request.
     */
    public JsonApiRequest(Builder builder) {
        super(Builder.getRequestConfig(builder));
        successListener2 = Builder.getSuccessListener(builder);
        callbackListener = Builder.getCallbackListener(builder);
        // Replaces the inherited successListener that handleSuccess invokes. In this class this is
        // the only place the two stored callbacks are called, so both are skipped if that
        // inherited field is reassigned later.
        successListener = new SuccessCallback() {
            // Calls callbackListener before successListener2, each only when non-null. An
            // exception thrown by the first stops the second from running.
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                if (JsonApiRequest.getCallbackListener(JsonApiRequest.this) != null) {
                    JsonApiRequest.getCallbackListener(JsonApiRequest.this).onSuccess(
                            JsonApiRequest.getLastResponse(JsonApiRequest.this)
                    );
                }
                if (JsonApiRequest.getSuccessListener(JsonApiRequest.this) != null) {
                    JsonApiRequest.getSuccessListener(JsonApiRequest.this).onSuccess(response);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973430L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Entry point for the raw callback type. The cast throws ClassCastException for any
            // response that is not a JSONObject, while a null response passes through as null.
            @Override
            public void onSuccess(Object response) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973430L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Static accessor the inner listener uses to reach the callback field. It returns the raw
     * SuccessCallback type, so callers get no generic check on what they pass to onSuccess.
     */
    public static SuccessCallback getCallbackListener(JsonApiRequest request) {
        long startTime = System.currentTimeMillis();
        SuccessCallback<JSONObject> callbackListener = request.callbackListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callbackListener;
    }

    /**
     * Reached through the success lambda built in createRequest, with that call's tag. It logs the
     * method, URL, inherited params, tag and response body, using empty text for null params or a
     * null response. It then forwards the response to the inherited successListener, which is
     * normally the one the constructor installed.
     */
    private void handleSuccess(String tag, JSONObject response) {
        long startTime = System.currentTimeMillis();
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Copied to a local so the null check and the call use the same reference.
        ResponseCallbacks.SuccessListener<JSONObject> successListener = this.successListener;
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when buildParams has not yet been called on this request.
     */
    public static JSONObject getLastResponse(JsonApiRequest request) {
        long startTime = System.currentTimeMillis();
        JSONObject lastResponse = request.lastResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastResponse;
    }

    /**
     * Returns the field filled by the Builder's setSuccessListener, not the inherited
     * successListener that handleSuccess calls.
     */
    public static SuccessCallback getSuccessListener(JsonApiRequest request) {
        long startTime = System.currentTimeMillis();
        SuccessCallback<JSONObject> successListener2 = request.successListener2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successListener2;
    }

    /**
     * Reached through the error lambda built in createRequest. It logs the same request details
     * plus the error message, using empty text when the error is null. It then passes the error
     * unchanged to the inherited errorListener if one is set, so a request without an error
     * listener drops failures after logging.
     */
    private void handleError(String tag, VolleyError error) {
        long startTime = System.currentTimeMillis();
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (error != null ? error.getMessage() : ""));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the superclass and keeps the result in lastResponse. Each call therefore
     * overwrites what callbackListener will receive on the next success.
     */
    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        lastResponse = super.buildParams();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastResponse;
    }

    /**
     * Builds the JsonRequest from the inherited method, URL and timeout and from the params
     * argument. Both lambdas capture tag, so the success and error logs name the same request.
     */
    @Override
    public Request<?> createRequest(final String tag, JSONObject params) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> jsonRequest = new JsonRequest(
                method,
                url,
                params,
                tag,
                response -> handleSuccess(tag, response),
                error -> handleError(tag, error),
                timeout
        );

        // A policy that was set is applied as is. The fixed fallback below takes 30000 regardless
        // of the timeout value passed to JsonRequest above.
        if (retryPolicy != null) {
            jsonRequest.setRetryPolicy(retryPolicy);
        } else {
            // No retry policy configured: 30 s timeout, no retries.
            jsonRequest.setRetryPolicy(new RetryPolicy(
                    30000,
                    0,
                    1.0F)
            );
        }

        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // The log shows the array body when one is set and the params field otherwise. That field
        // is not necessarily the params argument that was passed to JsonRequest.
        if (jsonArray != null) {
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        } else {
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params == null ? "" : this.params.toString()));
        }
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This method does not queue the request; it only returns it.
        return jsonRequest;
    }

    /**
     * Transport settings go straight into requestConfig as each setter is called. The two JSON
     * success callbacks are kept here until build. Every setter returns this, so calls can be
     * chained.
     */
    public static class Builder {

        /**
         * Created once per Builder from the context. Every transport setter writes into it, and
         * each request built from this Builder receives this same object.
         */
        private final ApiRequestBuilder requestConfig;

        /**
         * Becomes the built request's callbackListener, which receives lastResponse.
         */
        private SuccessCallback<JSONObject> callbackListener;

        /**
         * Becomes the built request's successListener2, which receives the parsed response.
         */
        private SuccessCallback<JSONObject> successListener;

        /**
         * In this class the context is used only to create requestConfig.
         */
        public Builder(Context context) {
            requestConfig = newBuilder(context);
        }

        public static SuccessCallback getCallbackListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            SuccessCallback<JSONObject> callbackListener = builder.callbackListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return callbackListener;
        }

        public static SuccessCallback getSuccessListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            SuccessCallback<JSONObject> successListener = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }

        /**
         * Used by the JsonApiRequest constructor to pass the shared config to the superclass.
         */
        public static ApiRequestBuilder getRequestConfig(Builder builder) {
            long startTime = System.currentTimeMillis();
            ApiRequestBuilder requestConfig = builder.requestConfig;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestConfig;
        }

        /**
         * Each call makes a new request from the Builder's current state. The callbacks are
         * copied, but requestConfig is handed over as the same object each time.
         */
        public JsonApiRequest build() {
            long startTime = System.currentTimeMillis();
            JsonApiRequest jsonApiRequest = new JsonApiRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonApiRequest;
        }

        /**
         * Fills callbackListener despite the parameter's name. That callback runs first on
         * success, with lastResponse.
         */
        public Builder setCallbackListener(SuccessCallback<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.callbackListener = successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fills successListener despite the parameter's name. That callback runs second on
         * success, with the parsed response.
         */
        public Builder setSuccessListener(SuccessCallback<JSONObject> callbackListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = callbackListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored in requestConfig. handleError calls the inherited errorListener only when it is
         * non-null.
         */
        public Builder setErrorListener(ErrorCallback errorListener) {
            long startTime = System.currentTimeMillis();
            requestConfig.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored in requestConfig as params. createRequest logs the params field only when no
         * array body is set.
         */
        public Builder setJsonBody(JSONObject params) {
            long startTime = System.currentTimeMillis();
            requestConfig.setParams(params);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            requestConfig.setUrl(url);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The int is stored in requestConfig. createRequest passes the inherited method unchanged
         * to JsonRequest and logs it.
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            requestConfig.setMethod(method);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored in requestConfig. createRequest passes the inherited timeout to JsonRequest, but
         * the fallback retry policy uses its own 30000.
         */
        public Builder setTimeout(int timeoutMs) {
            long startTime = System.currentTimeMillis();
            requestConfig.setTimeout(timeoutMs);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored in requestConfig. When createRequest sees a non-null jsonArray it logs the array
         * in place of params.
         */
        public Builder setArrayBody(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();
            requestConfig.setJsonArray(jsonArray);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored in requestConfig. createRequest applies the inherited retryPolicy when it is
         * non-null and builds its fixed fallback otherwise.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            requestConfig.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
