/*
 * Sets up the two unlock dialogs once the ecpm values arrive, then wires their buttons. invoke
 * reports a track-50 display record and pushes the ecpm values into unlockDramaDialog2 and
 * unlockDramaDialog3. For 1102 or 1104 user types it also pushes balance amounts, then builds
 * three runnables. The double and open runnables are attached crosswise, so each one serves a
 * different button on each dialog, while the close runnable serves both. The track-50 record saved
 * on the activity links the display report to the single track-51 report made on the next double
 * click. watchKPUnlock is the shared entry that shows loading and asks the presenter for a kp
 * unlock.
 */
package com.syvetor.drama.play

import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.watchVideoUnlock
import com.syvetor.drama.play.CanNotUserMovieTicketCallback4InnerInner.Companion.watchVideoUnlock1102

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.BiCallback
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UsageTracker2

class UnlockDramaDialogCallback(
    val activity: DramaPlayActivity,
    val addBalance: String?,
    val addBalanceHalf: String?,
    val unLockEpisode: DramaItem.Episode
) : BiCallback<Double, Double, Unit> {
    /**
     * All setup happens on each call, so a repeat call replaces every runnable and ecpm value on
     * both dialogs.
     */
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        //上报弹框展示的数据统计
        val d = DramaTrackReporter.TrackData()
        d.dramaItem = activity.dramaItem
        d.moduleName = activity.moduleName//来源模块
        d.moduleOrder = activity.moduleOrder//来源模块第x部
        d.searchKeywords = activity.searchKeywords//搜索关键词
        d.popName = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        d.popButton = ""
        d.flag = false
        val userStatisticalData =
            DataCenter.getInstance().dramaIndexByCache?.userStatisticalData
        // Counts this display as the next add: 3 recorded adds give 4, and missing cached stats
        // give 1 + 1 = 2.
        d.number = (userStatisticalData?.totalAddTicketTimes
            ?: 1) + 1//累计赚积分次数
        // Kept on the activity so the double runnable can send the matching track-51 report and
        // then clear it.
        activity.lastUnlockDramaDialog2ShowTrack50Data = d
        DramaTrackReporter.trackTrack50Data(d)

        // Both dialogs get the raw ecpm first; the branch below may overwrite one dialog's values
        // with balance amounts.
        activity.unlockDramaDialog2.setKpEcpm(kpEcpm)
        activity.unlockDramaDialog2.setJlEcpm(jlEcpm)
        activity.unlockDramaDialog3.setKpEcpm(kpEcpm)
        activity.unlockDramaDialog3.setJlEcpm(jlEcpm)
        val redPocketAmount = DataCenter.getInstance().redPocketAmount
        // With a null addBalance, or a user of neither type, both dialogs keep the raw ecpm values
        // set above.
        if (addBalance != null) {
            if (UserUtil.isUserType1102(redPocketAmount)) {
                activity.unlockDramaDialog2.setAddBalance(addBalance)
                activity.unlockDramaDialog2.setAddBalanceHalf(addBalanceHalf)
                if (addBalanceHalf != null) {
                    activity.unlockDramaDialog2.setKpEcpm(addBalanceHalf.toDouble())
                }
                activity.unlockDramaDialog2.setJlEcpm(addBalance.toDouble())
            } else if (UserUtil.isUserType1104(redPocketAmount)) {
                activity.unlockDramaDialog3.setAddBalance(addBalance)
                activity.unlockDramaDialog3.setAddBalanceHalf(addBalanceHalf)
                if (addBalanceHalf != null) {
                    activity.unlockDramaDialog3.setKpEcpm(addBalanceHalf.toDouble())
                }
                activity.unlockDramaDialog3.setJlEcpm(addBalance.toDouble())
            }
        }
        // 弹框3的按钮与弹框2交叉使用同一组回调
        val doubleRunnable = Runnable {
            // Only the first click after a display reports track 51, because the saved record is
            // cleared below; later clicks find null and skip reporting.
            val trackData = activity.lastUnlockDramaDialog2ShowTrack50Data
            if (trackData != null) {
                val track51Data = DramaTrackReporter.Track51Data(trackData)
                track51Data.ecpm = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                DramaTrackReporter.trackTrack51Data(track51Data)
                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // The user type is read again at click time, not taken from the value captured before
            // the dialogs were set up.
            val userType = DataCenter.getInstance().redPocketAmount
            if (UserUtil.isUserType1102(userType) || UserUtil.isUserType1104(userType)) {
                //1102 1104刷激励
                watchVideoUnlock1102(activity, unLockEpisode, addBalance)
            } else {
                watchVideoUnlock(activity, unLockEpisode)
            }
        }
        activity.unlockDramaDialog2.setDoubleRunnable(doubleRunnable)
        activity.unlockDramaDialog3.setOpenRunnable(doubleRunnable)

        // The same instance goes to both fetchAdConfig callbacks, so any value one of them sets is
        // seen by the other.
        val flag = Ref.BooleanRef()
        val openRunnable = Runnable {
            // Null balances are passed on as empty strings here, unlike watchKPUnlock, which
            // receives addBalanceHalf as it is.
            DataCenter.getInstance().fetchAdConfig(
                WatchKpUnlockRunnableCallback(
                    flag,
                    activity,
                    redPocketAmount,
                    addBalance ?: "",
                    unLockEpisode,
                    kpEcpm,
                    addBalanceHalf ?: ""
                )
            )
        }
        activity.unlockDramaDialog2.setOpenRunnable(openRunnable)
        activity.unlockDramaDialog3.setDoubleRunnable(openRunnable)

        // 关闭按钮点击
        val closeRunnable = Runnable {
            // Any episode other than the first, including a null episodeIndex, fetches fresh
            // statistics before the close is handled.
            if (unLockEpisode.episodeIndex != 1) {
                DataCenter.getInstance().requestUserStatisticalData(
                    UnlockGuideTest5CloseLambda(activity, unLockEpisode)
                )
            } else {
                val userStatisticalData =
                    DataCenter.getInstance().dramaIndexByCache?.userStatisticalData
                // For episode 1, missing stats count as 0, so a user with no recorded adds is sent
                // to watchKPUnlock instead of leaving the page.
                if ((userStatisticalData?.totalAddTicketTimes ?: 0) == 0) {
                    watchKPUnlock(activity, kpEcpm, unLockEpisode, addBalanceHalf)
                } else {
                    activity.onBackPressed()
                }
            }
        }
        activity.unlockDramaDialog2.setCloseRunnable(closeRunnable)
        activity.unlockDramaDialog3.setCloseRunnable(closeRunnable)
        // Called last, so both dialogs already have all their runnables when this config request
        // is made.
        DataCenter.getInstance().fetchAdConfig(UnlockGuideTest5ResultLambda(flag, activity, unLockEpisode))
    }
}

