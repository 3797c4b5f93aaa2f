/*
 * Builds analytics event parameters and sends them through Analytics.trackEvent. Events one to
 * three are sent at most once per process, each guarded by its own AtomicBoolean, while events
 * four to six are sent on every call. Every event carries a page-like value, the numeric event
 * code 1 to 6, and AnalyticsReporter.isFeatureEnabled().
 */
package unnamed

import org.json.JSONException
import org.json.JSONObject

import java.util.concurrent.atomic.AtomicBoolean

/* 事件上报单例，部分事件只上报一次 */
object ReportLogger {
    /**
     * compareAndSet(false, true) lets exactly one caller, even across threads, win the send; later
     * calls do nothing and the flag is never reset.
     */
    private val sentEventOne = AtomicBoolean(false)
    private val sentEventTwo = AtomicBoolean(false)
    private val sentEventThree = AtomicBoolean(false)
    private val sentEventFour = AtomicBoolean(false)

    /* 构造上报参数 */
    private fun buildParams(page: String, completed: Int): JSONObject {
        val params = JSONObject()
        // On a JSONException the trace is printed and the partly filled object is still returned,
        // so the event goes out with whatever keys were already added.
        try {
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), page)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), completed)
            params.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), AnalyticsReporter.isFeatureEnabled())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return params
    }

    fun reportEventOne() {
        if (sentEventOne.compareAndSet(false, true)) {
            val params = buildParams(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            Analytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)  // 上报业务事件
        }
    }

    fun reportEventTwo(errMsg: String) {
        if (sentEventTwo.compareAndSet(false, true)) {
            // Only the first errMsg is reported; later messages are dropped once the flag is set.
            val params = buildParams(errMsg, 2)
            Analytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)  // 上报业务事件
        }
    }

    fun reportEventThree(errMsg: String) {
        if (sentEventThree.compareAndSet(false, true)) {
            val params = buildParams(errMsg, 3)
            Analytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)  // 上报业务事件
        }
    }

    /**
     * 事件四（可重复上报）
     */
    fun reportEventFour(number: Int, success: Boolean) {
        val key = number.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errMsg = if (success) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val params = buildParams(key + errMsg, 4)
        Analytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
    }

    /**
     * 事件五（可重复上报）
     */
    fun reportEventFive(buttonType: Int) {
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + buttonType
        val params = buildParams(key, 5)
        Analytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
    }

    /**
     * 事件六（可重复上报）
     */
    fun reportEventSix(buttonType: Int, popupShow: Boolean, countdownAd: Boolean, taskProgress: Boolean) {
        // The booleans are appended as text, so popupShow=true, countdownAd=false and
        // taskProgress=true end the key with "true_false_true".
        val key = buttonType.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + popupShow + "_" + countdownAd + "_" + taskProgress
        val params = buildParams(key, 6)
        Analytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
    }
}
