package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Hands the episode the user picks on a Kuaishou player page to the app's callback. */
class PageInteractAdapter(
    private val callback: GZKsContentPage.PageInteractCallback,
    private val loader: DramaKSLoader,
) : KsTubePage.PageInteractListener {
    fun onEpisodeSelected(episode: KSTubeChannelData?) {
        DramaKSLoader.toDramaItem(episode)?.let { callback.onEpisodeSelected(it) }
    }
}