/**
 * Does nothing when the activity has no dramaItem. Otherwise, 1102 and 1104 users go through
 * requestKpUnlock1102 with addBalanceHalf. Other users unlock directly with a positive kpEcpm, or
 * else request a kp ecpm first through WatchKpUnlockCallback.
 */
internal fun watchKPUnlock(
    activity: DramaPlayActivity,
    kpEcpm: Double,
    unLockEpisode: DramaItem.Episode,
    addBalanceHalf: String?
) {
    val dramaItem = activity.dramaItem
    if (dramaItem != null) {
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val prefix = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val separator = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val adSourceType = AInfoAdSourceType.SPLASH
        val logMessage = prefix + kpEcpm + separator + adSourceType + ""
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        UsageTracker2.recordSession()
        StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val summaryMessage = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + UsageTracker2.getSessionCount()
        // Shown before every branch below, and nothing in this function hides it again.
        activity.showLoading("")
        val userType = DataCenter.getInstance().redPocketAmount
        if (!UserUtil.isUserType1102(userType) && !UserUtil.isUserType1104(userType)) {
            // A kpEcpm of 0.0 or less takes the requestKpEcpm path instead of unlocking directly.
            if (kpEcpm > 0.0) {
                val presenter = activity.presenter
                // kpEcpm is sent as text, so 12.5 becomes "12.5"; episodeIndex!! throws if the
                // episode has no index.
                presenter.requestKpUnlock(
                    dramaItem,
                    dramaItem.currentEpisodeNo,
                    unLockEpisode.episodeIndex!!,
                    kpEcpm.toString(),
                    adSourceType.type,
                    UnlockGuideTest5WatchKPLambda1(activity)
                )
            } else {
                DataCenter.getInstance().requestKpEcpm(
                    WatchKpUnlockCallback(activity, dramaItem, unLockEpisode)
                )
            }
        } else {
            val presenter = activity.presenter
            // This path ignores the sign of kpEcpm and passes addBalanceHalf through, even when it
            // is null.
            presenter.requestKpUnlock1102(
                dramaItem,
                dramaItem.currentEpisodeNo,
                unLockEpisode.episodeIndex!!,
                addBalanceHalf,
                kpEcpm.toString(),
                adSourceType.type,
                UnlockGuideTest5WatchKPLambda3(activity)
            )
        }
    }
}
