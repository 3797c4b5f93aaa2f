package unnamed

import com.alibaba.android.arouter.launcher.ARouter

/** Readies ARouter before a page jump: initialises it once if the start-up has not yet done so. */
object RouterHelper {
    @JvmStatic
    fun prepareJump() {
        ARouter.init(AppHelper.getApplication())
    }
}
