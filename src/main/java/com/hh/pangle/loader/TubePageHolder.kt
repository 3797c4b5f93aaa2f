package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou drama player page, handed out as the app's content page. */
class TubePageHolder(private val page: KsTubePage?) : GZKsContentPage.ContentPage {
    override fun getFragment(): Fragment? = page?.fragment
}
