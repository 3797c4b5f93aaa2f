/*
 * isInvalid returns true at once on null, and otherwise passes the fragment twice to
 * isFragmentGone.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentUtil {
    /** [fragment] 已不可用：为空、未添加、已分离，或其 Activity 已销毁 */
    @JvmStatic
    fun isInvalid(fragment: Fragment?): Boolean = fragment == null || isFragmentGone(fragment, fragment)
}
