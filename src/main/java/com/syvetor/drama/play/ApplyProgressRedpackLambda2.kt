/*
 * Loads a reward video for a progress red packet and hands the result to the caller's callback.
 * invoke shows a loading animation, then asks the presenter to load the video for the bean's
 * redpackId, passing one handler that only hides the loading view and one that receives the result
 * string. Both branches of the result handler end by posting StatusHolder(0) on the EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.OneArgFunction
import unnamed.ProgressRedpackBean
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ZeroArgFunction

class ApplyProgressRedpackLambda2 : OneArgFunction<OneArgFunction<String, Unit>, Unit> {
  private final var activity: DramaPlayActivity
  private final var progressRedpackBean: ProgressRedpackBean
  
  constructor(activity: DramaPlayActivity, progressRedpackBean: ProgressRedpackBean) {
    this.activity = activity
    this.progressRedpackBean = progressRedpackBean
  }
  
  override fun invoke(startWatchVideo: OneArgFunction<String, Unit>) {
    activity.showLoadingWithAni()
    activity.presenter.loadRewardVideo(
        progressRedpackBean.redpackId, -2,
        object : ZeroArgFunction<Unit> {
          override fun invoke() {
            activity.hideLoading()
          }
        },
        object : OneArgFunction<String?, Unit> {
          override fun invoke(result: String?) {
            if (result == null) {
              // No video available: keep the loading dialog up briefly, then close it
              activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
              // Clearing pending messages first drops a hide that an earlier call may have
              // scheduled, so only the newest 1000 ms delay closes the dialog.
              activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
              activity.loadingV2DialogNoADHandler
                  .postDelayed({ activity.hideLoading() }, 1000L)
            } else {
              activity.hideLoading()
              // The callback receives the result before the red-packet tracking event is sent with
              // that same string.
              startWatchVideo.invoke(result)
              DramaTrackReporter.trackRedpacket(activity.dramaItem,
                  activity.moduleName, activity.moduleOrder,
                  activity.searchKeywords,
                  StringDecoder.decode(byteArrayOf(), byteArrayOf()), result
              )
            }
            EventBus.getDefault().post(StatusHolder(0))
          }
        })
  }
}
