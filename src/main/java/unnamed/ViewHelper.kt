/*
 * Forwards a nullable view's detachment to ViewUtils2.removeFromParent, callable statically from
 * Java.
 */
package unnamed

import android.view.View

object ViewHelper {

    @JvmStatic
    fun removeFromParent(view: View?) = ViewUtils2.removeFromParent(view)
}
