package unnamed

import android.app.Activity
import com.blankj.utilcode.util.LogUtils

/** Logs a step of the main flow under the name of the activity it runs on. */
object ActivityStringHandler {
    @JvmStatic
    fun handle(activity: Activity, message: String) {
        LogUtils.d(activity.localClassName, message)
    }
}
