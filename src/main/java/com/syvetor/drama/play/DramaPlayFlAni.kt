/*
 * Looks up the animation FrameLayout in the play activity on each call, returning null when the
 * current layout lacks it.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R

class DramaPlayFlAni(private val activity: DramaPlayActivity) : (() -> FrameLayout?) {
    override fun invoke(): FrameLayout? =
        activity.findViewById(R.id.fl_drama_play_ani)
}
