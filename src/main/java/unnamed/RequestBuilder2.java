/*
 * Base for a Volley request. A self-typed Builder collects the context, queue, URL, JSON data,
 * callbacks and options, and build2 produces the concrete subclass. The constructor copies those
 * values over. send then builds two things: a signed payload string made from device info, and a
 * JSON body from either the array or the object params. It passes both to the subclass's
 * createRequest and adds the result to the queue. T is the concrete subclass and U is the success
 * result type.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RequestBuilder2<T extends RequestBuilder2<T, U>, U> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    @NonNull
    public String url;
    public Context context;
    public int timeoutMs;
    public RetryPolicy parameters;
    public boolean shouldCache;

    public RequestQueue requestQueue;
    public int method;
    public JSONObject jsonParams;
    public JSONArray jsonArray;
    public RequestCallbacks.SuccessListener<U> listener;
    public RequestCallbacks.ErrorListener errorListener;

    /**
     * Copies each builder field one to one. Later changes to the builder do not reach this
     * instance, but shared objects such as jsonParams are the same references.
     */
    public RequestBuilder2(Builder<T, U> builder) {
        jsonParams = builder.jsonParams;
        jsonArray = builder.jsonArray;
        url = builder.url;
        listener = builder.listener;
        errorListener = builder.errorListener;
        context = builder.context;
        parameters = builder.parameters;
        requestQueue = builder.requestQueue;
        method = builder.method;
        timeoutMs = builder.timeoutMs;
        shouldCache = builder.shouldCache;
    }

    /**
     * Builds the payload before the body. A JSONException from payload building is printed, and no
     * request is queued, with no callback fired from here.
     */
    public final void send() {
        long time = System.currentTimeMillis();
        try {
            String all = buildPayload(false);
            JSONObject object = buildBody();

            Request<?> request = createRequest(all, object);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same as send; kept as an overridable entry point.
     */
    public void enqueue() {
        send();
    }

    /**
     * param is the signed payload string from buildPayload and body comes from buildBody. The
     * subclass decides how each is attached to the Volley request.
     */
    public abstract Request<?> createRequest(String param, JSONObject body);

    /**
     * A non-empty jsonArray wins. If the array is null or has length 0, jsonParams is wrapped
     * instead, and that may itself be null when setJsonParams was never called.
     */
    public JSONObject buildBody() {
        long time = System.currentTimeMillis();
        JSONObject json = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            json = DeviceInfoHelper.wrapArray(jsonArray);
        } else {
            json = DeviceInfoHelper.wrapInObject(jsonParams);
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return json;
    }

    /**
     * Builds a device-info object and adds the server time to it. It then encodes the whole
     * object, the time entry included, with the variant chosen by useAlternative. Next it stores
     * that encoded string in the same object, so the encoding does not cover its own entry.
     * Signing runs last, after both entries are in place, and the signed object is returned as a
     * string. send always passes false.
     */
    public String buildPayload(boolean useAlternative) throws JSONException {
        long time = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);

        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ServerTimeUtil.getServerTime());
        String encoded = useAlternative ? Convert.encodeAlternative(deviceInfo) : Convert.encode(deviceInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encoded);

        SignUtil.attachSign(deviceInfo);
        String payload = deviceInfo.toString();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return payload;
    }

    /**
     * Defaults: method 1, which is Volley's POST, and caching on. timeoutMs is 0 and parameters is
     * null until set. Each setter returns Builder<T, U> rather than T, so setters defined on a
     * subclass must be called before these in a chain, or through a cast.
     */
    public abstract static class Builder<T extends RequestBuilder2<T, U>, U> {
        public Context context;
        public RequestQueue requestQueue;
        public JSONObject jsonParams;
        public JSONArray jsonArray;
        public String url;
        public RequestCallbacks.SuccessListener<U> listener;
        public RequestCallbacks.ErrorListener errorListener;
        public int method;
        public int timeoutMs;
        public boolean shouldCache;
        public RetryPolicy parameters;

        public Builder(Context context, RequestQueue requestQueue) {
            this.method = 1;
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public abstract T build2();

        /**
         * Returns build2's concrete instance typed as the base class.
         */
        public RequestBuilder2<T, U> build() {
            return build2();
        }

        public Builder<T, U> setTimeoutMs(int timeoutMs) {
            long time = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setParameters(RetryPolicy retryPolicy) {
            long time = System.currentTimeMillis();
            this.parameters = retryPolicy;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long time = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            long time = System.currentTimeMillis();
            this.errorListener = errorListener;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long time = System.currentTimeMillis();
            this.url = url;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setJsonArray(JSONArray jsonArray) {
            long time = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setMethod(int method) {
            long time = System.currentTimeMillis();
            this.method = method;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setListener(RequestCallbacks.SuccessListener<U> listener) {
            long time = System.currentTimeMillis();
            this.listener = listener;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }

        public Builder<T, U> setJsonParams(JSONObject jsonParams) {
            long time = System.currentTimeMillis();
            this.jsonParams = jsonParams;
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973705L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return this;
        }
    }
}
