/*
 * Besides lifecycle steps, it covers child attachment, back presses answered with a Boolean, and
 * position changes.
 */
package unnamed

/**
 * 调试浮窗的生命周期
 */
interface DokitViewCallbacks {
    fun onCreate()
    fun onChildAttached(dokitView: DokitViewBase?)
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onBackPressed(): Boolean
    fun onPositionChanged(x: Int, y: Int)
}
