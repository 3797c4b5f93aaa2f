/*
 * Builds a JSON-over-HTTP request, configures it and adds it to a Volley RequestQueue. Callers get
 * an ApiRequestBuilder from newBuilder, set the URL, parameters, listeners and retry settings,
 * then call build(), which checks the URL and copies every builder field into a new ApiRequest.
 * Calling execute or executeEncrypted makes a signed body string with buildRequestBody and the
 * parameter object with buildParams, passes both to createRequest, and enqueues the result.
 * Responses go back through handleSuccess or handleError, which write verbose logs before calling
 * the listener that was set.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

    /**
     * Log tag used by every DebugLog.verbose call in this class.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * build() replaces a null value with an empty JSONObject, so this is non-null after
     * construction unless it is reassigned later; buildParams sends it only when jsonArray is null
     * or empty.
     */
    public JSONObject params;
    /**
     * Passed unchanged to JsonObjectRequest; the builder's default of 1 matches Volley's
     * Request.Method.POST constant.
     */
    public int method;
    @NonNull
    public String url;
    /**
     * May be null, in which case a successful response is only logged.
     */
    public ResponseCallbacks.SuccessListener<JSONObject> successListener;
    public ResponseCallbacks.ErrorListener errorListener;
    public Context context;
    /**
     * Passed unchanged to JsonObjectRequest; the builder default is 0.
     */
    public int timeout;
    /**
     * When null, createRequest applies its own default policy instead.
     */
    public DefaultRetryPolicy retryPolicy;
    /**
     * Queue that execute and executeEncrypted add to; newBuilder takes it from RequestQueues for
     * the given context.
     */
    public RequestQueue requestQueue;
    /**
     * When non-empty it takes priority over params as the object sent with the request.
     */
    public JSONArray jsonArray;

    /**
     * Copies each builder field once, so setting a builder field after build() does not change
     * this request; params and jsonArray still point to the same objects, so changing their
     * contents does.
     */
    public ApiRequest(ApiRequestBuilder builder) {
        params = ApiRequestBuilder.getParams(builder);
        jsonArray = ApiRequestBuilder.getJsonArray(builder);
        url = ApiRequestBuilder.getUrl(builder);
        successListener = ApiRequestBuilder.getSuccessListener(builder);
        errorListener = ApiRequestBuilder.getErrorListener(builder);
        context = ApiRequestBuilder.getContext(builder);
        retryPolicy = ApiRequestBuilder.getRetryPolicy(builder);
        requestQueue = ApiRequestBuilder.getRequestQueue(builder);
        method = ApiRequestBuilder.getMethod(builder);
        timeout = ApiRequestBuilder.getTimeout(builder);
    }

    /**
     * Entry point for callers: the builder gets both the context and the shared queue for that
     * context.
     */
    public static ApiRequestBuilder newBuilder(Context context) {
        // Each method here records its start time and, before returning, prints the elapsed
        // milliseconds with a decoded suffix only when they exceed the fixed bound shown.
        long startTime = System.currentTimeMillis();
        ApiRequestBuilder builder = ApiRequestBuilder.create(context, RequestQueues.getRequestQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1714356973708L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return builder;
    }

    /**
     * Picks the JSON object passed as the request parameters: a non-empty jsonArray is wrapped by
     * DeviceInfoHelper.wrapArray; otherwise params is wrapped by wrapInObject.
     */
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        JSONObject jsonparam=null;
        // An empty array falls through to params, so setJsonArray(new JSONArray()) behaves as if
        // no array had been set.
        if (jsonArray!=null&&jsonArray.length()>0){
            jsonparam=DeviceInfoHelper.wrapArray(jsonArray);
        }
        else {
            jsonparam=DeviceInfoHelper.wrapInObject(params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1714356973708L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return jsonparam;
    }

    /**
     * Receives the response from the lambda made in createRequest; mixedParam is the body string
     * made for that request and is logged with method, URL and params before the listener runs.
     */
    private void handleSuccess(String mixedParam, JSONObject response) {
        long startTime = System.currentTimeMillis();
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params!=null?params.toString():""));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mixedParam);
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response!=null?response.toString():""));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The listener runs after the logging, on whatever thread JsonObjectRequest delivers
        // responses on.
        if (successListener != null) {
            successListener.onSuccess(response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1714356973708L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirror of handleSuccess for failures: logs the same request fields plus the error message,
     * then hands the VolleyError to errorListener.
     */
    private void handleError(String mixedParam, VolleyError error) {
        long startTime = System.currentTimeMillis();
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params!=null?params.toString():""));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mixedParam);
        // A null error is logged as an empty string rather than throwing.
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error!=null?error.getMessage():""));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener, failures are only visible in the verbose log.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1714356973708L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 以 buildRequestBody(true) 构造请求体后加入请求队列
     */
    public final void executeEncrypted() {
        long startTime = System.currentTimeMillis();
        try {
            // The body is built before the parameters; a JSONException from buildRequestBody skips
            // both the request creation and the enqueue.
            Request<?> request = createRequest(buildRequestBody(true), buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1714356973708L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 以 buildRequestBody(false) 构造请求体后加入请求队列
     */
    public final void request() {
        execute();
    }

    /**
     * Same steps as executeEncrypted except that buildRequestBody gets false, so
     * Convert.toPlainString is used instead of toEscapedString.
     */
    public final void execute() {
        long startTime = System.currentTimeMillis();
        try {
            // The timestamp inside the body is read here, at execute time, not when the request
            // was built.
            Request<?> request = createRequest(buildRequestBody(false), buildParams());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1714356973708L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the body string and parameter object in a JsonObjectRequest whose callbacks capture
     * mixedParam, so each response is logged with the exact body that produced it.
     */
    public Request<?> createRequest(String mixedParam, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // The params argument, not the field of the same name, is what gets sent; the field is
        // only logged below.
        Request<JSONObject> request = new JsonObjectRequest(method, url, params, mixedParam, response -> handleSuccess(mixedParam, response), error -> handleError(mixedParam, error),timeout);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Default when no policy was set: the same values setRetryCount(1) would produce, so
            // builder.setRetryCount(1) and no retry setting give equal policies.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Logging checks only for null, so an empty jsonArray is logged here even though
        // buildParams sent params in its place.
        if(jsonArray!=null) {
            DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonArray.toString());
        }else{
            DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params!=null?this.params.toString():""));
        }
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mixedParam);
        DebugLog.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1714356973708L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }

    /**
     * Makes the request body string from the object DeviceInfoHelper.buildDeviceInfo returns for
     * the context. Steps run in this order: add a timestamp, convert the object to a string, store
     * that string back in the same object, add a signature, then serialize. A JSONException from
     * any put is thrown to the caller.
     */
    public String buildRequestBody(boolean isEscape) throws JSONException {
        long startTime = System.currentTimeMillis();
        // 构造请求体
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
        // The timestamp goes in before conversion, so the converted string below includes it.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        String requestBody;
        // 按 isEscape 选择 Convert 的转换方式
        if(isEscape){
            requestBody = Convert.toEscapedString(deviceInfo);
        } else {
            requestBody = Convert.toPlainString(deviceInfo);
        }
        // The converted string is added after conversion, so it covers the earlier entries but not
        // itself.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
        // Signing comes after both entries are in place, so whatever attachSign adds is based on
        // the timestamp and the converted string.
        SignUtil.attachSign(deviceInfo);
        // The full object, with device info, timestamp, converted string and signature, becomes
        // the mixedParam that createRequest receives.
        String body = deviceInfo.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed>1714356973708L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return body;
    }

    /**
     * Mutable, chainable holder for request settings; each setter stores one value and returns
     * this, and build() copies them all into an ApiRequest.
     */
    public static class ApiRequestBuilder {
        private JSONObject params;
        /**
         * Default request method used when no setter is called; see the method field on
         * ApiRequest.
         */
        private int method = 1;
        private String url;
        private JSONArray jsonArray;
        private ResponseCallbacks.SuccessListener<JSONObject> successListener;
        private ResponseCallbacks.ErrorListener errorListener;
        private Context context;
        /**
         * Stays 0 unless setTimeout is called.
         */
        private int timeout=0;
        private DefaultRetryPolicy retryPolicy;
        private RequestQueue requestQueue;

        /**
         * Private so instances come only from create, which also sets the queue.
         */
        private ApiRequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * newBuilder passes the queue from RequestQueues; callers of create may pass any queue,
         * and a null one fails only later, in execute.
         */
        public static ApiRequestBuilder create(Context context, RequestQueue requestQueue) {
            long startTime = System.currentTimeMillis();
            ApiRequestBuilder apiRequestBuilder = new ApiRequestBuilder(context);
            apiRequestBuilder.requestQueue = requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return apiRequestBuilder;
        }

        /**
         * Setters store values as given, without checks; null is accepted and handled later by
         * build() or the null checks in ApiRequest.
         */
        public ApiRequestBuilder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public ApiRequestBuilder setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public ApiRequestBuilder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public ApiRequestBuilder setTimeout(int timeout) {
            long startTime = System.currentTimeMillis();
            this.timeout = timeout;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public ApiRequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public ApiRequestBuilder setJsonArray(JSONArray jsonArray) {
            long startTime = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public ApiRequestBuilder setSuccessListener(ResponseCallbacks.SuccessListener<JSONObject> successListener) {
            long startTime = System.currentTimeMillis();
            this.successListener = successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public ApiRequestBuilder setErrorListener(ResponseCallbacks.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        /**
         * The methods from here to build() are alternative names that forward to the setters
         * above, so any mix of them changes the same fields and the last call wins.
         */
        public ApiRequestBuilder url(String url) {
            return setUrl(url);
        }

        public ApiRequestBuilder json(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder requestData(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder body(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder setBody(JSONObject params) {
            return setParams(params);
        }

        public ApiRequestBuilder setRequestMode(int method) {
            return setMethod(method);
        }

        public ApiRequestBuilder setListener(ResponseCallbacks.SuccessListener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        /**
         * Builds a policy with the same 10000 and 1.0F values createRequest uses by default and
         * only the count changed; for example setRetryCount(3) gives DefaultRetryPolicy(10000, 3,
         * 1.0F).
         */
        public ApiRequestBuilder setRetryCount(int retryCount) {
            return setRetryPolicy(new DefaultRetryPolicy(10000, retryCount, 1.0F));
        }

        public ApiRequestBuilder jsonArray(JSONArray jsonArray) {
            return setJsonArray(jsonArray);
        }

        public ApiRequestBuilder method(int method) {
            return setMethod(method);
        }

        public ApiRequestBuilder requestMethod(int method) {
            return setMethod(method);
        }

        public ApiRequestBuilder retryPolicy(DefaultRetryPolicy retryPolicy) {
            return setRetryPolicy(retryPolicy);
        }

        public ApiRequestBuilder success(ResponseCallbacks.SuccessListener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        public ApiRequestBuilder successListener(ResponseCallbacks.SuccessListener<JSONObject> successListener) {
            return setSuccessListener(successListener);
        }

        public ApiRequestBuilder fail(ResponseCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public ApiRequestBuilder errorListener(ResponseCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        /**
         * Only the URL is required: params gets an empty default and every other field may stay
         * unset.
         */
        public ApiRequest build() {
            long startTime = System.currentTimeMillis();
            // Filling params here means buildParams always has an object to wrap when no array is
            // set.
            if (params == null) {
                params = new JSONObject();
            }
            // The exception is made first and thrown only after the timing check, so the timing
            // output still runs on this path.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw exception;
            }
            // The constructor reads the builder through the static getters below.
            ApiRequest apiRequest = new ApiRequest(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return apiRequest;
        }

        /**
         * These static getters each return one private builder field without changes; the
         * ApiRequest constructor uses them to copy the builder's state.
         */
        public static JSONObject getParams(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject params = builder.params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return params;
        }

        public static int getMethod(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            int method = builder.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return method;
        }

        public static String getUrl(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return url;
        }

        public static int getTimeout(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            int timeout = builder.timeout;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return timeout;
        }

        public static ResponseCallbacks.SuccessListener getSuccessListener(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            ResponseCallbacks.SuccessListener<JSONObject> successListener = builder.successListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return successListener;
        }

        public static ResponseCallbacks.ErrorListener getErrorListener(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            ResponseCallbacks.ErrorListener errorListener = builder.errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return errorListener;
        }

        public static Context getContext(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Context context = builder.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return context;
        }

        public static DefaultRetryPolicy getRetryPolicy(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            DefaultRetryPolicy retryPolicy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retryPolicy;
        }

        public static RequestQueue getRequestQueue(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return requestQueue;
        }

        public static JSONArray getJsonArray(ApiRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray jsonArray = builder.jsonArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1714356973707L)System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return jsonArray;
        }
    }
}
