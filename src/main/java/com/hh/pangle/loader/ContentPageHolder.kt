package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou content page, handed out as the app's content page. */
class ContentPageHolder(private val page: KsContentPage?) : GZKsContentPage.ContentPage {
    override fun getFragment(): Fragment? = page?.fragment
}
