/*
 * Runs tasks on a single background thread, so tasks sent through runAsync or through execute on
 * the shared instance run one at a time in submission order. The JVM creates the shared instance
 * when SingletonHolder is first initialized, which happens on the first call to either getInstance
 * and not when this class loads.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private final ExecutorService executor;


    public static class SingletonHolder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private SingletonHolder() {}

        public static BackgroundExecutor getInstance() {
            long begin = System.currentTimeMillis();
            BackgroundExecutor res = INSTANCE;
            long cost = System.currentTimeMillis() - begin;
            if (cost > 1714356973735L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }
    }

    /**
     * The constructor is public, so other instances can be created; each has its own worker thread
     * and its tasks are not ordered with the shared one's.
     */
    public BackgroundExecutor() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static BackgroundExecutor getInstance() {
        long begin = System.currentTimeMillis();
        BackgroundExecutor res = SingletonHolder.getInstance();
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973735L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    public static void runAsync(Runnable task) {
        long begin = System.currentTimeMillis();
        getInstance().execute(task);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973735L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns before the task runs, and an exception thrown by the task never reaches this caller.
     */
    public void execute(Runnable task) {
        long begin = System.currentTimeMillis();
        executor.execute(task);
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1714356973735L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
