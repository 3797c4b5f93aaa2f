/*
 * Starts the radar animation for an added amount and hands it a show callback and a function that
 * swaps in the big red pocket image. The show callback fills centerAniDialog with the amount, go
 * and close actions and a position, reports onRewardSubmitFn, pauses the view and shows the
 * dialog. Go ends without animation and starts the big video, while close ends with animation,
 * resumes the view and runs the close function.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R

/**
 * 开始雷达红包动画回调
 */
internal class RadarRedPacketStartCallback(
    private val radarRedPacketsView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache : ValidCache,
    private val showRadarRedPacketsDialogCloseFun: () -> Unit
) : Function1<String, Unit> {

    override fun invoke(addBalance: String) {
        val showCallback = fun(
            location: IntArray,
            endAni: () -> Unit,
            endNoAni: () -> Unit
        ) {
            radarRedPacketsView.centerAniDialog.setAddBalance(addBalance)

            radarRedPacketsView.centerAniDialog.setGoRunnable {
                endNoAni()

                // 去观看视频
                radarRedPacketsView.startWatchBigVideoStatic(
                    validCache,
                    active,
                    showRadarRedPacketsDialogCloseFun
                )

                // All three reward callbacks pass the amount, cacheValue as a string and the
                // active flag.
                radarRedPacketsView.onGoFanli?.invoke(addBalance, validCache.cacheValue.toString(),active)
            }
            radarRedPacketsView.centerAniDialog.setCloseRunnable {
                endAni()

                radarRedPacketsView.resumeFromView()
                showRadarRedPacketsDialogCloseFun()

                radarRedPacketsView.onRewardSubmitSecond?.invoke(addBalance, validCache.cacheValue.toString(),active)
            }

            radarRedPacketsView.centerAniDialog.xy(location)

            radarRedPacketsView.onRewardSubmitFn?.invoke(addBalance, validCache.cacheValue.toString(),active)

            // Paused before the dialog shows; here only the close action resumes it.
            radarRedPacketsView.pauseFromView()

            radarRedPacketsView.centerAniDialog.show()
        }

        val showOrOpenFun = fun() {
            radarRedPacketsView.redPocketImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        }

        // The first argument is the inverse of active, so an active value of true passes false.
        radarRedPacketsView.startRadarAnimation(
            !active,
            showCallback,
            showOrOpenFun
        )
    }
}
