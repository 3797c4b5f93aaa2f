/*
 * Abstract MenuItem base that fixes defaults subclasses may override: isFullScreen is false and
 * order is 9. activity always returns null, and startUniversalActivity does nothing. canShow and
 * onClick only delegate to MenuItem, and enabled is a mutable flag that nothing here reads.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.didichuxing.doraemonkit.kit.core.BaseFragment

abstract class BaseKit : MenuItem {
    fun startUniversalActivity(
        fragmentClass: Class<out BaseFragment>,
        context: Context?,
        bundle: Bundle? = null,
        isSystemFragment: Boolean = false
    ) {
    }

    open val isFullScreen: Boolean
        get() = false

    var enabled: Boolean = true

    val activity: Activity?
        get() = null

    open val kitName: String
        get() = ""

    override fun canShow(activity: Activity): Boolean {
        return super.canShow(activity)
    }

    @Deprecated("")
    override fun onClick(context: Context?) {
        super.onClick(context)
    }

    override val order: Int
        get() = 9
}
