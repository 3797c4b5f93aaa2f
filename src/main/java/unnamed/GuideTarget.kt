package unnamed

import android.view.View

/**
 * 引导高亮的目标：目标 View 及四周留白（左、上、右、下，像素）
 */
class GuideTarget(view: View, padding: IntArray) : ViewCornerConfig(view, padding)
