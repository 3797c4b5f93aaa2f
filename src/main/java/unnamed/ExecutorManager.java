/*
 * Hands out one process-wide ExecutorManager, which lazily builds a single ExecutorPool sized from
 * the CPU count. That pool builds its ThreadPoolExecutor only on the first execute call. Both lazy
 * steps use double-checked locking over volatile fields, so getInstance and getThreadPool can be
 * called from any thread and still publish one object each. Every executor created by a pool takes
 * its threads from the one shared static ThreadFactory, so thread numbers keep rising across
 * pools.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorManager {

    /**
     * Zero-length array used only as the monitor for building threadPool, separate from the class
     * lock that guards instance.
     */
    private final Byte[] lock = new Byte[0];
    private volatile ExecutorPool threadPool;

    /**
     * Static, so one counter numbers threads for the whole process: the first thread gets suffix
     * 1, the next 2, and so on. The AtomicInteger keeps numbers unique when pools spawn threads
     * concurrently.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        @Override
        public Thread newThread(@NonNull Runnable r) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973735L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };

    private ExecutorManager() {}

    private static volatile ExecutorManager instance;

    /**
     * The unsynchronized null test skips the lock once instance is set. The second test inside the
     * lock stops two racing threads from each creating an instance. The volatile field makes the
     * fully built object visible to other threads.
     */
    public static ExecutorManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        ExecutorManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973736L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();
        ThreadFactory result = threadFactory;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973736L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sizes the pool from ConnectionUtil.getCpuCount(): with 4 reported CPUs the core size is 5
     * and the maximum is 9. Idle threads above the core count end after 30000 ms. The pool is
     * built once and reused on every later call.
     */
    public ExecutorPool getThreadPool() {
        long startTime = System.currentTimeMillis();
        if (threadPool == null) {
            synchronized (lock) {
                if (threadPool == null) {
                    int kernel = ConnectionUtil.getCpuCount();
                    threadPool = new ExecutorPool(kernel + 1, kernel * 2 + 1, 30000L);
                }
            }
        }
        ExecutorPool result = threadPool;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973736L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holds the sizing settings and defers creating the ThreadPoolExecutor until work arrives.
     * execute and remove synchronize on the pool, so creation and removal never interleave.
     */
    public static class ExecutorPool {

        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;
        private volatile ThreadPoolExecutor executor;

        public ExecutorPool(final int corePoolSize, final int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        public synchronized void execute(Runnable command) {
            long startTime = System.currentTimeMillis();
            // With a 128-slot queue, threads beyond corePoolSize start only once the queue is
            // full. When all maximumPoolSize threads are busy and the queue is full,
            // DiscardOldestPolicy drops the longest-waiting task to admit the new one, so queued
            // work can be lost without notice.
            if (executor == null) {
                executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>(128), ExecutorManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(command);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973735L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Only tasks still waiting in the queue can be removed; a running task is unaffected.
         * Nothing happens if the command is null, if no task has been executed yet, or if the
         * executor is shut down or terminated.
         */
        public synchronized void remove(Runnable command) {
            long startTime = System.currentTimeMillis();
            if (command != null && executor != null &&
                    !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(command);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973735L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
