/*
 * Rewarded-ad listener that turns the outcome of an unlock ad into an unlock request to the
 * presenter for one episode. When the ad closes, it reads the ad's ecpm and source type,
 * increments the UsageTracker2 daily counter and shows loading. It then picks a balance-based or
 * an ad-based unlock depending on the red-pocket user type. Loading is hidden when the ad loads or
 * fails. A failed ad still requests an ad unlock, tagged with the error source type.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UsageTracker2

// 激励视听监听
class UnlockDramaAdListener(private val activity: DramaPlayActivity, private val episode: DramaItem.Episode,private val addBalance: String?): CPOnSPage.PageListener() {

    override fun onAdClosed() {
        super.onAdClosed()
        // Both activity.dramaItem and drama must be non-null; otherwise closing the ad increments
        // no counter, shows no loading and requests no unlock.
        activity.dramaItem?.let { data ->
            drama?.let { ad ->
                val ecpm = ad.adData.ecpm.toString()
                // A null source type falls back to platform id 1.
                val adPlatformId = ad.adData.sourceType?.type ?: 1
                val adSourceLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adSourceInfo = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adPlatformId + ""
                val appMetrica = UsageTracker2.instance
                appMetrica.incrementDailyCounter()
                val incrementUnusedCounterName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var incrementUnusedCounterSong = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                incrementUnusedCounterSong += appMetrica.getDailyCounter()
                val checkUnusedVariable = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                activity.showLoading(checkUnusedVariable)

                val loadSomeName = DataCenter.getInstance().getRedPocketAmount()
                // User types 1103 and 1106, judged from the red-pocket amount, unlock with
                // addBalance and HideLoadingOnAdClosed1; every other type unlocks by ad with
                // HideLoadingOnAdClosed2.
                if (UserUtil.isUserType1103(loadSomeName) || UserUtil.isUserType1106(loadSomeName)) {
                    activity.presenter.unlockEpisodeWithBalance(
                        data,
                        data.currentEpisodeNo,
                        episode.episodeIndex.toInt(),
                        addBalance, ecpm, adPlatformId, HideLoadingOnAdClosed1(activity)
                    )
                } else {
                    activity.presenter.unlockEpisodeByAd(
                        data,
                        data.currentEpisodeNo,
                        episode.episodeIndex.toInt(),
                        ecpm, adPlatformId, HideLoadingOnAdClosed2(activity)
                    )
                }
            }
        }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        activity.hideLoading()
    }

    override fun onAdFailed(msg: String?) {
        super.onAdFailed(msg)
        // Loading is hidden first, then the daily counter is incremented as on close, and the
        // unlock is requested with an empty ecpm and the ERROR source type.
        activity.hideLoading()
        val appMetrica = UsageTracker2.instance
        appMetrica.incrementDailyCounter()
        val checkUnusedName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val checkUnusedVariable = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val incrementUnusedCounterSong = checkUnusedVariable +  appMetrica.getDailyCounter()
        activity.dramaItem?.let { data ->
            activity.presenter.unlockEpisodeByAd(
                data,
                data.currentEpisodeNo,
                episode.episodeIndex.toInt(),
                "", AInfoAdSourceType.ERROR.type, AdFailedNoop
            )
        }
    }
}
