package unnamed

import android.app.Activity

import com.syvetor.basis.base.dialog.AnimationDialog

import com.syvetor.drama.R

abstract class AnimationDialog2(
        activity: Activity
) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    var clickListener: UserInfo3? = null

    var grantCallback: ((IntArray, IntArray) -> Unit)? = null

    var denyCallback: ((IntArray, IntArray) -> Unit)? = null
}
