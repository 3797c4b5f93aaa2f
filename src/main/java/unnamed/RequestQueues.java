/*
 * Builds Volley request queues backed by a DiskBasedCache under the app cache directory, and
 * supplies a shared thread pool. It keeps two lazily created queues that are independent of each
 * other. getRequestQueue builds its queue with Volley's default delivery and 4 to 6 network
 * threads. getDefaultRequestQueue uses DEFAULT_NETWORK_THREADS threads and delivers responses
 * through DEFAULT_EXECUTOR. That executor runs one task at a time on the pool returned by
 * getExecutor, so its delivery callbacks never overlap.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueues {

    /**
     * Built on the first call to getRequestQueue and reused afterwards; that method's class-level
     * lock guards it.
     */
    private static RequestQueue sharedQueue;

    /**
     * Follows the same lazy pattern for getDefaultRequestQueue, with its own DiskBasedCache
     * instance.
     */
    private static RequestQueue defaultQueue;

    private static final int INITIAL_COUNT = 1;

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * With 4 processors the pool keeps 5 core threads and may grow to 9 (2 * 4 + 1).
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + INITIAL_COUNT;

    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + INITIAL_COUNT;

    /**
     * Thread names are a decoded prefix plus a counter that starts at 1, so the first pool thread
     * gets suffix 1, the next 2, and so on.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(INITIAL_COUNT);

        @Override
        public Thread newThread(Runnable r) {
            long startMillis = System.currentTimeMillis();
            {
                Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
                        var elapsed=System.currentTimeMillis() - startMillis;
                if (elapsed > 1714356973709L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return thread;
            }

        }
    };

    /**
     * Bounded at 128. ThreadPoolExecutor adds threads beyond the core size only once this queue is
     * full. With the default abort policy it rejects new tasks when the queue is full and
     * MAX_POOL_SIZE threads are busy.
     */
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>(128);

    public static final Executor DEFAULT_EXECUTOR = new SerialExecutor();

    /**
     * Threads above the core size stop after being idle for 1 second.
     */
    private static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            1,
            TimeUnit.SECONDS,
            POOL_WORK_QUEUE,
            THREAD_FACTORY
    );

    // Runs submitted tasks one at a time on the thread pool, in submission order.
    public static class SerialExecutor implements Executor {
        /**
         * Private, so instances can only be created inside RequestQueues, as DEFAULT_EXECUTOR is.
         */
        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable task) {
            long startMillis = System.currentTimeMillis();
            {
                // Wraps the task so that its finally block submits the next queued task, whether
                // the task returns or throws. This chaining keeps tasks strictly sequential
                // without parking a thread to wait.
                tasks.offer(new Runnable() {
                    @Override
                    public void run() {
                        long runStartMillis = System.currentTimeMillis();
                        {
                            try {
                                task.run();
                            } finally {
                                scheduleNext();
                                var runElapsed=System.currentTimeMillis() - runStartMillis;
                                if (runElapsed > 1714356973709L){
                                    System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                        }

                    }
                });

                // active is null only while nothing is running, so this call starts the chain.
                // Otherwise the running wrapper picks up the new task when it finishes.
                if (active == null) {
                    scheduleNext();
                }
                var elapsed=System.currentTimeMillis() - startMillis;
                if (elapsed > 1714356973709L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }

        public synchronized void scheduleNext() {
            long startMillis = System.currentTimeMillis();
            {
                // Polling an empty deque stores null in active, which lets the next execute call
                // restart the chain. Both methods lock this executor, so tasks and active change
                // under one lock.
                if ((active = tasks.poll()) != null) {
                    getExecutor().execute(active);
                }
                var elapsed=System.currentTimeMillis() - startMillis;
                if (elapsed > 1714356973709L){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }

        /**
         * Holds the wrapper currently submitted to the pool, or null when the executor is idle.
         */
        public Runnable active;

        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    }

    /**
     * Not final; getDefaultRequestQueue reads it only when it first builds the default queue.
     */
    private static int DEFAULT_NETWORK_THREADS = 3;

    private RequestQueues() {
    }

    /**
     * Each call builds and starts a new queue. Responses are delivered through DEFAULT_EXECUTOR,
     * so callbacks run one after another on pool threads.
     */
    public static RequestQueue newRequestQueue(Context context, int defaultNetworkThreads) {
        long startMillis = System.currentTimeMillis();
        {
            File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    HttpStack userNoCache = new NoopCache();
                    BasicNetwork network = new BasicNetwork(userNoCache);
                    RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, defaultNetworkThreads, new ExecutorDelivery(DEFAULT_EXECUTOR));
                    queue.start();
                    long elapsed=System.currentTimeMillis() - startMillis;
                    if (elapsed > 1714356973710L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return queue;
        }

    }

    private static RequestQueue buildRequestQueue(Context context) {
        long startMillis = System.currentTimeMillis();
        {
            BasicNetwork network = new BasicNetwork(new NoopCache());
                    File file = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The thread count is clamped to 4..6. With 1 CPU, MAX_POOL_SIZE is 3 and
                    // max(3, 4) = 4. With 2 CPUs it is 5. With 4 CPUs, max(9, 4) = 9 and min(6, 9)
                    // = 6.
                    RequestQueue queue = new RequestQueue(new DiskBasedCache(file), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
                    // Starts the dispatchers before the queue is cached, so callers always get a
                    // running queue.
                    queue.start();
                    long elapsed=System.currentTimeMillis() - startMillis;
                    if (elapsed > 1714356973710L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return queue;
        }

    }

    public synchronized static RequestQueue getRequestQueue(Context context) {
        long startMillis = System.currentTimeMillis();
        {
            // Only the first call's context is used; later callers get the same queue whatever
            // context they pass.
            if (sharedQueue == null) {
                        sharedQueue = buildRequestQueue(context);
                    }
                    long elapsed=System.currentTimeMillis() - startMillis;
                    if (elapsed > 1714356973710L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return sharedQueue;
        }

    }

    public synchronized static RequestQueue getDefaultRequestQueue(Context context) {
        long startMillis = System.currentTimeMillis();
        {
            // Works like getRequestQueue but builds through newRequestQueue with
            // DEFAULT_NETWORK_THREADS threads and serial delivery.
            if (defaultQueue == null) {
                        defaultQueue = newRequestQueue(context, DEFAULT_NETWORK_THREADS);
                    }
                    long elapsed=System.currentTimeMillis() - startMillis;
                    if (elapsed > 1714356973710L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return defaultQueue;
        }

    }

    /**
     * Returns the shared ThreadPoolExecutor; SerialExecutor.scheduleNext submits every queued task
     * here.
     */
    public static Executor getExecutor() {
        long startMillis = System.currentTimeMillis();
        {
            Executor executor = THREAD_POOL_EXECUTOR;
                    var elapsed=System.currentTimeMillis() - startMillis;
                    if (elapsed > 1714356973710L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return executor;
        }

    }

    private static void resetMarkerFile(File cacheDir) {
        long startMillis = System.currentTimeMillis();
        {
            {
                // The file work happens inside the task given to ThreadUtil.executeTask, not in
                // this method's own body.
                ThreadUtil.executeTask(() -> {
                    long taskStartMillis = System.currentTimeMillis();
                    {
                        File markerFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Flips the marker: an existing file is deleted and a missing one
                                // is created. An IOException on create is only printed.
                                if (markerFile.exists()) {
                                    markerFile.delete();
                                } else {
                                    try {
                                        markerFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                long taskElapsed=System.currentTimeMillis() - taskStartMillis;
                                if (taskElapsed > 1714356973710L){
                                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                    }

                });
                var elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1714356973710L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        }

    }

}
