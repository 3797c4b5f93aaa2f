/*
 * Finds the view with id cover_bg_v inside the item view.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda

/**
 * 封面背景
 */
class DramaInnerBuyFragmentBInnerBuyDramaHolderCoverBgV(@JvmField val itemView: View) :
    Lambda<View?>(0), () -> View? {
    /**
     * Searches on every call and yields null when that id is absent.
     */
    override fun invoke(): View? = itemView.findViewById<View>(
        R.id.cover_bg_v)
}
