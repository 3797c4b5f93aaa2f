/*
 * Finds the desc_tv TextView inside the held item view, running findViewById again each time
 * invoke is called.
 */
package com.syvetor.drama.view

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import kotlin.jvm.internal.Lambda
import unnamed.ZeroArgFunction

internal class DescTvFinder(
    private val itemView: View
) : Lambda<TextView>(0), ZeroArgFunction<TextView> {
    override fun invoke(): TextView {
        return itemView.findViewById(R.id.desc_tv)
    }
}
