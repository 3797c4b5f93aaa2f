/*
 * onStart fills the two description texts from title and message and, when userInfo is set, the
 * formatted award and total balance. Either button reads the red pocket image's bounds, dismisses
 * the dialog, and then hands those bounds to its callback. The setters only store the callbacks,
 * so set them before the dialog is shown.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

/**
 * The main screen's new-user red pocket result: the award and balance of [userInfo], [title] and [message];
 * its go and close buttons hand the red pocket's screen bounds to [grantCallback] and [denyCallback].
 */
class NewUserRedPocketSuccessDialog(context: Context) :
    NavBarColor000000Dialog(context, R.style.drama_common_animation_dialog2) {

    var userInfo: UserInfo? = null
    var isLoaded = false
    var title: String? = null
    var message: String? = null
    var grantCallback: ((IntArray?, IntArray?) -> Unit)? = null
    var denyCallback: ((IntArray?, IntArray?) -> Unit)? = null

    fun setOnGoCallback(callback: (IntArray?, IntArray?) -> Unit) {
        grantCallback = callback
    }

    fun setOnCloseCallback(callback: (IntArray?, IntArray?) -> Unit) {
        denyCallback = callback
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_new_user_red_pocket_success_dialog_v2

    override fun init() {
        super.init()
        setCancelable(true)
        // Back closes the dialog without going through onButton, and taps outside do nothing.
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.iv_close)?.setOnClickListener { onButton(denyCallback) }
        findViewById<View>(R.id.iv_go)?.setOnClickListener { onButton(grantCallback) }
    }

    private fun onButton(callback: ((IntArray?, IntArray?) -> Unit)?) {
        // Bounds are taken before dismiss. If the image view is missing, the callback gets null
        // for both arguments; otherwise it gets the same array twice.
        val location = findViewById<View>(R.id.iv_red_pocket)?.let { ViewBounds.getBounds(it) }
        dismiss()
        callback?.invoke(location, location)
    }

    /**
     * Texts are refilled on every start, so values changed before a later show are picked up.
     */
    override fun onStart() {
        super.onStart()
        findViewById<TextView>(R.id.tv_balance_num_desc)?.text = title
        findViewById<TextView>(R.id.tv_total_balance_desc)?.text = message
        userInfo?.let {
            findViewById<TextView>(R.id.tv_balance_num)?.text = DecimalUtils.formatNumber(it.awardBalance)
            findViewById<TextView>(R.id.tv_total_balance_num)?.text = DecimalUtils.formatNumber(it.totalBalance)
        }
    }
}
