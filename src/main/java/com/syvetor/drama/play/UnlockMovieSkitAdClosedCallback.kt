/*
 * Ignores the ad-closed flag, and is a singleton because it keeps no state.
 */
package com.syvetor.drama.play

internal object UnlockMovieSkitAdClosedCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // 广告关闭后不做处理
    }
}
