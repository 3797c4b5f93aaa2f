/*
 * Shows the shared overlay whenever a matching activity resumes. All other lifecycle callbacks do
 * nothing. An activity matches if the overlay is already attached to it, or if it is a
 * BaseTitleBarActivity whose class name contains a decoded marker string, compared without regard
 * to case.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity

class ActivityLifecycleObserver(private val overlayView: OverlayView) : Application.ActivityLifecycleCallbacks {

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // 判断正确的Activity
        if (overlayView.isAttachedTo(activity)) {
            overlayView.show(activity)
        } else if (activity is BaseTitleBarActivity) {
            val name = activity.javaClass.name
            if (name.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ignoreCase = true)) {
                overlayView.show(activity)
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
}
