/*
 * Drives a reward overlay that fills two counter slots with ticket, balance or experience figures
 * and animates them on each showMovieTicketBalance call. The operate mode and the user type decide
 * which figure and icon go into which slot, and which slot each flying icon aims at.
 * showTicketAnimation fades a slot in, pulses its icon, counts its number up and fades it out,
 * while a "+n" tip rises beside it. startIvMoveTickectBalanceAni adds image copies to a container
 * supplied by the caller and flies them into the slots. Slot and tip sets are kept in animatorMap
 * so that a repeat call, setAnimating(false) or detaching from the window can cancel them.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceViewApi
import unnamed.DimenUtils
import unnamed.DecimalUtils
import unnamed.MovieTicketInfo
import unnamed.PlayActivityStopHandler
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * Works through the BalanceViewApi calls: the caller passes in the layer for flying icons and
 * their start bounds, while the target bounds come from this view's own icons.
 */
class DramaBalanceView1 @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet),
    BalanceViewApi {


    /**
     * A 64 dp offset read once from resources; a tip starts this far below its place and rises to
     * zero translation.
     */
    private val dp64Size by lazy {
        DimenUtils.getDimension2(R.dimen.gz_dp_64)
    }

    /**
     * Holds at most one set per animated view, which is a slot layout or a tip. A new animation on
     * the same view cancels the stored set before replacing it. Entries are overwritten but never
     * removed, and the flight sets are not stored here.
     */
    private val animatorMap = HashMap<View, AnimatorSet>()

    /**
     * Each child lookup is lazy, so it finds its view on first use, and that use comes after init
     * inflates the layout.
     */
    private val ticketNumLayout by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ticketNumIcon by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val ticketNumText by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val ticketNumUnitText by lazy { findViewById<TextView>(R.id.tv_ticket_num_unit) }

    /**
     * This slot's content depends on mode and user type: experience in modes 4 and 5, and a
     * balance with a red-pocket icon for the unlisted user types.
     */
    private val balanceNumLayout by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }

    /**
     * The "+n" tip that rises beside the second slot; it is passed as view3 whenever that slot
     * animates.
     */
    private val balanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }

    /**
     * The tip that rises beside the first slot; expAddIcon and expAddText are its icon and its
     * text.
     */
    private val expAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }

    private val expAddIcon by lazy { findViewById<ImageView>(R.id.iv_exp_add) }

    private val expAddText by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val expAddUnitText by lazy { findViewById<TextView>(R.id.tv_exp_add_unit) }

    private val balanceAddUnitText by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val balanceAddIcon by lazy { findViewById<ImageView>(R.id.iv_balance_add) }

    private val balanceNumIcon by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val balanceNumText by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val balanceNumUnitText by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    private val balanceAddText by lazy { findViewById<TextView>(R.id.tv_balance_add) }

    /**
     * Only aniCenter is read, as the red-pocket start bounds when showRedPocket is set for
     * balance, red-pocket, cash or withdraw users.
     */
    private val aniLeft by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val aniRight by lazy { findViewById<View>(R.id.iv_ani_right) }
    private val aniCenter by lazy { findViewById<View>(R.id.iv_ani_center) }



    init {
        // Inflating must come first: the lines below touch lazy children, and their lookups would
        // find nothing before the layout exists.
        inflate(context, R.layout.gz_drama_balance_1, this)
        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    /**
     * Writes the exact sum of start and added value plus the suffix when the counter ends, with
     * none of the length padding or cutting that the per-frame text gets. ValueAnimator also calls
     * onAnimationEnd after a cancel, so a cancelled count still lands on its final figure.
     */
    private class TicketTextEndListener(
        val startValue: String,
        val addValue: String,
        val textView: TextView,
        val suffix: String,
    ) : AnimatorListenerAdapter() {
        @SuppressLint("")
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            val sss = DecimalUtils.addString(startValue, addValue)
            textView.text = sss + suffix
        }
    }

    /**
     * 第一帧
     */
    private val applyFadeIn = { view: View, valueAnimator: ValueAnimator ->
        view.alpha = valueAnimator.animatedValue as Float

    }

    /**
     * 第二帧
     */
    private val applyScale = { view: View, valueAnimator: ValueAnimator ->
        view.scaleX = (valueAnimator.animatedValue as Float)
        view.scaleY = (valueAnimator.animatedValue as Float)
    }

    /**
     * Sets alpha for the tip's 100 ms fade-in. applyFadeIn, applyAlphaOut and applyAlpha make the
     * same assignment, and each is bound to a different animator.
     */
    private val applyAlphaStep = { view: View, valueAnimator: ValueAnimator ->
        view.alpha = (valueAnimator.animatedValue as Float)
    }

    /**
     * 第四帧
     */
    private val applyAlphaOut = { view: View, valueAnimator: ValueAnimator ->
        view.alpha = (valueAnimator.animatedValue as Float)
    }
    /**
     * Fed values from dp64Size down to 0, so the tip rises into place.
     */
    private val applyTranslationY = { view: View, valueAnimator: ValueAnimator ->
        view.translationY = (valueAnimator.animatedValue as Float)
    }
    private val applyAlpha = { view: View, valueAnimator: ValueAnimator ->
        view.alpha = (valueAnimator.animatedValue as Float)
    }

    /**
     * Builds the per-frame counter text: start s1 plus s2 scaled by the animator's 0-to-1
     * fraction, followed by suffix s3. For s1 "100", s2 "20" and a fraction of 0.5, the product is
     * ten and the sum is about 110. The lines below then force the sum to the character length of
     * s1.
     */
    private val applyCounterText = { s1: String, s2: String, view: TextView, s3: String, valueAnimator: ValueAnimator ->
        var value = DecimalUtils.addString(
            s1, DecimalUtils.multiplyBig(
                s2,
                valueAnimator.animatedValue.toString()
            ).toString()
        )
        // Keep the text as long as the start value while counting up
        val padCount = s1.length - value.length
        if (padCount > 0) {
            // Pads on the right: a sum returned as "2.5" against a start of "1.50" gains one zero
            // and reads "2.50".
            for (z in 0 until padCount) {
                value += "0"
            }
        } else {
            // Reached when the sum is at least as long as the start; "2.505" against "1.50" is cut
            // to "2.50", so the width stays fixed while counting.
            value = value.substring(0, s1.length)
        }
        view.setText(value + s3)
    }

    /**
     * Plays one slot's reward sequence. view fades, view1 pulses, view2 counts from s1 by s2,
     * view3 is the optional tip and s3 the suffix. All four slot animators start together and are
     * spaced only by delays: fade-in over 0–150 ms, count over 0–200 ms, pulse from 500 to 700 ms
     * and fade-out from 1800 to 1950 ms. After that the slot stays VISIBLE at zero alpha.
     */
    private fun showTicketAnimation(
        view: View,
        view1: View,
        view2: TextView,
        s1: String,
        s2: String,
        view3: View?,
        s3: String
    ) {

        // Cancelling the earlier set for this layout first keeps two sets from writing alpha and
        // text to the same views at once.
        val oldSet: AnimatorSet? = animatorMap[view]
        oldSet?.cancel()
        val animatorSet = AnimatorSet()
        view.setVisibility(VISIBLE)
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.duration = 150
        valueAnimator.addUpdateListener { valueAnimator1: ValueAnimator ->
            applyFadeIn.invoke(view, valueAnimator1)
        }
        val valueAnimator2 = ValueAnimator.ofFloat(1f, 1.2f, 1f)
        valueAnimator2.interpolator = LinearInterpolator()
        // With repeatCount 1 the 100 ms pulse plays twice, so it ends at 700 ms.
        valueAnimator2.repeatCount = 1
        valueAnimator2.startDelay = 500
        valueAnimator2.duration = 100
        valueAnimator2.addUpdateListener { valueAnimator2: ValueAnimator ->
            applyScale.invoke(view1, valueAnimator2)
        }
        val valueAnimator3 = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator3.interpolator = LinearInterpolator()
        valueAnimator3.duration = 200
        valueAnimator3.addListener(TicketTextEndListener(s1, s2, view2, s3))
        valueAnimator3.addUpdateListener { valueAnimator4: ValueAnimator ->
            applyCounterText.invoke(s1, s2, view2, s3, valueAnimator4)
        }
        val valueAnimator4 = ValueAnimator.ofFloat(1f, 0f)
        valueAnimator4.interpolator = LinearInterpolator()
        valueAnimator4.startDelay = 1800
        valueAnimator4.duration = 150
        valueAnimator4.addUpdateListener { valueAnimator4: ValueAnimator ->
            applyAlphaOut.invoke(view, valueAnimator4)
        }
        // playTogether starts all four at once, so each animator's own startDelay is what orders
        // them in time.
        animatorSet.playTogether(valueAnimator, valueAnimator2, valueAnimator3, valueAnimator4)
        animatorMap.put(view, animatorSet)
        animatorSet.start()
        // Tip timing: the set waits 400 ms, fades in for 100 ms, rises from dp64Size to 0 over
        // 1000 ms and fades out for 100 ms, ending at about 1600 ms.
        if (view3 != null) {
            // The tip is hidden and pushed down before the 400 ms delay, so it does not flash at
            // its last position.
            view3.setAlpha(0f)
            view3.setVisibility(VISIBLE)
            view3.translationY = dp64Size
            val oldTipSet: AnimatorSet? = animatorMap[view3]
            oldTipSet?.cancel()
            val tipSet = AnimatorSet()
            tipSet.startDelay = 400
            val valueAnimator5 = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator5.interpolator = LinearInterpolator()
            valueAnimator5.duration = 100
            valueAnimator5.addUpdateListener { valueAnimator1: ValueAnimator ->
                applyAlphaStep.invoke(view3, valueAnimator1)
            }
            val valueAnimator6 = ValueAnimator.ofFloat(dp64Size, 0f)
            valueAnimator6.interpolator = LinearInterpolator()
            valueAnimator6.duration = 1_000
            valueAnimator6.addUpdateListener { valueAnimator1: ValueAnimator ->
                applyTranslationY.invoke(view3, valueAnimator1)

            }
            val valueAnimator7 = ValueAnimator.ofFloat(1f, 0f)
            valueAnimator7.interpolator = LinearInterpolator()
            valueAnimator7.duration = 100
            valueAnimator7.addUpdateListener { valueAnimator1: ValueAnimator ->
                applyAlpha.invoke(view3, valueAnimator1)
            }
            tipSet.playSequentially(valueAnimator5, valueAnimator6, valueAnimator7)
            animatorMap.put(view3, tipSet)
            tipSet.start()
        }
    }

    /**
     * Flies image copies into the slots, reading each location array as x, y, width, height. A
     * ticket copy (an experience copy in modes 4 and 5) runs when both its source and its target
     * are given; a red-pocket copy needs both of its own. Images added to flAni are not removed
     * here.
     */
    private fun startIvMoveTickectBalanceAni(
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        ticketNumLocation: IntArray?,
        balanceNumLocation: IntArray?,
        flAni: ViewGroup,
        startDelay: Long
    ) {
        if (ivMoveTickectLocation != null && ticketNumLocation != null) {
            // The ticket copy is built inside the mode callback because its drawable depends on
            // the mode.
            OperateModeUtil.instance.getOperateMode { mode ->
                val image = ImageView(flAni.context)
                // The translation is set straight to the source x and y, so the bounds are treated
                // as positions in flAni's frame.
                val lp = LayoutParams(
                    ivMoveTickectLocation[2],
                    ivMoveTickectLocation[3]
                )
                image.scaleType = ImageView.ScaleType.FIT_XY
                // Modes 4 and 5 fly the experience icon instead of the ticket
                if (mode != 4 && mode != 5) {
                    image.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                } else {
                    image.setImageResource(R.drawable.hh_drama_detail_exp)
                }
                flAni.addView(image, lp)
                val s_x = ivMoveTickectLocation[0].toFloat()
                // Centers the copy on its target. With a target at x 300 that is 40 wide and a
                // copy 60 wide, the end x is 300 - (60 - 40) / 2 = 290, which puts both middles at
                // 320; y uses the heights the same way.
                val e_x =
                    ticketNumLocation[0] - (ivMoveTickectLocation[2] - ticketNumLocation[2]) / 2f
                val s_y = ivMoveTickectLocation[1].toFloat()
                val e_y =
                    ticketNumLocation[1] - (ivMoveTickectLocation[3] - ticketNumLocation[3]) / 2f
                image.translationX = s_x
                image.translationY = s_y

                val moveSet = AnimatorSet()
                val moveXAni =
                    ValueAnimator.ofFloat(s_x, e_x)
                // X overshoots the target and settles back while Y moves linearly, so the flight
                // curves; the copy also shrinks to zero over the same 800 ms.
                moveXAni.interpolator = OvershootInterpolator()
                moveXAni.duration = 800
                moveXAni.addUpdateListener { valueAnimator1: ValueAnimator ->
                    image.translationX = (valueAnimator1.animatedValue as Float)
                }
                val moveYAni =
                    ValueAnimator.ofFloat(s_y, e_y)
                moveYAni.interpolator = LinearInterpolator()
                moveYAni.duration = 800
                moveYAni.addUpdateListener { valueAnimator1: ValueAnimator ->
                    image.translationY = (valueAnimator1.animatedValue as Float)
                }
                val scaleAni = ValueAnimator.ofFloat(1f, 0f)
                scaleAni.interpolator = LinearInterpolator()
                scaleAni.duration = 800
                scaleAni.addUpdateListener { valueAnimator: ValueAnimator ->
                    image.scaleX = (valueAnimator.animatedValue as Float)
                    image.scaleY = (valueAnimator.animatedValue as Float)
                }
                moveSet.playTogether(moveXAni, moveYAni, scaleAni)
                // startDelay staggers the copies; showMovieTicketBalance calls this method three
                // times with 0, 100 and 200 ms.
                moveSet.startDelay = startDelay
                moveSet.start()
            }
        }

        // The red-pocket copy uses the same centering on a shorter 500 ms flight, and it starts
        // outside the mode callback.
        if (ivRedPocketLocation != null && balanceNumLocation != null) {
            val redPocket = ImageView(flAni.context)
            val lp = LayoutParams(
                ivRedPocketLocation[2],
                ivRedPocketLocation[3]
            )
            redPocket.scaleType = ImageView.ScaleType.FIT_XY
            redPocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            flAni.addView(redPocket, lp)
            val r_s_x = ivRedPocketLocation[0].toFloat()
            val r_e_x =
                balanceNumLocation[0] - (ivRedPocketLocation[2] - balanceNumLocation[2]) / 2f
            val r_s_y = ivRedPocketLocation[1].toFloat()
            val r_e_y =
                balanceNumLocation[1] - (ivRedPocketLocation[3] - balanceNumLocation[3]) / 2f
            redPocket.translationX = r_s_x
            redPocket.translationY = r_s_y
            val red_ve = AnimatorSet()
            red_ve.startDelay = startDelay
            val red_moveRAni =
                ValueAnimator.ofFloat(r_s_x, r_e_x)
            red_moveRAni.interpolator = OvershootInterpolator()
            red_moveRAni.duration = 500
            red_moveRAni.addUpdateListener { valueAnimator1: ValueAnimator ->
                redPocket.translationX = (valueAnimator1.animatedValue as Float)
            }
            val red_moveRYAni =
                ValueAnimator.ofFloat(r_s_y, r_e_y)
            red_moveRYAni.interpolator = LinearInterpolator()
            red_moveRYAni.duration = 500
            red_moveRYAni.addUpdateListener { valueAnimator1: ValueAnimator ->
                redPocket.translationY = (valueAnimator1.animatedValue as Float)
            }
            val redScaleAni = ValueAnimator.ofFloat(1f, 0f)
            redScaleAni.interpolator = LinearInterpolator()
            redScaleAni.duration = 500
            redScaleAni.addUpdateListener { valueAnimator: ValueAnimator ->
                redPocket.scaleX = (valueAnimator.animatedValue as Float)
                redPocket.scaleY = (valueAnimator.animatedValue as Float)
            }
            red_ve.playTogether(red_moveRAni, red_moveRYAni, redScaleAni)
            red_ve.start()
        }
    }


    /**
     * Fills the slots from data, starts the count-ups and then launches the flying copies.
     * ticketNumLocation1 is the target for the ticket or experience copy, and balanceNumLocation1
     * is the target for the red-pocket copy. Each is nulled when its matching count-up does not
     * run, so no copy flies to a slot whose figure stays the same.
     */
    override fun showMovieTicketBalance(
        flAni: ViewGroup?,
        ivMoveTickectLocation: IntArray?,
        ivRedPocketLocation: IntArray?,
        data: MovieTicketInfo
    ) {
        // Local copies are needed because parameters are read-only and ivRedPocketLocation may be
        // replaced below.
        var ivMoveTickectLocation = ivMoveTickectLocation
        var ivRedPocketLocation = ivRedPocketLocation
        // The stop event goes out before any slot is filled, whether or not flAni is null.
        if (data.postStop) {
            EventBus.getDefault().post(PlayActivityStopHandler())
        }

        OperateModeUtil.instance.getOperateMode {
            // Set by the branches below; if left null, that copy does not fly.
            var ticketNumLocation1: IntArray? = null
            var balanceNumLocation1: IntArray? = null
            when (it) {
                // Modes 4 and 5: balance in the ticket slot, experience in the balance slot
                4,
                5 -> {
                    // In modes 4 and 5 the red pocket flies to the first slot's icon and the
                    // experience icon flies to the second, matching the figures set below.
                    balanceNumLocation1 = ViewBounds.getBounds(ticketNumIcon)
                    ticketNumLocation1 = ViewBounds.getBounds(balanceNumIcon)
                    ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    ticketNumText.text = data.balanceValue.toString()
                    ticketNumUnitText.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    expAddText.text = "+${data.expValue}"
                    expAddUnitText.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                    balanceAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                    balanceAddText.text = "+${data.expAddValue}"
                    balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    // Starts below the total by the gain: with expNumValue 120 and expAddValue 20
                    // it shows 100 and counts up to 120.
                    balanceNumText.text =
                        (data.expNumValue - data.expAddValue).toString()
                    balanceNumUnitText.text = ""
                    balanceAddUnitText.text = ""
                    if (data.expAddValue > 0L) {
                        showTicketAnimation(
                            balanceNumLayout,
                            balanceNumIcon,
                            balanceNumText,
                            (data.expNumValue - data.expAddValue).toString(),
                            data.expAddValue.toString(),
                            balanceAddTip,
                            ""
                        )
                    } else {
                        ticketNumLocation1 = null
                    }
                    if (data.redPocketValue > 0.0) {
                        // The first slot starts from balanceValue times expValue, formatted, and
                        // expValue is added during the count.
                        val startBalance = DecimalUtils.formatNumber(
                            DecimalUtils.multiplyDouble(
                                data.balanceValue,
                                data.expValue
                            ).toDouble()
                        )
                        showTicketAnimation(
                            ticketNumLayout,
                            ticketNumIcon,
                            ticketNumText,
                            startBalance,
                            data.expValue.toString(), expAddTip, ""
                        )
                    } else {
                        balanceNumLocation1 = null
                    }
                }
                else -> {
                    // Kept only for balance, red-pocket, cash and withdraw users, where the red
                    // pocket flies to the first slot's icon and the ticket target is later nulled;
                    // other users overwrite both.
                    balanceNumLocation1 = ViewBounds.getBounds(ticketNumIcon)
                    ticketNumLocation1 = ViewBounds.getBounds(balanceNumIcon)
                    val userType = DataCenter.instance.getUserType()
                    // Users of these types get the red pocket in the ticket slot
                    if (!UserUtil.isBalanceUser(userType) && !UserUtil.isRedPocketUser(userType)
                        && !UserUtil.isCashUser(userType) && !UserUtil.isWithdrawUser(userType)
                    ) {
                        ticketNumLocation1 = ViewBounds.getBounds(ticketNumIcon)
                        balanceNumLocation1 = ViewBounds.getBounds(balanceNumIcon)
                        // For other users the second slot shows the balance with a red-pocket icon
                        // and the first slot shows tickets, so each copy flies to its own slot.
                        balanceNumText.text = data.balanceValue.toString()
                        balanceNumUnitText.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceAddText.text = "+${data.expValue}"
                        balanceAddUnitText.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        balanceAddText.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                        expAddIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                        expAddText.text = "+${data.balanceAddValue}"
                        expAddUnitText.visibility = VISIBLE
                        // With ticketNumValue 10 and balanceAddValue 3 the slot reads 7 and counts
                        // up to 10.
                        ticketNumText.text =
                            (data.ticketNumValue - data.balanceAddValue).toString()
                        ticketNumUnitText.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        if (data.balanceAddValue > 0) {
                            showTicketAnimation(
                                ticketNumLayout,
                                ticketNumIcon,
                                ticketNumText,
                                (data.ticketNumValue - data.balanceAddValue).toString(),
                                data.balanceAddValue.toString(),
                                expAddTip,
                                ""
                            )
                        } else {
                            ticketNumLocation1 = null
                        }
                        if (data.redPocketValue > 0.0) {
                            val startBalance = DecimalUtils.formatNumber(
                                DecimalUtils.multiplyDouble(
                                    data.balanceValue,
                                    data.expValue
                                ).toDouble()
                            )
                            showTicketAnimation(
                                balanceNumLayout,
                                balanceNumIcon,
                                balanceNumText,
                                startBalance,
                                data.expValue.toString(), balanceAddTip, ""
                            )
                        } else {
                            balanceNumLocation1 = null
                        }
                    } else {
                        ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        ticketNumText.text = data.balanceValue.toString()
                        ticketNumUnitText.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        expAddText.text = "+${data.expValue}"
                        expAddUnitText.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // No ticket copy flies for these users; only the red pocket does, into the
                        // first slot.
                        ticketNumLocation1 = null
                        if (data.redPocketValue > 0.0) {
                            val startBalance = DecimalUtils.formatNumber(
                                DecimalUtils.multiplyDouble(
                                    data.balanceValue,
                                    data.expValue
                                ).toDouble()
                            )
                            showTicketAnimation(
                                ticketNumLayout,
                                ticketNumIcon,
                                ticketNumText,
                                startBalance,
                                data.expValue.toString(), expAddTip, ""
                            )
                        } else {
                            balanceNumLocation1 = null
                        }
                        val showRedPocket = data.showRedPocket
                        if (showRedPocket) {
                            // With showRedPocket set, the red-pocket copy starts from aniCenter
                            // instead of the caller's bounds.
                            ivRedPocketLocation = ViewBounds.getBounds(aniCenter)
                        }
                    }
                }
            }
            // With no container, no copies fly, but the count-ups started above still run.
            if (flAni != null) {
                // Clears copies left by earlier calls, since the flight code never removes its
                // images.
                flAni.removeAllViews()
                // Three staggered calls launch three copies of each icon, 100 ms apart along the
                // same path.
                startIvMoveTickectBalanceAni(
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    ticketNumLocation1,
                    balanceNumLocation1,
                    flAni,
                    0
                )
                startIvMoveTickectBalanceAni(
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    ticketNumLocation1,
                    balanceNumLocation1,
                    flAni,
                    100
                )
                startIvMoveTickectBalanceAni(
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                    ticketNumLocation1,
                    balanceNumLocation1,
                    flAni,
                    200
                )
            }
        }
    }

    /**
     * Does nothing; slot contents change only through showMovieTicketBalance.
     */
    override fun refresh() {}

    /**
     * Hides the whole view without cancelling the sets that are running.
     */
    override fun hide() {
        visibility = GONE
    }

    /**
     * Only false has an effect: it cancels every stored slot and tip set, while true starts
     * nothing.
     */
    override fun setAnimating(isAnimating: Boolean) {
        if (!isAnimating) animatorMap.values.forEach { it.cancel() }
    }

    /**
     * Returns false without acting.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onReset() {
    }

    /**
     * Stops the stored slot and tip sets so they no longer update a detached overlay; the map
     * keeps its entries.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        for ((k, v) in animatorMap) {
            v.cancel()
        }
    }

    override fun onVisibilityChanged(isVertical: Boolean) {
    }
}
