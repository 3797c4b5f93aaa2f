/*
 * Keeps one shared AdDataManager per process that wraps a GlobalConfigRequest built from the
 * application context, and passes config fetches on to it. fetchText hands the request client's
 * success value straight to the listener. fetchObject instead takes a JSON response, maps it onto
 * AdConfigResponse2 with fastjson, and then delivers it. Both methods turn a failure into
 * listener.onFailure with the error's message, so callers get a string rather than the error
 * object. getInstance must be called first to get the object that offers the fetch methods.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class AdDataManager {
    /**
     * Marked volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * built instance that another thread published inside the lock.
     */
    private static volatile AdDataManager instance;
    private final GlobalConfigRequest requestClient;
    private static final String EMPTY_STRING = "";

    /**
     * The application context is taken so the singleton never holds the caller's own Context,
     * which may be short-lived; any Context passed in works the same.
     */
    private AdDataManager(Context context) {
        Context appContext = context.getApplicationContext();
        this.requestClient = new GlobalConfigRequest(appContext);
    }

    public static AdDataManager getInstance(Context context) {
        long methodStartTime = System.currentTimeMillis();
        try {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from each building one. After
            // the first call, the context argument is ignored.
            if (instance == null) {
                synchronized (AdDataManager.class) {
                    if (instance == null) {
                        instance = new AdDataManager(context);
                    }
                }
            }
            // The field is read once into a local, so the value returned is the one seen here.
            AdDataManager result = instance;
            long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
            if (methodTimeConsumed > 1714356972929L) {
                System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Throwable t) {
            long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
            if (methodTimeConsumed > 1714356972929L) {
                System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The Throwable is rethrown unchanged, so callers see the original failure.
            throw t;
        }
    }

    public void fetchText(ResultCallback14<AdConfigResponse2> listener) {
        long methodStartTime = System.currentTimeMillis();
        // The method does not wait for the response. The listener is called from whichever
        // callback the request client invokes.
        requestClient.fetchGlobalConfigPb(listener::onSuccess, error -> {
            long methodStartTime1 = System.currentTimeMillis();
            listener.onFailure(error.getMessage());
            long methodTimeConsumed1 = System.currentTimeMillis() - methodStartTime1;
            if (methodTimeConsumed1 > 1714356972929L) {
                System.out.println(methodTimeConsumed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356972929L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //请求配置，结果解析为AdConfigResponse2后回调
    public void fetchObject(ResultCallback14<AdConfigResponse2> listener) {
        long methodStartTime = System.currentTimeMillis();
        requestClient.fetchGlobalConfigJson(response -> {
            long methodStartTime1 = System.currentTimeMillis();
            // The response is turned into a string and parsed again into AdConfigResponse2. If
            // parsing throws, the exception leaves this success callback, and onFailure is not
            // called for it.
            listener.onSuccess(JSON.parseObject(response.toString(), AdConfigResponse2.class));
            long methodTimeConsumed1 = System.currentTimeMillis() - methodStartTime1;
            if (methodTimeConsumed1 > 1714356972929L) {
                System.out.println(methodTimeConsumed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long methodStartTime1 = System.currentTimeMillis();
            listener.onFailure(error.getMessage());
            long methodTimeConsumed1 = System.currentTimeMillis() - methodStartTime1;
            if (methodTimeConsumed1 > 1714356972929L) {
                System.out.println(methodTimeConsumed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long methodTimeConsumed = System.currentTimeMillis() - methodStartTime;
        if (methodTimeConsumed > 1714356972929L) {
            System.out.println(methodTimeConsumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
