/*
 * Abstract animated dialog built on AnimationDialog with a fixed style, whose layout comes from
 * subclasses through getLayoutId. init runs initViews, onInitView and onCreate in that order. show
 * wraps super.show between onPrepareShow and onShow. callDismiss runs onDismiss and then
 * dismissWithResult, which reaches the base dismissal. setUserInfo and setClickListener share
 * clickListener, which ticketInfo and movieTicketInfo read back, and the three dismiss-style
 * setters all write denyCallback.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup

import com.syvetor.basis.base.dialog.AnimationDialog

import com.syvetor.drama.R

abstract class AnimationDialog2(
        activity: Activity
) : AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    /**
     * JvmName renames the generated setter so it does not clash on the JVM with the explicit
     * setClickListener method; the same holds for grantCallback and setGrantCallback.
     */
    @set:JvmName("clickListenerValue")
    var clickListener: UserInfo3? = null

    @set:JvmName("grantCallbackValue")
    var grantCallback: ((IntArray?, IntArray?) -> Unit)? = null

    @set:JvmName("denyCallbackValue")
    var denyCallback: ((IntArray?, IntArray?) -> Unit)? = null

    val ticketInfo: UserInfo3? get() = clickListener

    val movieTicketInfo: UserInfo3? get() = clickListener

    private var ani: ViewGroup? = null
    private var dramaItem: DramaItem? = null

    fun setUserInfo(value: UserInfo3?) { clickListener = value }

    fun setAni(value: ViewGroup?) { ani = value }

    fun setDramaItem(value: DramaItem?) { dramaItem = value }

    private var singleAmount: String? = null

    fun setSingleAmount(value: String?) { singleAmount = value }

    fun setClickListener(value: UserInfo3?) { clickListener = value }

    fun setGrantCallback(value: ((IntArray?, IntArray?) -> Unit)?) { grantCallback = value }

    fun setDismissCallback(value: ((IntArray?, IntArray?) -> Unit)?) { denyCallback = value }

    fun setISeeCallback(value: ((IntArray?, IntArray?) -> Unit)?) = setDismissCallback(value)

    fun setCompletionCallback(value: ((IntArray?, IntArray?) -> Unit)?) = setDismissCallback(value)

    abstract fun getLayoutId(): Int

    override fun getLayoutResource(): Int = getLayoutId()

    open fun initViews() {}

    open fun onInitView() {}

    open fun onCreate() {}

    override fun init() {
        initViews()
        onInitView()
        onCreate()
    }

    open fun onPrepareShow() {}

    open fun onShow() {}

    override fun show() {
        onPrepareShow()
        super.show()
        onShow()
    }

    open fun onDismiss() {}

    open fun dismissWithResult() = super.callDismiss()

    override fun callDismiss() {
        onDismiss()
        dismissWithResult()
    }
}
