/*
 * Returns ViewBounds' array for a view, or null for a null view.
 */
package unnamed

import android.view.View

object ViewLocationUtil {

    @JvmStatic
    fun getLocation(view: View?): IntArray? = view?.let { ViewBounds.getBounds(it) }
}
