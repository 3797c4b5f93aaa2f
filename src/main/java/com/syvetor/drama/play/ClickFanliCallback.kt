/*
 * Handles a rebate click for an added amount by giving the view's double-it dialog that amount
 * plus close and watch-video actions. It then reports onCirqueSelected, pauses the view and shows
 * the dialog.
 */
package com.syvetor.drama.play

/**
 * 点击返利后展示双倍红包弹窗
 */
internal class ClickFanliCallback(
    private val radarRedPacketsView: RadarRedPacketsView
) : Function1<String, Unit> {

    override fun invoke(addBalance: String) {
        radarRedPacketsView.doubleItDialogOf.setAddBalance(addBalance)

        // Closing resumes the paused view before it reports onDoubleItDone.
        radarRedPacketsView.doubleItDialogOf.setCloseRunnable {
            radarRedPacketsView.resumeFromView()

            radarRedPacketsView.onDoubleItDone?.invoke(addBalance)
        }
        radarRedPacketsView.doubleItDialogOf.setWatchVideoRunnable {
            /**
             * 回调给上一级
             */
            radarRedPacketsView.onFanliResult?.invoke(addBalance)
            /**
             * 去观看视频
             */
            radarRedPacketsView.startWatchVideoStatic()
        }

        /**
         * 回调给上一级
         */
        radarRedPacketsView.onCirqueSelected?.invoke(addBalance)

        // Paired with resumeFromView in the close action; the watch-video action does not resume
        // here.
        radarRedPacketsView.pauseFromView()

        radarRedPacketsView.doubleItDialogOf.show()
    }
}
