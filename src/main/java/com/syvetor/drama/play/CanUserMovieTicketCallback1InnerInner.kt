/*
 * Sets the movie-ticket unlock tip on the activity's text view once the first unlocked-episode
 * count is known. It first writes a tip for the single target episode. When the balance bean lists
 * more than one unlocked episode, that tip is overwritten with either a first-last range or the
 * episode numbers in list order.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo3

/** 设置观影券解锁剧集的提示文案: 连续区间显示为首-尾, 否则逐个拼接 */
class CanUserMovieTicketCallback1InnerInner(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val addMovieTicketSuccessMovieTicketBalanceBean: UserInfo3?
) : (Int) -> Unit {
    override fun invoke(firstUnlockEpisode: Int) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + episode.episodeIndex + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
        // A null bean, a null list or a single entry keeps the single-episode tip written above.
        if (addMovieTicketSuccessMovieTicketBalanceBean != null && addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes != null && addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes.size > 1) {
            // Compares only the endpoints against firstUnlockEpisode - 1. For list [5, 6, 7] with
            // 3, 7 - 5 = 2 matches, so the range 5-7 is shown. With 4 it does not match, and the
            // per-episode branch is used.
            if ((addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes.get(
                    addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes.size - 1
                ) - addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes.get(
                    0
                )) == firstUnlockEpisode - 1
            ) {
                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes.get(0) + "-" + addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes.get(
                        addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes.size - 1
                    ) + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            } else {
                var tips = ""
                // Appends each unlocked episode number in list order.
                for (item in addMovieTicketSuccessMovieTicketBalanceBean.unlockedEpisodes) {
                    if (tips != "") {
                        tips += ""
                    }
                    tips += item
                }

                activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ) + tips + StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            }
        }
    }
}
