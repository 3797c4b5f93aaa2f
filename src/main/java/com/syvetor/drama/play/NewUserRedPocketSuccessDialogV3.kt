/*
 * Shows a full-screen reward-success dialog for a new-user red pocket, built from the layout
 * returned by getLayoutResource. Callers store an AdResult before showing, and onStart copies its
 * awardBalance into the success view. Both the view's close and go actions log a popup click, open
 * the withdraw guide, stop the animation, dismiss, and then post StatusHolder(1) on EventBus 300
 * ms later. The back key takes a similar path but posts that event at once.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import org.greenrobot.eventbus.EventBus
import unnamed.AdResult
import unnamed.DramaItem
import unnamed.DramaStatTracker
import unnamed.MainThreadPoster
import unnamed.StatusHolder
import unnamed.StringDecoder

/**
 * 新人红包领取奖励成功弹窗V3
 */
class NewUserRedPocketSuccessDialogV3(
    var activity: Activity
) : NavBarColor000000Dialog(
    activity,
    R.style.drama_common_animation_dialog2
) {

    /**
     * Set once in init and used null-safely afterwards, so a layout without success_View makes
     * every step that touches it a no-op.
     */
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    /**
     * 绑定一个领取奖励结果实体
     */
    var receiveAwardBean: AdResult? = null

    override fun getLayoutResource(): Int = R.layout.gz_drama_new_user_red_pocket_success_dialog_v3

    override fun init() {
        super.init()

        setCancelable(true)
        // The back key can cancel the dialog, but a tap outside it cannot.
        setCanceledOnTouchOutside(false)
        
        weakNetEarnNewUserRedPocketSuccessView = findViewById(R.id.success_View)
        weakNetEarnNewUserRedPocketSuccessView?.apply {
            // The close and go handlers run the same steps, so a change to one should be mirrored
            // in the other.
            setOnCloseListener {
                DramaStatTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                DramaRouterPath.openWithdrawCheckGuide(activity, true)
                this.stopAnimation()
                this@NewUserRedPocketSuccessDialogV3.dismissWeakNetEarnNewUserRedPocketSuccessView()
                // The event goes out 300 ms after dismiss on the main thread, so subscribers react
                // once the dialog is already closing.
                MainThreadPoster.postDelayed( { EventBus.getDefault().post(StatusHolder(1)) },300)
            }
            setOnGoListener {
                DramaStatTracker.trackPopupClick(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    null
                )
                DramaRouterPath.openWithdrawCheckGuide(activity, true)
                this.stopAnimation()
                this@NewUserRedPocketSuccessDialogV3.dismissWeakNetEarnNewUserRedPocketSuccessView()
                MainThreadPoster.postDelayed( { EventBus.getDefault().post(StatusHolder(1)) },300)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
         weakNetEarnNewUserRedPocketSuccessView?.stopAnimation()
         dismissWeakNetEarnNewUserRedPocketSuccessView()
        DramaStatTracker.trackPopupClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
        // This event is posted at once, with no delay.
        EventBus.getDefault().post(StatusHolder(1))
    }

    private fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        dismiss()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // When no AdResult has been stored before show, the success view's text is left as it is.
        receiveAwardBean?.let {
            weakNetEarnNewUserRedPocketSuccessView?.setAutoCloseTimeText(it.awardBalance.toString())
        }


    }

    override fun show() {
        super.show()
        DramaStatTracker.trackPopupClose(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            null
        )
    }

    private var dramaOverDramaDialog: DramaOverDramaDialog? = null
    private var ani: ViewGroup? = null
    private var dramaItem: DramaItem? = null

    fun setDramaOverDramaDialog(value: DramaOverDramaDialog?) { dramaOverDramaDialog = value }

    fun setAni(value: ViewGroup?) { ani = value }

    fun setDramaItem(value: DramaItem?) { dramaItem = value }

    /**
     * The property already creates a JVM setter called setReceiveAwardBean, so this method needs a
     * different JVM name to avoid a platform declaration clash.
     */
    @JvmName("receiveAwardBeanOf")
    fun setReceiveAwardBean(value: AdResult?) {
        receiveAwardBean = value
    }
}
