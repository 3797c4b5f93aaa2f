/*
 * Listens to a rewarded ad that unlocks a drama episode. Load success or failure is reported
 * through onResult, and a failure is also passed to the presenter's ticket listener. Showing the
 * ad refreshes the balance. Closing it unlocks the episode either directly or with the ad's
 * details attached. After load and show, an operate-mode lookup runs with a follow-up callback.
 */
package com.syvetor.drama.play

import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.util.OperateModeUtil
import unnamed.AdEventListener2
import unnamed.AdDisplayManager
import unnamed.DramaItem
import unnamed.OneArgFunction
import unnamed.StringDecoder

class WatchUnlockMovieSkitAdCallback(
    private val onResult: OneArgFunction<Boolean, Unit>,
    private val presenter: DramaPlayPresenter,
    private val index: Int,
    private val episode: DramaItem.Episode,
    private val adManager: AdDisplayManager,
    private val tipText: String,
    private val drama: DramaItem,
) : AdEventListener2() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // onResult gets true here and false in onAdFailed.
        onResult.invoke(true)
        OperateModeUtil.getInstance().getOperateMode(UnlockMovieSkitAdLoadedCallback(adManager, presenter))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // An empty tipText means a plain unlock. Otherwise the unlock carries the tip, the ad unit
        // id and the reward-video source type, and its result goes to
        // UnlockMovieSkitAdClosedCallback.
        if (TextUtils.isEmpty(tipText)) {
            val episodeIndex: Int = episode.episodeIndex
            presenter.unlockEpisode(drama, index, episodeIndex)
        } else {
            val episodeIndex: Int = episode.episodeIndex
            presenter.unlockEpisodeWithAd(
                drama,
                index,
                episodeIndex,
                tipText,
                adManager.adData.adUnitId.toString(),
                AInfoAdSourceType.REWARD_VIDEO.type,
                UnlockMovieSkitAdClosedCallback
            )
        }
    }

    override fun onAdFailed(error: String?) {
        super.onAdFailed(error)
        onResult.invoke(false)
        // When ticketListener is null, onResult is the only failure report.
        presenter.ticketListener
            ?.addMovieTicketError(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                index,
                episode
            )
    }

    override fun onAdShowed() {
        super.onAdShowed()
        presenter.refreshBalance()
        OperateModeUtil.getInstance().getOperateMode(UnlockMovieSkitAdShowedCallback(presenter))
    }
}
