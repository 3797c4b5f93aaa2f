/*
 * Tracks one analytics event carrying reachCount, money and withdrawTimes as JSON properties; each
 * key and the event name come from StringDecoder.
 */
package unnamed

import org.json.JSONObject

object WithdrawStatReporter {

    @JvmStatic
    fun report(reachCount: Int, money: Double, withdrawTimes: Int) {
        val props = JSONObject()
        props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reachCount)
        props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), money)
        props.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdrawTimes)
        Analytics.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), props)
    }
}
