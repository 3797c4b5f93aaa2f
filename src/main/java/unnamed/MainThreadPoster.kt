/*
 * Runs Runnables on the main thread through one Handler bound to the main Looper, created on first
 * use. post always queues. post with forceEnqueue false runs at once when already on the main
 * thread and queues otherwise. Every other function forwards to these two, postDelayed or
 * removeCallbacks.
 */
package unnamed

import android.os.Handler
import android.os.Looper

object MainThreadPoster {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(r: Runnable) {
        handler.post(r)
    }

    @JvmStatic
    fun post(r: Runnable, forceEnqueue: Boolean) {
        // Example: called on the main thread with false, r runs before this returns. From a worker
        // thread, or with true, it runs on a later turn of the loop.
        if (!forceEnqueue && Looper.myLooper() == Looper.getMainLooper()) r.run() else handler.post(r)
    }

    @JvmStatic
    fun postDelayed(r: Runnable?, delayMillis: Long) {
        if (r != null) handler.postDelayed(r, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(r: Runnable?) {
        // Removes every pending post of this exact Runnable instance, so callers must keep the
        // instance they posted.
        if (r != null) handler.removeCallbacks(r)
    }

    @JvmStatic
    fun runOnMainThread(r: Runnable) = post(r, false)

    @JvmStatic
    fun runInUiThread(r: Runnable) = post(r, false)

    @JvmStatic
    fun runOnUiThread(r: Runnable) = post(r, false)

    @JvmStatic
    fun postOnMainLooper(r: Runnable) = post(r)

    @JvmStatic
    fun postTask(r: Runnable) = post(r)

    @JvmStatic
    fun postTask(r: Runnable, forceEnqueue: Boolean) = post(r, forceEnqueue)

    /**
     * Always queues, even on the main thread, so r runs after the current work.
     */
    @JvmStatic
    fun postLater(r: Runnable) = post(r, true)

    @JvmStatic
    fun postWithFlag(r: Runnable, forceEnqueue: Boolean) = post(r, forceEnqueue)

    @JvmStatic
    fun postToMain(r: Runnable, forceEnqueue: Boolean) = post(r, forceEnqueue)

    @JvmStatic
    fun execute(r: Runnable, forceEnqueue: Boolean) = post(r, forceEnqueue)

    @JvmStatic
    fun schedule(r: Runnable, forceEnqueue: Boolean) = post(r, forceEnqueue)

    @JvmStatic
    fun schedule(r: Runnable?, delayMillis: Long) = postDelayed(r, delayMillis)

    @JvmStatic
    fun runDelayed(r: Runnable?, delayMillis: Long) = postDelayed(r, delayMillis)

    @JvmStatic
    fun postDelayedMillis(r: Runnable?, delayMillis: Long) = postDelayed(r, delayMillis)

    @JvmStatic
    fun remove(r: Runnable?) = removeCallbacks(r)

    @JvmStatic
    fun cancel(r: Runnable?) = removeCallbacks(r)
}
