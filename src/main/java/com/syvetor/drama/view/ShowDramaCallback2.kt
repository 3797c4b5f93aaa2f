/*
 * Handles the events of the new-user tip's ad. A load shows the ad in the tip's activity. A
 * failure to load, a failure to show before the ad appeared, or a close each clear the tip's click
 * guard and call goToWatch, which opens the first drama. For the listed user types the tip
 * finishes as soon as the ad appears, after a toast. The close and that early finish both send the
 * placement id of the tip's current task and the time since the ad appeared to DramaStatTracker.
 */
package com.syvetor.drama.view

import android.os.SystemClock
import com.syvetor.drama.util.UserUtil
import unnamed.AdDisplayManager
import unnamed.AdEventListener2
import unnamed.CodeMessage
import unnamed.DramaStatTracker
import unnamed.StringDecoder

class ShowDramaCallback2(
    private val view: NewUserTipView,
    private val presenter: AdDisplayManager,
    private val withdrawGuideTest: Int
) : AdEventListener2() {

    /**
     * Set from elapsedRealtime when the ad appears; that clock counts from boot and ignores
     * wall-clock changes, so durations are not skewed by them.
     */
    var startTime: Long = 0L
    var hasShown: Boolean = false

    companion object {
        private fun reportWatchDuration(view: NewUserTipView, callback: ShowDramaCallback2) {
            NewUserTipView.resetClickGuard(view)
            view.goToWatch()

            val currentTask = NewUserTipView.getCurrentTask(view)
            val placementId = currentTask?.requestParam?.positionId
            // For startTime 10000 and a finish at 25500 the reported duration is 15500 ms.
            val duration = SystemClock.elapsedRealtime() - callback.startTime

            DramaStatTracker.trackAdClose(
                placementId,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                duration
            )
        }
    }

    override fun onAdShowed() {
        super.onAdShowed()
        startTime = SystemClock.elapsedRealtime()
        hasShown = true

        when {
            // For these user types the tip does not wait for the close: the toast shows, then the
            // posted block finishes the tip and reports the duration.
            UserUtil.isUserType1101(withdrawGuideTest) ||
                UserUtil.isUserType1102(withdrawGuideTest) ||
                UserUtil.isUserType1103(withdrawGuideTest) ||
                UserUtil.isUserType1106(withdrawGuideTest) ||
                UserUtil.isUserType1104(withdrawGuideTest) -> {
                NewUserTipView.showToastThenRunStatic(view) {
                    reportWatchDuration(view, this@ShowDramaCallback2)
                }
            }
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // Once loading is over the guard is cleared and the ad is shown in the activity found from
        // the tip's context.
        NewUserTipView.resetClickGuard(view)

        val activity = NewUserTipView.getActivityStatic(view)
        presenter.show(activity)
    }

    override fun onAdShowFailed(adError: CodeMessage?) {
        super.onAdShowFailed(adError)
        // After the ad has appeared, a show failure leaves the tip to the close or the early
        // finish instead of opening the drama here as well.
        if (!hasShown) {
            NewUserTipView.resetClickGuard(view)
            view.goToWatch()
        }
    }

    override fun onVideoFinished() {
        super.onVideoFinished()
        // The close dialog is optional; with none set, nothing is hidden.
        NewUserTipView.getCloseDialog(view)?.hide()
    }

    override fun onAdFailed(content: String?) {
        super.onAdFailed(content)
        val errorMsg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + content

        // A load failure does not hold the user up: the drama opens without the ad.
        NewUserTipView.resetClickGuard(view)
        view.goToWatch()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        NewUserTipView.resetClickGuard(view)
        view.goToWatch()

        val currentTask = NewUserTipView.getCurrentTask(view)
        val placementId = currentTask?.requestParam?.positionId
        val duration = SystemClock.elapsedRealtime() - startTime

        DramaStatTracker.trackAdClose(
            placementId,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            duration
        )
    }
}
