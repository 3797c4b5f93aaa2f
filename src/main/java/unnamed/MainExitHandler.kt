/*
 * Holds a nullable targetView and an offset, exposed to Java as fields.
 */
package unnamed

import android.view.View

class MainExitHandler(@JvmField val targetView: View?, @JvmField val offset: Int)
