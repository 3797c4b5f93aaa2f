/*
 * Provides one process-wide TaskExecutor, created lazily through a holder class, whose cached
 * thread pool runs submitted Runnables. post, getInstance and InstanceHolder.get all return that
 * same instance, and the private constructor stops other code from building another pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行器
 */
public class TaskExecutor {

    private final ExecutorService executor;

    public static class InstanceHolder {

        /**
         * Built when InstanceHolder is first loaded, which the JVM does once and thread-safely, so
         * no explicit locking is needed.
         */
        private static final TaskExecutor INSTANCE = new TaskExecutor();

        private InstanceHolder() {
        }

        public static TaskExecutor get() {
            long startTime = System.currentTimeMillis();

            TaskExecutor executor = InstanceHolder.INSTANCE;

            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1714356973734L) {
                System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return executor;
        }
    }

    /**
     * Shorthand for getInstance().execute(task), handing the task to the shared pool without
     * keeping a reference.
     */
    public static void post(Runnable task) {
        long startTime = System.currentTimeMillis();

        TaskExecutor.getInstance().execute(task);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973734L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();

        TaskExecutor executor = InstanceHolder.get();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973734L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return executor;
    }

    private TaskExecutor() {
        // A cached pool creates threads on demand and reuses idle ones, so posted tasks do not
        // queue behind a fixed number of workers.
        this.executor = Executors.newCachedThreadPool();
    }

    public void execute(Runnable runnable) {
        long startTime = System.currentTimeMillis();

        // Returns at once; the Runnable runs on a pool thread, and any exception it throws
        // surfaces there rather than to the caller.
        this.executor.execute(runnable);

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973734L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
