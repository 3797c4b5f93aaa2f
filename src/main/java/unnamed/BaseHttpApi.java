/*
 * Gives HTTP API clients a shared base: the constructor takes a Volley RequestQueue from
 * RequestQueues for the application context, and post and get pass a path, model class and
 * callbacks to ApiRequestHelper.requestModel. requestBuilder exposes the same context and queue
 * for custom requests. URLs come from DeviceInfoHelper.buildSignature, fed a host value, the
 * subclass's getFunName() and a path, with each URL getter using a different host source. destroy
 * cancels queued requests and clears both fields, so it must be the last call on an instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseHttpApi {

    public static final int DEFAULT_AD_TIMEOUT = 5000;

    public static final int NO_RETRY = 0;
    public static final int RETRY_ONE_TIME = 1;

    /**
     * Set in the constructor and nulled by destroy; requestBuilder reads it directly, so after
     * destroy it hands out null.
     */
    public RequestQueue mRequestQueue;
    public Context mContext;

    public BaseHttpApi(@NonNull Context context) {
        // Holds the application context rather than the caller's, so the instance does not keep a
        // short-lived component such as an Activity alive.
        this.mContext = context.getApplicationContext();
        // The queue is looked up through RequestQueues with the application context rather than
        // built here.
        this.mRequestQueue = RequestQueues.getRequestQueue(this.mContext);
    }

    public void destroy() {
        long b_ad_time = System.currentTimeMillis();
        // Acts only while the queue is still set, so a second destroy skips the cancel and just
        // clears the context again.
        if (this.mRequestQueue != null) {
            // Cancel every pending request of the queue
            this.mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> req) {long ls_ad = System.currentTimeMillis();
                    long es_ad = System.currentTimeMillis() - ls_ad;
            if (es_ad > 1714356973705L) {System.out.println(es_ad + StringDecoder.decode(new byte[]{},
                    new byte[]{}));}
                    // Returning true for each request makes the filter match all of them, whatever
                    // tag they carry.
                    return true;
                }
            });
            // After this the instance cannot issue new requests through requestBuilder, since it
            // would pass a null queue.
            this.mRequestQueue = null;
        }

        // Cleared outside the null check so the context is released even when the queue was
        // already gone.
        mContext = null;
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    public ApiRequest.ApiRequestBuilder requestBuilder() {
        long b_ad_time = System.currentTimeMillis();
        // Passes this instance's context and queue as they are now; call only before destroy,
        // which sets both to null.
        ApiRequest.ApiRequestBuilder a_re = ApiRequest.ApiRequestBuilder.create(this.mContext, this.mRequestQueue);
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a_re;
    }

    public <T extends BaseModel> void post(Object tag, String path, Class<T> modelClazz, @Nullable ValueConsumer<JSONObject> jsonFeedback, @NonNull ValueConsumer<ApiResult<T>> callback) {
        long b_ad_time = System.currentTimeMillis();
        // Passes POST, this instance, the tag, path, model class and both consumers; jsonFeedback
        // may be null, while callback is required and typed to an ApiResult of modelClazz.
        ApiRequestHelper.requestModel(this, tag, Request.Method.POST, path, modelClazz, jsonFeedback, callback);
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public <T extends BaseModel> void get(Object tag, String path, Class<T> modelClazz, @Nullable ValueConsumer<JSONObject> jsonFeedback, @NonNull ValueConsumer<ApiResult<T>> callback) {
        long b_ad_time = System.currentTimeMillis();
        // Same delegation as post; the only difference is the GET method constant.
        ApiRequestHelper.requestModel(this, tag, Request.Method.GET, path, modelClazz, jsonFeedback, callback);
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Subclasses supply the value that getUrl(path), getNewUrl, getHostXmsensors and
     * getHostCommerceNew pass as the second argument to DeviceInfoHelper.buildSignature.
     */
    public abstract String getFunName();

    public String getTag() {
        long b_ad_time = System.currentTimeMillis();
        // Uses the runtime class's simple name, so each subclass gets its own tag without
        // overriding; a subclass UserApi yields "UserApi".
        String a_re = getClass().getSimpleName();
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a_re;
    }

    public String getUrl(String path) {
        long b_ad_time = System.currentTimeMillis();
        // Uses the subclass's getFunName() together with the getHost() value and the given path.
        String a_re = getUrl(getFunName(), path);
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a_re;
    }

    public String getUrl(String funName, String path) {
        long b_ad_time = System.currentTimeMillis();
        // getHost() is called on every build, so overriding it changes the first argument for both
        // getUrl forms.
        String a_re = DeviceInfoHelper.buildSignature(getHost(), funName, path);
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a_re;
    }

    public String getHost() {
        long b_ad_time = System.currentTimeMillis();
        // The host value is whatever DeviceInfoHelper.getSessionId returns; subclasses may
        // override getHost to supply another.
        String a_re = DeviceInfoHelper.getSessionId();
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a_re;
    }

    public String getNewUrl(String path) {
        long b_ad_time = System.currentTimeMillis();
        // Same as getUrl(path) except that the first argument comes from
        // DeviceInfoHelper.getBaseUrl(), so a getHost override has no effect here.
        String a_re = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getBaseUrl(), getFunName(), path);
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a_re;
    }

    public String getHostXmsensors(String path) {
        long b_ad_time = System.currentTimeMillis();
        // Variant that uses DeviceInfoHelper.getPlatformName() as the first argument to
        // buildSignature.
        String a_re = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getPlatformName(), getFunName(), path);
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a_re;
    }

    public String getHostCommerceNew(String path) {
        long b_ad_time = System.currentTimeMillis();
        // Variant that uses DeviceInfoHelper.getProductName() as the first argument to
        // buildSignature.
        String a_re = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getProductName(), getFunName(), path);
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973706L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a_re;
    }
}
