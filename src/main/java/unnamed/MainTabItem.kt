/*
 * Describes one tab that wraps a Fragment, with a title, text colours, icons and state flags. The
 * extra properties are aliases with no storage of their own. tabTitle maps to title,
 * tabTitleSelectColor to selectedTextColor, and imgSelect to selectedIcon. tabTitleNormalColor and
 * unselectedTextColor both map to normalTextColor, and imgUnselect and unselectedIcon both map to
 * normalIcon, so writing one alias changes the others.
 */
package unnamed

import androidx.fragment.app.Fragment

class MainTabItem(private val fragment: Fragment) {
    var title: String? = null
    var selectedTextColor: Int = 0
    var normalTextColor: Int = 0
    var selectedIcon: Int = 0
    var normalIcon: Int = 0
    var isSelected: Boolean = false
    var isIndicatorEnabled: Boolean = false
    var showRedNotify: Boolean = false

    fun getFragment(): Fragment = fragment

    var tabTitle: String?
        get() = title
        set(value) {
            title = value
        }

    var tabTitleSelectColor: Int
        get() = selectedTextColor
        set(value) {
            selectedTextColor = value
        }

    var tabTitleNormalColor: Int
        get() = normalTextColor
        set(value) {
            normalTextColor = value
        }

    var unselectedTextColor: Int
        get() = normalTextColor
        set(value) {
            normalTextColor = value
        }

    var imgSelect: Int
        get() = selectedIcon
        set(value) {
            selectedIcon = value
        }

    var imgUnselect: Int
        get() = normalIcon
        set(value) {
            normalIcon = value
        }

    var unselectedIcon: Int
        get() = normalIcon
        set(value) {
            normalIcon = value
        }
}
