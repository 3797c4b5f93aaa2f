/*
 * Boolean result callback: on success it resets the UsageTracker2 daily counter and hides loading,
 * and on failure it shows an auto-hiding loading message.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder
import unnamed.UsageTracker2

class WatchVideoUnlock1102Callback(private val activity: DramaPlayActivity) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {

        if (success) {
            val realLoadName =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val realLoadSong = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val appMetrica = UsageTracker2.instance
            // This clears the counter that UnlockDramaAdListener increments on each ad close or
            // failure.
            appMetrica.resetDailyCounter()
            activity.hideLoading()
        } else {
            val firstNameUnlockUnknown = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val loadSomeName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
