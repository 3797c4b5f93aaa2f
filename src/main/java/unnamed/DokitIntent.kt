/*
 * Carries what is needed to open a DoKit view: the target view class, host activity, optional
 * extras, a tag and a launch mode that defaults to single instance.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

import com.didichuxing.doraemonkit.kit.core.DoKitViewLaunchMode

data class DokitIntent(
  //  目标
    var targetClass: Class<out DokitViewBase>,
    var activity: Activity = Activity(),
    // 传值
    var bundle: Bundle? = null,
    // 唯一标示
    var tag: String = "",
    // 打开方式
    var mode: DoKitViewLaunchMode = DoKitViewLaunchMode.SINGLE_INSTANCE){
}
