/*
 * Returns the cover_bg_v view from the held item view, repeating the findViewById lookup on every
 * invocation.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda
import unnamed.ZeroArgFunction

internal class CoverBgVFinder(
    private val itemView: View
) : Lambda<View>(0), ZeroArgFunction<View> {
    override fun invoke(): View {
        return itemView.findViewById(R.id.cover_bg_v)
    }
}
