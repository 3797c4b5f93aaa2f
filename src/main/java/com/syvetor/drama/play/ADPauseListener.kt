package com.syvetor.drama.play

/** Told when the pause ad shown over the player pauses and resumes the page. */
interface ADPauseListener {
    fun onPause()
    fun onResume()
}
