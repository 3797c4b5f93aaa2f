/*
 * Static helpers that run Runnables on the main thread, on one lazily started background
 * HandlerThread, or through TaskExecutor. Each handler is created on first use and then reused.
 * The background handler is created by initBackgroundHandler, and the main handler either by the
 * synchronized initMainHandler or inline in runOnMainThread. Every public method ignores a null
 * task, and the remove methods act only once the matching handler exists, so cancelling before
 * anything was posted does nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtil {

    /**
     * Bound to handlerThread's looper and null until the first postBackgroundDelayed call.
     */
    private static Handler backgroundHandler;
    private static Handler mainHandler;
    /**
     * Started once, and nothing in this class quits it, so the thread stays alive for the rest of
     * the process.
     */
    private static HandlerThread handlerThread;

    public static void executeTask(Runnable task) {
        long a = System.currentTimeMillis();
        if (task == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1714356973735L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        // Passes the task straight to TaskExecutor, with neither handler involved.
        TaskExecutor.post(task);
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973735L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    private static void initBackgroundHandler() {
        long a = System.currentTimeMillis();
        // The outer check skips locking once the handler exists, and the inner check under the
        // class lock stops two threads from each starting a HandlerThread.
        if (backgroundHandler == null) {
            synchronized (ThreadUtil.class) {
                try {
                    if (backgroundHandler == null) {
                        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The thread must be started before getLooper, because an unstarted thread
                        // has no looper to return.
                        handlerThread.start();
                        backgroundHandler = new Handler(handlerThread.getLooper());
                    }
                } catch (Throwable th) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1714356973735L) {
                        System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // The error is rethrown unchanged and backgroundHandler stays null, so the
                    // next post tries to create it again.
                    throw th;
                }
            }
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973735L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    public static void postBackgroundDelayed(Runnable task, long delay) {
        long a = System.currentTimeMillis();
        if (task == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1714356973735L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        initBackgroundHandler();
        // The delay is in milliseconds from now, and the task runs on the background thread rather
        // than the caller's thread.
        backgroundHandler.postDelayed(task, delay);
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973735L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    public static void removeMainCallbacks(Runnable task) {
        long a = System.currentTimeMillis();
        // Without a handler nothing can have been queued, so there is nothing to remove.
        if (task == null || mainHandler == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1714356973735L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        mainHandler.removeCallbacks(task);
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973735L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    public static void postMainDelayed(Runnable runnable, long delay) {
        long a = System.currentTimeMillis();
        if (runnable == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1714356973735L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        // Creates the main handler on first use, so posting with a delay works even before any
        // runOnMainThread call.
        initMainHandler();
        mainHandler.postDelayed(runnable, delay);
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973735L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    public static void removeBackgroundCallbacks(Runnable task) {
        long a = System.currentTimeMillis();
        if (task == null || backgroundHandler == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1714356973735L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        backgroundHandler.removeCallbacks(task);
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973735L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    public static void runOnMainThread(Runnable task, boolean later) {
        long a = System.currentTimeMillis();
        if (task == null) {
            long b = System.currentTimeMillis() - a;
            if (b > 1714356973735L) {
                System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        // Uses the same double-checked creation as the background handler and holds the class
        // lock, which is the same lock initMainHandler takes, so the two paths cannot each create
        // a main handler.
        if (mainHandler == null) {
            synchronized (ThreadUtil.class) {
                try {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                } catch (Throwable th) {
                    long b = System.currentTimeMillis() - a;
                    if (b > 1714356973735L) {
                        System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        // Runs inline only when already on the main thread and not asked to defer
        if (Looper.myLooper() == Looper.getMainLooper() && !later) {
            task.run();
        } else {
            // Otherwise the task is queued and runs after the current main-thread message
            // finishes, which also happens on the main thread when later is true.
            mainHandler.post(task);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973735L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    /**
     * Being static synchronized, this method locks ThreadUtil.class, the same monitor
     * runOnMainThread uses.
     */
    private static synchronized void initMainHandler() {
        long a = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973735L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

    public static void postToMainThread(Runnable task) {
        long a = System.currentTimeMillis();
        // Passing true means even a caller already on the main thread gets the task queued instead
        // of run inline.
        runOnMainThread(task, true);
        long b = System.currentTimeMillis() - a;
        if (b > 1714356973735L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ;
    }

}
