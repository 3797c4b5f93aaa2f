/*
 * Returns the RoundImageView with id cover_riv from the held item view; each invocation runs
 * findViewById again without caching the result.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda
import unnamed.ZeroArgFunction

internal class CoverRivFinder(
    private val itemView: View
) : Lambda<RoundImageView>(0), ZeroArgFunction<RoundImageView> {
    override fun invoke(): RoundImageView {
        return itemView.findViewById(R.id.cover_riv)
    }
}
