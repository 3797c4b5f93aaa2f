package unnamed

import android.view.View

object ViewBounds {

    /**
     * 获取 View 的位置和尺寸信息
     *
     * @return [x, y, width, height] - 相对于窗口的坐标和尺寸，如果 View 尺寸为 0 则返回 null
     */
    fun getBounds(view: View): IntArray? {
        val location = IntArray(2)
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            return intArrayOf(location[0], location[1], view.width, view.height)
        }
        return null
    }
}
