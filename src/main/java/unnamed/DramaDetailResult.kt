/*
 * Controls a built drama detail page: its fragment, the current episode index, seeking, refresh,
 * scroll to top, back handling and teardown.
 */
package unnamed

import androidx.fragment.app.Fragment

interface DramaDetailResult {
    fun backRefresh()
    fun canBackPress(): Boolean
    fun destroy()
    fun getCurrentDramaIndex(): Int
    fun getFragment(): Fragment
    fun seekTo(progress: Int, totalProgress: Long)
    fun refresh()
    fun scrollToTop()
    fun setCurrentDramaIndex(index: Int)
}
