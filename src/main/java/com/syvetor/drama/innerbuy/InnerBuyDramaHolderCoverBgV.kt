/*
 * Looks up the cover_bg_v view inside the given item view on every call, with no caching; yields
 * null when absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

class InnerBuyDramaHolderCoverBgV(private val targetItemView: View) : Function0<View?> {
    override fun invoke(): View? {
        return targetItemView.findViewById(R.id.cover_bg_v)
    }
}
