/*
 * Tells the caller, through its Boolean callback, whether drama data is ready, while letting only
 * one drama request run at a time. A cache still fresh within cacheTime answers true at once.
 * Otherwise the requesting flag on DataCenter picks one caller to start requestDrama, and later
 * callers wait in DataCenter's listeners. When the request ends, each listener is posted the
 * result, then the list is cleared and the flag reset.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.ConfigCallback
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * DataCenter 回调类
 */
class IndexConfigCallback(
    private val cacheTime: Long,
    private val center: DataCenter,
    private val callback: (Boolean) -> Unit
) : ConfigCallback {

    override fun onSuccess(info: UserInfo2?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val currentTime = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cacheTime
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Always reports true, so it is used only on paths where the cache already holds usable
        // data.
        fun deliver() {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback.invoke(true)
        }

        if (center.isCacheValid(cacheTime)) {
            MainThreadPoster.post { deliver() }
            return
        }
        if (!center.requesting.compareAndSet(false, true)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A request is already running: answer at once if it has finished with a usable cache, else wait for it
            MainThreadPoster.postWithFlag({
                // Long.MAX_VALUE accepts a cache of any age, so a request that has finished and
                // left any cache behind is enough here.
                if (!center.requesting.get() && center.isCacheValid(Long.MAX_VALUE)) {
                    MainThreadPoster.post { deliver() }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    center.listeners.add(callback)
                }
            }, true)
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The caller that starts the request joins the listener list itself, so it is answered by
        // the same loop as every waiter.
        center.listeners.add(callback)
        center.requestDrama(force = true) { success ->
            if (success) {
                // Only a successful request moves lastSyncTime forward; on failure the listeners
                // still hear false.
                center.lastSyncTime = SystemClock.elapsedRealtime()
            }
            MainThreadPoster.postWithFlag({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                for (listener in center.listeners) {
                    listener?.let {
                        MainThreadPoster.post {
                            it.invoke(success)
                        }
                    }
                }
                // Clearing the list before releasing the flag keeps the next request from
                // notifying these listeners a second time.
                center.listeners.clear()
                center.requesting.set(false)
            }, true)
        }
    }

    override fun onError(message: String?) {
    }
}
