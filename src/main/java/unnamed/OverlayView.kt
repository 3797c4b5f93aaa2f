/*
 * Defines the contract for an overlay tied to an Activity: attaching and detaching per activity,
 * showing, hiding or dismissing it, setting its text, applying JSON properties and reporting
 * events by category and action ID.
 */
package unnamed

import android.app.Activity
import org.json.JSONObject

interface OverlayView {

    fun show(activity: Activity)

    fun hide()

    fun attachTo(activity: Activity)

    fun isAttachedTo(activity: Activity): Boolean

    fun dismiss()

    fun detachFrom(activity: Activity)

    fun setTitle(title: String)

    fun setMessage(message: String)

    fun isShowing(): Boolean

    fun showWithMessage(activity: Activity, message: String)

    fun updateWith(activity: Activity, propertiesMap: JSONObject?)

    fun reportEvent(category: Int, actionId: Int, label: String)

    fun removeByActivityName(name: String)
}
