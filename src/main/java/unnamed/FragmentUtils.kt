package unnamed

import android.app.Activity

import androidx.fragment.app.Fragment

/**
 * Returns true when [target] is missing, has no activity, its activity is destroyed,
 * or it is detached or not added.
 */
fun isFragmentGone(fragment: Fragment, target: Fragment?): Boolean {
    if (target == null) {
        return true
    }

    val activity: Activity? = target.activity
    if (activity == null) {
        return true
    }

    if (activity.isDestroyed) {
        return true
    }

    return target.isDetached || !target.isAdded
}
