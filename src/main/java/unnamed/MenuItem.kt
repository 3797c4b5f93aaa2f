/*
 * Describes one menu entry by icon and string resource IDs and a sort order; implementers must
 * supply onItemShown, while onClick defaults to doing nothing and canShow to true.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface MenuItem {

    @get:DrawableRes
    val icon: Int

    @get:StringRes
    val name: Int

    val order: Int

    @Deprecated("")
    fun onClick(context: Context?) {}

    fun canShow(activity: Activity): Boolean {
        return true
    }

    fun onItemShown(context: Context?)
}
