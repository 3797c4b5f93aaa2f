/*
 * Builds Volley request queues that send requests through OkHttp and cache responses on disk. Two
 * lazily created singletons, one sized for the application and one for a supplied context, both
 * come from createRequestQueue.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.RequestQueue;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueues2 {
    private static RequestQueue sharedQueue;
    private static RequestQueue appQueue;
    private static RequestQueue contextQueue;

    private RequestQueues2() {
    }

    /**
     * Synchronized, so concurrent first calls create only one queue. With 8 cores the pool is
     * min(4, 7) = 4 threads. With 1 core, min(4, 0) = 0 is raised to 1.
     */
    public synchronized static RequestQueue getAppQueue() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            Application application = AppHelper.getApplication();
            appQueue = createRequestQueue(application, Math.max(1, Math.min(4, cpuCount - 1)));
        }
        return appQueue;
    }

    public synchronized static RequestQueue getContextQueue(Context context) {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            // The context passed on the first call fixes the cache directory, and later callers
            // get that same queue whatever context they pass. Pool size: 4 cores gives max(6, 3) =
            // 6, and 12 cores gives 11.
            contextQueue = createRequestQueue(context, Math.max(6, cpuCount - 1));
        }
        return contextQueue;
    }

    /**
     * Each call builds and starts a new queue that the caller then owns. Responses are delivered
     * through AsyncTask's serial executor, so callbacks run one at a time off the main thread.
     */
    public static RequestQueue createRequestQueue(Context context, int poolSize) {
        File cacheFile = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpStack okHttpStack = new OkHttpStack(okHttpClient);

        BasicNetwork network = new BasicNetwork(okHttpStack);

        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheFile), network, poolSize,
                new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));
        // Starting launches the cache and network dispatchers. Without this call, queued requests
        // would never be processed.
        requestQueue.start();
        return requestQueue;
    }
}
