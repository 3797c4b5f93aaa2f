/*
 * Loads an ad through an AdDisplayManager and turns its result into a single number, which it
 * hands to a listener once known. start builds the request and begins a load with a timeout value
 * of 20000. On success the value is the ad's ecpm, or a debug override when one is set. On failure
 * the value is 0.0. updateDuration and observe share one lock, so a listener registered before the
 * result waits for it, and one registered after it gets the stored value at once.
 */
package unnamed

import android.content.Context
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicBoolean

class DurationLoader private constructor() {

    companion object {
        /**
         * Bound to the holder's single instance, so every getInstance call returns the same
         * object.
         */
        private val sharedInstance: DurationLoader = SingletonHolder.instance

        fun getInstance(): DurationLoader {
            return sharedInstance
        }
    }

    object SingletonHolder {
        val instance = DurationLoader()
    }

    private var session: AdDisplayManager? = null
    private var duration: Double = 0.0
    /**
     * Becomes true on the first value and is never reset, so every later observe call runs its
     * listener at once with the stored value.
     */
    private var ready: AtomicBoolean = AtomicBoolean(false)
    private val lock = Any()
    /**
     * Only one pending listener is kept, so a second observe before the result replaces the first.
     * The listener is never cleared, so each later updateDuration calls it again.
     */
    private var durationListener: OneArgFunction<in Double, Unit>? = null

    /**
     * True when the type passes any of seven UserUtil checks. It does not depend on the loading
     * state.
     */
    fun isAllowed(type: Int): Boolean {
        return UserUtil.isUserType4(type) ||
                UserUtil.isUserType9(type) ||
                UserUtil.isUserType13(type) ||
                UserUtil.isVipUser(type) ||
                UserUtil.isUserType12(type) ||
                UserUtil.isUserType10(type) ||
                UserUtil.isUserType14(type)
    }

    fun start(context: Context, placementId: String) {
        val config = AdRequest().apply {
            setContext(context)
            setPlacementId(placementId)
        }
        // Each call replaces the previous session, and the success callback reads whichever
        // session is current when it runs.
        session = AdDisplayManager(config)
        session!!.setListener(object : AdEventListener2()
        {
            // 方法重写
            override fun onSuccess() {
                super.onSuccess()
                if (DebugFlags.isEnabled()) {
                    val debugEcpm = DramaDebug.getEcpm()
                    if (debugEcpm.isNotEmpty()) {
                        updateDuration(debugEcpm.toDouble())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + debugEcpm.toDouble()
                        return
                    }
                }
                // A missing session or missing ad data gives 0.0, the same value that a failure
                // reports.
                updateDuration(session?.adData?.ecpm ?: 0.0)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + duration
            }

            override fun onFailure(msg: String?) {
                super.onFailure(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                updateDuration(0.0)
            }

        })
        session!!.loadWithTimeout(20 * 1000L)
    }

    fun observe(listener: OneArgFunction<in Double, Unit>) {
        synchronized(lock) {
            if (ready.get()) {
                // The listener runs while the lock is held.
                listener(duration)
            } else {
                durationListener = listener
            }
        }
    }

    fun updateDuration(second: Double) {
        synchronized(lock) {
            duration = second
            ready.set(true)
            durationListener?.let {
                it(duration)
            }
        }
    }

}
