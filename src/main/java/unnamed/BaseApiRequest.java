/*
 * Gives a RequestBuilder2 request alias entry points: execute, enqueue and request all only call
 * send(), so they behave the same. The Builder overrides each RequestBuilder2.Builder setter to
 * call super and return this as Builder<T, U>. It also adds several alias names per setter, and
 * each alias routes through that override. Subclasses implement build(), and build2 casts its
 * result to T unchecked.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

public abstract class BaseApiRequest<T extends BaseApiRequest<T, U>, U> extends RequestBuilder2<T, U> {

    public BaseApiRequest(Builder<T, U> builder) {
        super(builder);
    }

    public void execute() {
        send();
    }

    public void enqueue() {
        send();
    }

    public void request() {
        send();
    }

    /**
     * T is the concrete request type; U is the type the success listener receives.
     */
    public abstract static class Builder<T extends BaseApiRequest<T, U>, U> extends RequestBuilder2.Builder<T, U> {

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public abstract BaseApiRequest<T, U> build();

        /**
         * Because the cast is unchecked, a build() that returns some other BaseApiRequest subclass
         * fails with ClassCastException only where the caller uses the result as T.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T build2() {
            return (T) build();
        }

        /**
         * Returning this keeps chained calls on Builder<T, U> and its aliases; url and requestUrl
         * only forward here.
         */
        @Override
        public Builder<T, U> setUrl(String url) {
            super.setUrl(url);
            return this;
        }

        public Builder<T, U> url(String url) {
            return setUrl(url);
        }

        public Builder<T, U> requestUrl(String url) {
            return setUrl(url);
        }

        @Override
        public Builder<T, U> setMethod(int method) {
            super.setMethod(method);
            return this;
        }

        public Builder<T, U> method(int method) {
            return setMethod(method);
        }

        public Builder<T, U> requestMethod(int method) {
            return setMethod(method);
        }

        /**
         * setParameters(JSONObject), params, setBody, json and requestData all forward here; the
         * RetryPolicy overload of setParameters sets the retry policy instead.
         */
        @Override
        public Builder<T, U> setJsonParams(JSONObject params) {
            super.setJsonParams(params);
            return this;
        }

        public Builder<T, U> setParameters(JSONObject params) {
            return setJsonParams(params);
        }

        public Builder<T, U> params(JSONObject params) {
            return setJsonParams(params);
        }

        public Builder<T, U> setBody(JSONObject params) {
            return setJsonParams(params);
        }

        public Builder<T, U> json(JSONObject params) {
            return setJsonParams(params);
        }

        public Builder<T, U> requestData(JSONObject params) {
            return setJsonParams(params);
        }

        /**
         * listener, successListener, setSuccessListener, setSuccessCallback and success all
         * forward here.
         */
        @Override
        public Builder<T, U> setListener(RequestCallbacks.SuccessListener<U> listener) {
            super.setListener(listener);
            return this;
        }

        public Builder<T, U> listener(RequestCallbacks.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> successListener(RequestCallbacks.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> setSuccessListener(RequestCallbacks.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> setSuccessCallback(RequestCallbacks.SuccessListener<U> listener) {
            return setListener(listener);
        }

        public Builder<T, U> success(RequestCallbacks.SuccessListener<U> listener) {
            return setListener(listener);
        }

        /**
         * errorListener, setErrorCallback, error and fail all forward here.
         */
        @Override
        public Builder<T, U> setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            super.setErrorListener(errorListener);
            return this;
        }

        public Builder<T, U> errorListener(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> setErrorCallback(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> error(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public Builder<T, U> fail(RequestCallbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        /**
         * setRetryPolicy, retryPolicy and setRetryCount all end here.
         */
        @Override
        public Builder<T, U> setParameters(RetryPolicy retryPolicy) {
            super.setParameters(retryPolicy);
            return this;
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            return setParameters(retryPolicy);
        }

        public Builder<T, U> retryPolicy(RetryPolicy retryPolicy) {
            return setParameters(retryPolicy);
        }

        /**
         * Replaces any earlier policy with RequestRetryPolicy(10000, retryCount, 1.0f); only the
         * retry count is chosen by the caller.
         */
        public Builder<T, U> setRetryCount(int retryCount) {
            return setParameters(new RequestRetryPolicy(10000, retryCount, 1.0f));
        }

        @Override
        public Builder<T, U> setShouldCache(boolean shouldCache) {
            super.setShouldCache(shouldCache);
            return this;
        }

        /**
         * Only forwards to setShouldCache; enable(false) turns caching off.
         */
        public Builder<T, U> enable(boolean shouldCache) {
            return setShouldCache(shouldCache);
        }
    }
}
