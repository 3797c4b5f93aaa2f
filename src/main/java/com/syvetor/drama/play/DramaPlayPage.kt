package com.syvetor.drama.play

/** The page a balance view is shown on. */
enum class DramaPlayPage {
    MOVIE
}
