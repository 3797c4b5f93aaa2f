/*
 * Shows a reward dialog with award figures for tickets, experience and balance, in one of four
 * layouts picked by the operate mode (4 or 5 versus any other) and by whether awardBalance is
 * above zero. initViews binds the views and sets mode-specific icons and margins. onStart sets the
 * title and, after fetching balance info, chooses which groups are visible and fills their text. A
 * button click stores a callback and dismisses; dismissWithResult then measures the visible icons'
 * window rects and passes them to that callback, in an order that depends on the mode. The shared
 * state is callback, ticketRect and redPocketRect.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.AnimationDialog2
import unnamed.BiCallback
import unnamed.DecimalUtils
import unnamed.DimenUtils
import unnamed.StringDecoder

/**
 * 描述 : 观影成功奖励dialog，展示影票、经验与余额
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : AnimationDialog2(activity) {
    /**
     * ConstraintLayout Groups, looked up on first access, that toggle several views at once. Each
     * group matches one of the four layouts set in onStart, and dismissWithResult reads their
     * visibility to decide which icons to measure.
     */
    private val ticketBalanceGroup by lazy { findViewById<Group>(R.id.g_tickect_balance) }
    private val expBalanceGroup by lazy { findViewById<Group>(R.id.g_exp_balance) }
    private val expGroup by lazy { findViewById<Group>(R.id.g_exp) }
    private val ticketGroup by lazy { findViewById<Group>(R.id.g_tickect) }

    /**
     * Set by onConfirmClick or onCloseClick just before dismiss(), and invoked in
     * dismissWithResult with the two measured rects. It stays null if the dialog closes any other
     * way, and then the ?.invoke does nothing.
     */
    private var callback: ((IntArray?, IntArray?) -> Unit)? = null

    /**
     * View references are nullable and filled in initViews, so every later access uses ?. and
     * silently skips any id missing from the layout.
     */
    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var successOverTitle: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var ticketNum: TextView? = null
    private var ticketNum2: TextView? = null
    private var ticketTitle2: TextView? = null
    private var ticketDesc2: TextView? = null

    private var expNum2: TextView? = null

    private var expUnit2: TextView? = null
    private var expUnit: TextView? = null
    private var expNum: TextView? = null

    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var balanceDesc: TextView? = null
    private var ticketDesc: TextView? = null
    private var ticketTitle: TextView? = null
    private var goButton: TextView? = null

    /**
     * Window-space rects as [x, y, width, height], written only in dismissWithResult. Each stays
     * null if its view had zero size when measured.
     */
    private var ticketRect: IntArray? = null
    private var redPocketRect: IntArray? = null

    private var redPocketImage: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog
    }

    /**
     * Binds views, gives the static labels their decoded text, wires the two buttons and swaps
     * icons by operate mode. It runs before onStart, which relies on these references.
     */
    override fun initViews() {
        super.initViews()
        // With both cancel paths off, only the go and close buttons can end the dialog, so a
        // callback is always chosen before dismissal.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)

        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)

        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        ticketNum = findViewById(R.id.tv_tickect_num)
        ticketNum2 = findViewById(R.id.tv_tickect_num2)

        ticketTitle2 = findViewById(R.id.tv_tickect_title2)
        ticketTitle2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ticketDesc2 = findViewById(R.id.tv_tickect_desc2)
        ticketDesc2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNum = findViewById(R.id.tv_exp_num)
        expUnit = findViewById(R.id.tv_exp_unit)
        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expUnit2 = findViewById(R.id.tv_exp_unit2)
        expUnit2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        expNum2 = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById(R.id.tv_balance_unit)
        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        balanceDesc = findViewById(R.id.tv_balance_desc)
        ticketDesc = findViewById(R.id.tv_tickect_desc)
        ticketDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitle = findViewById(R.id.tv_tickect_title)
        ticketTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Method references keep the two click paths apart. Confirm stores denyCallback and close
        // stores grantCallback, and dismissWithResult later invokes whichever was stored.
        goButton?.setOnClickListener(this::onConfirmClick)
        findViewById<View>(R.id.iv_close)?.setOnClickListener(this::onCloseClick)

        // 模式4、5展示经验，其余模式展示影票
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if ((mode == 4 || mode == 5)) {
                // In modes 4 and 5, moveTicketImage2 and redPocketImage show the exp icon and
                // moveTicketImage shows the red pocket icon. In every other mode both ticket views
                // show the ticket icon.
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                // The cast throws ClassCastException unless these views sit directly inside a
                // ConstraintLayout. Modes 4 and 5 use a 100dp top margin and the others use 88dp.
                moveTicketImage?.layoutParams?.apply {
                    this as ConstraintLayout.LayoutParams
                    topMargin = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_100)
                }
                redPocketImage?.layoutParams?.apply {
                    this as ConstraintLayout.LayoutParams
                    topMargin = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_100)
                }

            } else {
                moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                moveTicketImage?.layoutParams?.apply {
                    this as ConstraintLayout.LayoutParams
                    topMargin = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_88)
                }
                redPocketImage?.layoutParams?.apply {
                    this as ConstraintLayout.LayoutParams
                    topMargin = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_88)
                }
            }
        }

    }

    /**
     * Measures the icons currently shown so the callback can learn where they sit on screen, then
     * finishes dismissal through the superclass.
     */
    override fun dismissWithResult() {
        // The balance layouts show both moveTicketImage and redPocketImage, so both rects are
        // captured.
        if (ticketBalanceGroup?.visibility == View.VISIBLE || expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.apply {
                ticketRect = getViewRect(this)
            }
            redPocketImage?.apply {
                redPocketRect = getViewRect(this)
            }
        }

        // When expBalanceGroup is visible, both blocks run. ticketRect is then overwritten with
        // moveTicketImage2's rect, provided that view has a nonzero size.
        if (expBalanceGroup?.visibility == View.VISIBLE || expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.apply {
                ticketRect = getViewRect(this)
            }
        }
        // Modes 4 and 5 pass the rects in swapped order. Here redPocketImage shows the exp icon
        // and moveTicketImage shows the red pocket, so the first argument is still the rect of the
        // exp/ticket-style icon.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if ((mode == 4 || mode == 5)) {
                callback?.invoke(redPocketRect, ticketRect)
            } else {
                callback?.invoke(ticketRect, redPocketRect)
            }
            // The superclass dismissal is called inside the mode callback, so the dialog closes
            // only once that callback runs, and always after the result callback.
            super.dismissWithResult()
        }
    }

    @SuppressLint
    override fun onStart() {
        // Runs each time the dialog starts. All content wiring is inside clickListener?.apply, so
        // a null clickListener leaves the title, texts and visibility as initViews left them.
        super.onStart()
        clickListener?.apply {
            // The over state uses a fixed 175x40dp title and shows successOverTitle. Otherwise the
            // title is 40dp high and 205dp wide in modes 4 and 5, or 142dp wide in the others.
            if (isOver) {
                titleImage?.apply {
                    layoutParams.width = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_175)
                    layoutParams.height = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                    requestLayout()
                }
                titleImage?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                successOverTitle?.visibility = View.VISIBLE
            } else {
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    titleImage?.apply {
                        layoutParams.height = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_40)
                        if ((mode == 4 || mode == 5)) {
                            layoutParams.width = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_205)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        }  else {
                            layoutParams.width = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_142)
                            titleImage?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                        }
                        requestLayout()
                    }
                }
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // INVISIBLE rather than GONE keeps successOverTitle's space, so the layout around
                // it does not shift between the two states.
                successOverTitle?.visibility = View.INVISIBLE
            }

            // Visibility and amounts are set only after fetchBalanceInfo answers, so the dialog
            // shows the XML defaults until then. response is used only for withdrawMinMoney in the
            // non-4/5 branch.
            DataCenter.getInstance().fetchBalanceInfo { response ->
                OperateModeUtil.getInstance().getOperateMode { mode ->
                    if ((mode == 4 || mode == 5)) {
                        // Mode 4 or 5 with no positive awardBalance, for example 0, gives the
                        // exp-only layout: only expGroup, moveTicketImage2, expNum2 and expUnit2
                        // are shown. Each branch sets both what to hide and what to show, so a
                        // rerun of onStart does not keep views from an earlier layout.
                        if (awardBalance <= 0) {
                            ticketBalanceGroup?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE

                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            expGroup?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            expNum2?.visibility = View.VISIBLE
                            expUnit2?.visibility = View.VISIBLE

                        } else {
                            ticketBalanceGroup?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            // Mode 4 or 5 with awardBalance above zero shows expBalanceGroup, with
                            // the exp figures plus moveTicketImage, redPocketImage and the balance
                            // number and unit.
                            expBalanceGroup?.visibility = View.VISIBLE
                            expUnit?.visibility = View.VISIBLE
                            expNum?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE

                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                        }
                        // The texts are filled whichever layout was chosen, because hidden views
                        // keep them. Both expNum2 and balanceNum show awardExp with a leading plus
                        // sign.
                        expNum?.text = "+${nickname}"

                        expNum2?.text = "+${awardExp}"



                        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceNum?.text = "+${awardExp}"
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        // In the other modes, awardBalance at or below zero shows only ticketGroup
                        // with the second ticket icon and texts. A positive value shows the full
                        // ticketBalanceGroup layout instead.
                        if (awardBalance <= 0) {
                            ticketBalanceGroup?.visibility = View.INVISIBLE
                            moveTicketImage?.visibility = View.INVISIBLE
                            redPocketImage?.visibility = View.INVISIBLE
                            balanceNum?.visibility = View.INVISIBLE
                            balanceUnit?.visibility = View.INVISIBLE
                            ticketTitle?.visibility = View.INVISIBLE
                            ticketNum?.visibility = View.INVISIBLE
                            balanceDesc?.visibility = View.INVISIBLE
                            ticketDesc?.visibility = View.INVISIBLE

                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            ticketGroup?.visibility = View.VISIBLE
                            moveTicketImage2?.visibility = View.VISIBLE
                            ticketNum2?.visibility = View.VISIBLE
                            ticketTitle2?.visibility = View.VISIBLE
                            ticketDesc2?.visibility = View.VISIBLE

                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                        } else {
                            ticketGroup?.visibility = View.INVISIBLE
                            moveTicketImage2?.visibility = View.INVISIBLE
                            ticketNum2?.visibility = View.INVISIBLE
                            ticketTitle2?.visibility = View.INVISIBLE
                            ticketDesc2?.visibility = View.INVISIBLE

                            expGroup?.visibility = View.INVISIBLE
                            expNum2?.visibility = View.INVISIBLE
                            expUnit2?.visibility = View.INVISIBLE

                            expBalanceGroup?.visibility = View.INVISIBLE
                            expUnit?.visibility = View.INVISIBLE
                            expNum?.visibility = View.INVISIBLE

                            ticketBalanceGroup?.visibility = View.VISIBLE
                            moveTicketImage?.visibility = View.VISIBLE
                            redPocketImage?.visibility = View.VISIBLE
                            balanceNum?.visibility = View.VISIBLE
                            balanceUnit?.visibility = View.VISIBLE
                            ticketTitle?.visibility = View.VISIBLE
                            ticketNum?.visibility = View.VISIBLE
                            balanceDesc?.visibility = View.VISIBLE
                            ticketDesc?.visibility = View.VISIBLE
                        }
                        // The ticket count goes into both ticket layouts without a plus sign,
                        // while the balance number gets one.
                        ticketNum?.text = "${awardMovieTicket}"
                        ticketNum2?.text = "${awardMovieTicket}"
                        balanceNum?.text = "+${nickname}"
                        balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // This is the amount still missing before the withdrawal minimum. For
                        // example, withdrawMinMoney 10.0 and balance 3.5 give 6.5, which is
                        // formatted between two decoded fragments.
                        val cumulativeWithdraw = DecimalUtils.subtractDouble(response.withdrawMinMoney, balance)
                        if (cumulativeWithdraw > 0) {
                            balanceDesc?.text = "${
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            }${DecimalUtils.formatNumber(cumulativeWithdraw)}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
                        } else {
                            // A result of zero or less, meaning the minimum is already reached,
                            // clears the hint instead of showing a non-positive amount.
                            balanceDesc?.text = ""
                        }
                    }
                }
            }
        }
    }


    @SensorsDataInstrumented
    private fun onConfirmClick(view: View) {
        // The callback is stored before dismiss() so that dismissWithResult finds it when it
        // invokes it. The Sensors Analytics call afterwards records the click.
        callback = denyCallback
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        callback = grantCallback
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Returns [x, y, width, height] in window coordinates. For example, a 120x90 view at (40, 300)
     * gives [40, 300, 120, 90].
     */
    private fun getViewRect(view: View): IntArray? {
        var rect: IntArray? = null
        val location = IntArray(2)
        // A view that has not been laid out has zero width or height, and then null is returned
        // instead of a meaningless position.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            rect = intArrayOf(
                location[0],
                location[1],
                view.width,
                view.height
            )
        }
        return rect
    }

}
