/*
 * Returns the RadarRedPacketsView found under id double_it_red_envelope_view2, repeating the
 * activity lookup on each invoke.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.ZeroArgFunction

/**
 * 内部使用，类似 lambda
 */
class LargeRebateViewProvider(private val activity: DramaPlayActivity) : ZeroArgFunction<RadarRedPacketsView> {
    override fun invoke(): RadarRedPacketsView {
        return activity.findViewById(R.id.double_it_red_envelope_view2)
    }
}
