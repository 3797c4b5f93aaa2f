/*
 * Shows a level-up prompt that compares the user's level with the first withdrawal condition.
 * Before showing it, the caller supplies withdrawal data through refreshWithdrawInfo and the two
 * callbacks through the setters. onStart then fills in the texts and decides gotoWithdrawPage.
 * Each button stores its own callback in runnable before dismissing, and callDismiss passes
 * gotoWithdrawPage to whichever callback was stored.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.TextStyleUtils2
import unnamed.UserProfileData

class UpLevelDramaDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {
    private var tvLevel: TextView? = null
    private var tvTargetLevel: TextView? = null
    private var tvTargetQian: TextView? = null
    private var tvDesc: TextView? = null
    private var tvISee: TextView? = null
    private var tvTargetQianUnit: TextView? = null
    private var ivClose: View? = null
    private var withdrawInfo: UserProfileData.WithdrawInfo? = null
    var iSeeRunnable: ((redirection: Boolean) -> Unit)? = null
    var closeRunnable: ((redirection: Boolean) -> Unit)? = null
    /**
     * True only when the last check in onStart found the level at or above the target. It is reset
     * to false on every start.
     */
    private var gotoWithdrawPage = false
    /**
     * Holds the callback chosen by the most recent button click. It is never cleared, so a later
     * callDismiss reuses it.
     */
    private var runnable: ((redirection: Boolean) -> Unit)? = null

    override fun getLayoutResource(): Int {
        return R.layout.up_level_drama_dialog
    }

    /**
     * Runs the chosen callback before the base dismissal. If no button has been clicked yet,
     * runnable is null and nothing is invoked.
     */
    override fun callDismiss() {
        runnable?.invoke(gotoWithdrawPage)
        super.callDismiss()
    }

    override fun init() {
        // Back presses and outside touches do not close the dialog, so the close and confirm
        // buttons are the user's only way out.
        setCancelable(false)
        tvLevel = findViewById(R.id.tv_level)
        TextStyleUtils2.applyGradientColor(tvLevel,StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTargetLevel = findViewById(R.id.tv_target_level)
        tvTargetQian = findViewById(R.id.tv_target_qian)
        tvDesc = findViewById(R.id.tv_desc)
        tvISee = findViewById(R.id.tv_i_see)
        tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTargetQianUnit = findViewById(R.id.tv_target_qian_unit)
        tvTargetQianUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivClose = findViewById(R.id.iv_close)
        ivClose?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
        }
        tvISee?.setOnClickListener {
            runnable = iSeeRunnable
            dismiss()
        }
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // Cleared first so that a value from an earlier showing cannot carry into this one when
        // the check below does not run.
        gotoWithdrawPage = false
        val dataCenter = DataCenter
        dataCenter.getInstance().getUserExpAndLevel { exp, level ->
            tvLevel?.text = level.toString()
        }
        // The local copy gives the lambda below a non-null value. Without withdrawal data, only
        // the current level is shown.
        val withdrawInfo = withdrawInfo ?: return

        tvTargetQian?.text = withdrawInfo.amount.toString()
        dataCenter.getInstance().getUserExpAndLevel { exp, level ->
            withdrawInfo.withdrawConditions?.let {
                // With no conditions, the target texts stay as they were and gotoWithdrawPage
                // stays false.
                if (it.isEmpty()) return@getUserExpAndLevel
                val condition = it[0]
                tvTargetLevel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + condition.targetNum
                // For example, targetNum 5 with level 3 takes the else branch and puts 5 - 3 = 2
                // into the description. Level 5 or 7 takes this branch and sets the flag.
                if (level >= condition.targetNum) {
                    tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawInfo.amount + ""
                    tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    gotoWithdrawPage = true
                } else {
                    tvISee?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    gotoWithdrawPage = false
                    tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (condition.targetNum - level) + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawInfo.amount + ""
                }
            }
        }
    }

    /**
     * Resets only the flag; the texts and stored callbacks are left unchanged.
     */
    fun initData() {
        gotoWithdrawPage = false
    }

    fun refreshWithdrawInfo(withdrawInfo: UserProfileData.WithdrawInfo) {
        this.withdrawInfo = withdrawInfo
    }

    /**
     * The closeRunnable property already generates a JVM setter named setCloseRunnable, so this
     * function gets another JVM name to avoid a clashing signature. Java callers use
     * closeRunnableOf.
     */
    @JvmName("closeRunnableOf")
    fun setCloseRunnable(value: ((redirection: Boolean) -> Unit)?) {
        closeRunnable = value
    }

    /**
     * Renamed on the JVM for the same reason, since it clashes with the setter generated for the
     * iSeeRunnable property.
     */
    @JvmName("iSeeRunnableOf")
    fun setISeeRunnable(value: ((redirection: Boolean) -> Unit)?) {
        iSeeRunnable = value
    }
}
