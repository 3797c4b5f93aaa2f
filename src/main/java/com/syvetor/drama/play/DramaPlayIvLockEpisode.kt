/*
 * Looks up the lock-episode view in the play activity on each call, or returns null.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R

class DramaPlayIvLockEpisode(private val activity: DramaPlayActivity) : (() -> View?) {
    override fun invoke(): View? = activity.findViewById(R.id.iv_drama_play_lock_episode)
}
