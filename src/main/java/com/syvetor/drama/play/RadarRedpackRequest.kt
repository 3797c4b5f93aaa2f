/*
 * Starts a reward-video load for a red-packet config. It shows an animated loading state and asks
 * the activity's presenter to load the video for the config's drama id, with a null id sent as
 * empty. On a result it hands that result to the supplied watch-video function. On a null result
 * it shows a loading hint that is hidden a second later. Either way it then posts StatusHolder(0).
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.OneArgFunction
import unnamed.RedPacketConfig
import unnamed.StatusHolder
import unnamed.StringDecoder

class RadarRedpackRequest(private val activity: DramaPlayActivity, private val radarRedpackBean: RedPacketConfig) : BiCallback<Int, OneArgFunction<String, Unit>, Unit> {
    override fun invoke(requestType: Int, startWatchVideoFunctionIt: OneArgFunction<String, Unit>) {
        activity.showLoadingWithAni()
        (DramaPlayActivity.getPresenter(activity)).loadRewardVideo(radarRedpackBean.dramaId.orEmpty(), requestType, { RadarRedpackHideLoadingCallback(activity)() }, { result: String? ->
            if (result == null) {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Clears earlier pending work on this handler so that only the one-second hide
                // below stays queued.
                activity.getLoadingV2DialogNoADHandler().removeCallbacksAndMessages(null)
                // keep the loading hint visible for a second before hiding it
                activity.getLoadingV2DialogNoADHandler().postDelayed(Runnable { activity.hideLoading() }, 1000L)
            } else {
                activity.hideLoading()
                startWatchVideoFunctionIt.invoke(result)
            }
            EventBus.getDefault().post(StatusHolder(0))
        })
    }
}
