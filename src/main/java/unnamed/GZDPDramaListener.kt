/*
 * Base class for drama player listeners. Every callback is open with an empty or default body, so
 * a subclass overrides only what it needs. Four detail-page callbacks forward to the older video
 * callbacks: onVideoCompletion, onVideoPlay, onVideoPause and onVideoSeekTo. The first three pass
 * a null map. shouldLockEpisode returns false unless overridden, so no episode is locked by
 * default.
 */
package unnamed

import com.bytedance.sdk.dp.DPDrama

abstract class GZDPDramaListener {

    /**
     * Handed to onAdUnlockRequest; the listener calls it once the unlock reward has arrived.
     */
    interface AdCallback {
        fun onDramaRewardArrived()
    }

    open fun onEpisodeChange(sibEpisode: Int, map: Map<String, Any>?) {
    }

    open fun onVideoPause(map: Map<String, Any>?) {
    }

    open fun onAdUnlockRequest(drama: DramaInfo?, callback: AdCallback?, map: Map<String, Any>?) {
    }

    open fun onDPVideoPlay(videoParams: Map<String, Any>?) {
    }

    open fun onVideoResume(videoParams: Map<String, Any>?) {
    }

    open fun onVideoCompleted(videoParams: Map<String, Any>?) {
    }

    open fun shouldLockEpisode(drama: DramaInfo?, episodeIndex: Int, map: Map<String, Any>?): Boolean = false

    open fun onSeek(index: Int, position: Long) {
    }

    // The drama detail page's events, as the drama loader hands them on.
    open fun onDramaDetailInit() {}
    open fun onDramaDetailError(code: Int, msg: String?) {}
    open fun onUnlockFinish(status: Int, episodes: List<String?>?, info: Map<String?, Any?>?) {}
    /**
     * Overriding only onVideoCompleted also catches this call, unless a subclass overrides this
     * one too; the episode id is dropped.
     */
    open fun onVideoCompletion(episodeId: String?) = onVideoCompleted(null)
    open fun onVideoError(episodeId: String?) {}
    open fun onVideoUnlockAuthorityIntercept(episodeId: String?, current: Int) {}
    open fun onVideoUnlockPayIntercept(episodeId: String?, current: Int) {}
    /**
     * The episode id and index are dropped, so onDPVideoPlay cannot tell which episode started.
     */
    open fun onVideoPlay(episodeId: String?, current: Int) = onDPVideoPlay(null)
    open fun onVideoPause(episodeId: String?, current: Int) = onVideoPause(null)
    open fun onVideoPrepare(episodeId: String?, current: Int) {}
    /**
     * The episode index current becomes onSeek's index and the position passes unchanged; the
     * episode id is dropped.
     */
    open fun onVideoSeekTo(episodeId: String?, current: Int, position: Long) = onSeek(current, position)
    open fun onVideoPreLoad(episodeId: String?, index: Int) {}
    open fun onEventEnterDetail(drama: DPDrama?, currentPlayIndex: Int, title: String?) {}
    open fun onDramaInfoChanged(drama: DPDrama?, extra: Map<String?, Any?>?) {}
    open fun onVideoPlayProgress(episodeId: String?, index: Int, current: Long, duration: Long) {}
    open fun onAdShow(adParams: Map<String, Any>?, duration: Long, fullScreenTime: Long) {}
    open fun onAdClose(adParams: Map<String, Any>?) {}
    open fun onAdClick(adParams: Map<String, Any>?) {}
    open fun onClosePlayer(position: Long, duration: Long) {}
    open fun onHideComment() {}
    open fun onEventEnterSubscribe(drama: DPDrama?, title: String?) {}
    open fun onEventEnterRecharge(drama: DPDrama?, episodeId: String?, index: Int) {}
    open fun onShowSubscribeDialog(drama: DPDrama?, title: String?) {}
    open fun onVideoMenuClick(episodeId: String?, index: Int) {}
    open fun onAdComplete(adParams: Map<String, Any>?) {}
}
