/*
 * Final step of the chain for when a movie ticket cannot be used. invoke may first report a
 * popup-close event for test-group users with no added tickets. It then shows the unlock dialog
 * directly to members, storing and reporting a tracking record first. Non-members are handed to
 * the operate-mode lookup instead. The companion holds helpers for the unlock flow: a check for
 * whether a forced video view is due, two add-balance requests with different callbacks, and two
 * watch-video unlock entries.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.DramaTrackReporter
import unnamed.StringDecoder
import unnamed.UsageTracker2
import unnamed.UserProfileData

/** 会员用户直接展示解锁弹窗, 其他用户按运营模式处理 */
class CanNotUserMovieTicketCallback4InnerInner(
    private val userStatisticalData: UserProfileData.UserStatistics,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode,
) : (Boolean) -> Unit {
    override fun invoke(withdrawGuideTestGroup: Boolean) {
        // Uses the statistics passed down the chain, not the DataCenter cache. This tracking does
        // not return early, so both members and non-members continue below.
        if (withdrawGuideTestGroup && userStatisticalData.totalAddTicketTimes == 0) {
            DramaStatTracker.trackPopupClose(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ),
                activity.dramaItem
            )
        }
        if (isMemberUser) {
            val data =
                DramaTrackReporter.TrackData()
            // Read from the DataCenter cache, not from the userStatisticalData passed in, so it
            // can differ from the count tested above.
            val totalAddTicketTimes =
                DataCenter.getInstance().userProfile?.userStatisticalData?.totalAddTicketTimes
            data.apply {
                this.dramaItem = activity.dramaItem
                this.moduleName = activity.moduleName
                this.moduleOrder = activity.moduleOrder
                this.searchKeywords = activity.searchKeywords
                this.popName = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
                // Next add-ticket count: 3 recorded gives 4. A missing profile or count gives 2,
                // as if one had been recorded.
                this.number = (totalAddTicketTimes ?: 1) + 1
            }

            // Stored on the activity as the latest dialog-show record before it is reported.
            activity.lastUnlockDramaDialogShowTrack50Data = data
            DramaTrackReporter.trackTrack50Data(data)

            // Members go straight to the unlock dialog, with no operate-mode lookup.
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                3
            )
        } else {

            // Non-members: CanNotUserMovieTicketTypeLambda receives the operate mode along with
            // the activity and episode, and chooses the unlock path from there.
            OperateModeUtil.getInstance().getOperateMode(
                CanNotUserMovieTicketTypeLambda(
                    activity, unLockEpisode
                )
            )
        }
    }

    companion object {
        /** 累计加票次数与当日计数达到强制看视频的区间时返回 true */
        internal fun checkWatchVideo(fastAdConfig: UserProfileData.FastAdConfig?): Boolean {
            // Returns false when fastAdConfig or its forceViewAdIntervalTimes is null. Only the
            // nested branch below can return true.
            fastAdConfig?.apply {
                if (forceViewAdIntervalTimes == null) {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + forceViewAdIntervalTimes + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                } else {
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + forceViewAdIntervalTimes + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    "" + forceViewAdStartRedPacketIndex + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    val totalAddTicketTimes =
                        DataCenter.getInstance().userProfile?.userStatisticalData?.totalAddTicketTimes
                    // Same next-count rule as in invoke: a null count gives 2, and 5 gives 6.
                    val totalAddTicketTimesCache = (totalAddTicketTimes ?: 1) + 1
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + totalAddTicketTimesCache + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                    // Below the start index the result is false, and the daily counter is never
                    // read. For example, with a start of 3, a next count of 2 returns false, while
                    // 3 or more goes on to the daily check.
                    if (totalAddTicketTimesCache >= forceViewAdStartRedPacketIndex) {
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        val dayRecordCount =
                            UsageTracker2.getDailyCounter()
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ) + dayRecordCount
                        // The threshold is start + interval - 1. With start 3 and interval 2, a
                        // daily count of 4 or more returns true, and 3 falls through to false.
                        if (dayRecordCount >= forceViewAdStartRedPacketIndex + forceViewAdIntervalTimes - 1) {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + forceViewAdIntervalTimes + StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            return true
                        } else {
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            ) + forceViewAdIntervalTimes + StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        }
                    } else {
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    }
                }
            }
            return false
        }

        /**
         * Requests the added balance and lets UnlockDramaGuideCallback continue with the activity
         * and episode. unLockDramaGuideTest6 differs only in passing UnlockDramaConfigCallback.
         */
        internal fun unLockDramaGuideTest5(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode
        ) {
            DataCenter.getInstance()
                .getAddBalance(
                    UnlockDramaGuideCallback(
                        activity, episode
                    )
                )
        }

        internal fun unLockDramaGuideTest6(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode
        ) {
            DataCenter.getInstance()
                .getAddBalance(
                    UnlockDramaConfigCallback(
                        activity, episode
                    )
                )
        }

        /** 看视频解锁 */
        internal fun watchVideoUnlock(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode
        ) {
            // Does nothing, not even the loading animation, when the activity has no drama item.
            // The loading is shown before the request, and WatchVideoUnlockCallback receives the
            // activity for handling the result.
            activity.dramaItem?.let { item ->
                activity.showLoadingWithAni()
                activity.presenter.unlockByWatchVideo(
                    item,
                    item.currentEpisodeNo,
                    episode,
                    WatchVideoUnlockCallback(activity)
                )
            }
        }

        internal fun watchVideoUnlock1102(
            activity: DramaPlayActivity,
            episode: DramaItem.Episode,
            lastFreeEpisodeTypeCache: String?
        ) {
            activity.dramaItem?.let { item ->
                activity.showLoadingWithAni()
                // Same as watchVideoUnlock, except that it passes lastFreeEpisodeTypeCache (which
                // may be null) first and uses WatchVideoUnlock1102Callback.
                activity.presenter.unlockByWatchVideo1102(
                    lastFreeEpisodeTypeCache, item,
                    item.currentEpisodeNo, episode, WatchVideoUnlock1102Callback(
                        activity
                    )
                )
            }
        }
    }
}
