/*
 * Acts as a one-argument callback: given a source string, it asks the activity's presenter to
 * unlock one episode of a drama. The request is tagged with the splash ad source type and carries
 * a follow-up callback built from the same activity.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType

import unnamed.DramaItem
import unnamed.StringDecoder

class WatchKpUnlockCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode,
) : Function1<String, Unit> {
    override fun invoke(source: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val trackLocation =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + source
        // The current episode number is read from the drama item when the callback runs. The
        // target index is the episode's episodeIndex narrowed with toInt, so a value beyond the
        // Int range would wrap.
        activity.presenter.requestUnlockEpisode(
            dramaItem,
            dramaItem.getCurrentEpisodeNo(),
            unLockEpisode.episodeIndex.toInt(),
            source,
            AInfoAdSourceType.SPLASH.type,
            UnlockGuideTest5WatchKPLambda2(activity)
        )
    }
}
