package com.syvetor.drama.main

/** The main screen's tab styles. */
object Configs {
    const val DRAMA_STYLE_WITHDRAW_GUIDE = 1
    const val DRAMA_STYLE_LOTTERY = 2
    const val DRAMA_STYLE_MISSION = 3
}
