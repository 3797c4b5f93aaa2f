/*
 * Shows the user's balance, experience or ticket count and avatar in a top bar, and animates
 * rewards into those counters. playTicketRewardAni may show a guide overlay, works out where the
 * flying icons start, then hands off to bindReward. bindReward writes the new values, runs the
 * pulse, count-up and floating "+N" animations through playRewardAnimation, and launches three
 * staggered flying icons through playFlyAnimations inside the caller's container. runningAnimators
 * is shared across calls so a new reward cancels the previous set on the same view. refresh must
 * run before the avatar and withdraw taps do anything, because it is what installs their
 * listeners.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.AppUtil
import unnamed.DimenUtil
import unnamed.GuideTarget
import unnamed.IDramaBalanceView
import unnamed.ImageLoader
import unnamed.NumberUtil
import unnamed.StringDecoder
import unnamed.TicketRewardData
import unnamed.RemoteConfig
import unnamed.ViewLocationUtil

/**
 * The child views exist only after init inflates the layout, so every lazy findViewById below must
 * first be read after inflate has run.
 */
class DramaBalanceView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IDramaBalanceView {
    /**
     * Start offset of the floating "+N" tip: it rises from 64 dp below its resting place up to
     * translationY 0.
     */
    private val dp64 by lazy {
        DimenUtil.getDimen(R.dimen.gz_dp_64).toFloat()
    }
    private val ivAniLeft by lazy { findViewById<View>(R.id.iv_ani_left) }
    private val llTicketNum by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }
    private val ivTicketNum by lazy { findViewById<ImageView>(R.id.iv_ticket_num) }
    private val tvTicketNum by lazy { findViewById<TextView>(R.id.tv_ticket_num) }
    private val llBalanceNum by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }
    private val llBalanceAddTip by lazy { findViewById<View>(R.id.ll_balance_add_tip) }
    private val llExpAddTip by lazy { findViewById<View>(R.id.ll_exp_add_tip) }
    private val ivExpAdd by lazy { findViewById<ImageView>(R.id.iv_exp_add) }
    private val tvExpAdd by lazy { findViewById<TextView>(R.id.tv_exp_add) }
    private val ivBalanceAdd by lazy { findViewById<ImageView>(R.id.iv_balance_add) }
    private val ivBalanceNum by lazy { findViewById<ImageView>(R.id.iv_balance_num) }
    private val userHeadIv by lazy { findViewById<ImageView>(R.id.user_head_iv) }
    private val tvTicketTitle by lazy { findViewById<TextView>(R.id.tv_ticket_title) }
    private val tvNextWithdrawHintLeft by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_left) }
    private val tvNextWithdrawHintRight by lazy { findViewById<TextView>(R.id.tv_next_withdraw_hint_right) }
    private val rlNextWithdrawHint by lazy { findViewById<ViewGroup>(R.id.rl_next_withdraw_hint) }
    private val llNextWithdrawHintMiddle by lazy { findViewById<LinearLayout>(R.id.ll_next_withdraw_hint_middle) }
    private val guideView2 by lazy { findViewById<GuideView2>(R.id.guide_view2) }
    private val vBalanceNum by lazy { findViewById<View>(R.id.v_balance_num) }
    private val fingerGuideView by lazy { findViewById<LottieAnimationView>(R.id.finger_guide_view) }
    private val ivAniRight by lazy { findViewById<View>(R.id.iv_ani_right) }
    private val tvBalanceNum by lazy { findViewById<TextView>(R.id.tv_balance_num) }
    private val tvBalanceAdd by lazy { findViewById<TextView>(R.id.tv_balance_add) }
    private val tvBalanceAddUnit by lazy { findViewById<TextView>(R.id.tv_balance_add_unit) }
    private val withdrawals by lazy { findViewById<TextView>(R.id.withdrawals) }
    /**
     * Sizes for the digit images in showWithdrawHint: a '.' is 7 wide, every other character 14
     * wide, and all are 22 high. These are read eagerly at construction, not lazily.
     */
    private val dp7 = DimenUtil.getDimen(R.dimen.gz_dp_7)
    private val dp14 = DimenUtil.getDimen(R.dimen.gz_dp_14)
    private val dp22 = DimenUtil.getDimen(R.dimen.gz_dp_22)
    private val tvBalanceNumUnit by lazy { findViewById<TextView>(R.id.tv_balance_num_unit) }
    /**
     * Holds one AnimatorSet per animated view, filled only by playRewardAnimation. put replaces
     * the older set, which is cancelled just before. The flying-icon sets are never stored here.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()

    // 是否允许点击提现
    private var ticketEnabled = true
    /**
     * Created once and then reused, so removeCallbacks in showWithdrawHint can find and drop the
     * pending fade-out before it posts the runnable again.
     */
    private var hideHintRunnable: Runnable? = null
    /**
     * Points the guide overlay at llBalanceNum, using four dimension values that GuideTarget takes
     * as an IntArray. It is applied by guideView2.setTarget only when the guide is shown.
     */
    private val guideParams by lazy {
        GuideTarget(
            llBalanceNum,
            intArrayOf(
                DimenUtil.getDimen(R.dimen.gz_dp_8),
                DimenUtil.getDimen(R.dimen.gz_dp_26),
                DimenUtil.getDimen(R.dimen.gz_dp_8),
                DimenUtil.getDimen(R.dimen.gz_dp_26)
            )
        )
    }
    /**
     * 是否已登录，已登录时点击头像不再触发登录
     */
    private var loggedIn = false

    /**
     * Inflation has to happen first, because every lazy view lookup in this class searches the
     * children it adds.
     */
    init {
        inflate(context, R.layout.gz_drama_balance_2, this)

        // When the operate mode is 5, the ticket counter is made INVISIBLE rather than GONE, so it
        // keeps its layout space and the neighbouring views do not move. bindReward can make it
        // visible again.
        OperateModeUtil.getInstance().getOperateMode { status ->
            if (status == 5) {
                llTicketNum.visibility = View.INVISIBLE
            } else {
                llTicketNum.visibility = View.VISIBLE
            }
        }

        tvBalanceNumUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvBalanceAddUnit.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        withdrawals.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvTicketTitle.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvNextWithdrawHintLeft.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        tvNextWithdrawHintRight.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Each of these helpers copies the animator's current value onto one view property. The cast
     * to Float requires every caller's animator to be built with ValueAnimator.ofFloat.
     */
    private fun animateTranslationY(view: View, valueAnimator: ValueAnimator) {
        view.translationY = (valueAnimator.animatedValue as Float)
    }

    private fun animateScale(view: View, valueAnimator: ValueAnimator) {
        view.scaleX = (valueAnimator.animatedValue as Float)
        view.scaleY = (valueAnimator.animatedValue as Float)
    }

    private fun animateAlpha(view: View, valueAnimator: ValueAnimator) {
        view.alpha = (valueAnimator.animatedValue as Float)
    }

    private fun animateTranslationX(view: ImageView, valueAnimator: ValueAnimator) {
        view.translationX = (valueAnimator.animatedValue as Float)
    }

    /**
     * Computes the count-up text for one frame: preTxt plus curTxt times the animated fraction,
     * using NumberUtil string arithmetic. The result is then forced to exactly preTxt's length.
     * For example, with preTxt "12.50", curTxt "0.30" and fraction 0.5, an add result of "12.6" is
     * padded to "12.60", while "12.655" is cut to "12.65". The suffix end is appended afterwards.
     */
    private fun animateNumberText(
        preTxt: String,
        curTxt: String,
        view: TextView?,
        end: String,
        animation: ValueAnimator
    ) {
        // An empty starting value disables the count-up. The experience reward passes "", so for
        // that reward only the pulse and the floating tip play.
        if (!TextUtils.isEmpty(preTxt)) {
            val animatedValue = animation.animatedValue
            // 当前进度对应的数值
            var moveValueTemp = NumberUtil.add(
                preTxt,
                NumberUtil.multiply(curTxt, animatedValue.toString()).toString()
            )

            // 按起始值的位数在末尾补0或截断
            val subTxt = preTxt.length - moveValueTemp.length
            // A shorter result gets trailing zeros. An equal or longer result goes to the else
            // branch and is cut to preTxt's length. So a value that gains a digit, such as "9.99"
            // becoming "10.14", is shown as "10.1" until onAnimationEnd writes the exact sum.
            if (subTxt > 0) {
                for (index in 0 until subTxt) {
                    moveValueTemp += "0"
                }
            } else {
                moveValueTemp = moveValueTemp.substring(0, preTxt.length)
            }
            val txt = moveValueTemp + end

            view?.text = txt
        }
    }

    /**
     * Maps one character of the withdraw amount to its digit image. Any character that is not 0 to
     * 9, including '.', gets the point image.
     */
    @DrawableRes
    private fun getDigitDrawable(c: Char): Int {
        return when (c) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }

    /**
     * Plays two independent groups. The first is keyed by otherViewExceptScale: a 200 ms count-up
     * on tipView, plus a scale pulse on scaleView that waits 500 ms. The second applies only when
     * tipIcon is given: the tip fades in, rises and fades out after a 400 ms delay. Each group
     * first cancels the set still running for its key view, so rewards that arrive quickly restart
     * the animation instead of stacking.
     */
    private fun playRewardAnimation(
        otherViewExceptScale: View,
        scaleView: View,
        tipView: TextView?,
        preTipValue: String,
        endTipValue: String,
        tipIcon: View?,
        tipIconText: String
    ) {
        /**
         * 播放抖动动画，金额数字增多动画
         */
        runningAnimators.get(otherViewExceptScale)?.cancel()
        val animatorSet1 = AnimatorSet()
        val animatorList1 = arrayOfNulls<Animator>(2)
        // Runs 1 → 1.2 → 1 for 100 ms. repeatCount 1 makes it play twice after the 500 ms delay,
        // so the pulse covers about 500–700 ms, after the 200 ms count-up has finished.
        val valueAnimatorRetainBigScale =
            ValueAnimator.ofFloat(1f, 1.2f, 1f)
        valueAnimatorRetainBigScale.interpolator =
            LinearInterpolator()
        valueAnimatorRetainBigScale.repeatCount = 1
        valueAnimatorRetainBigScale.startDelay = 500L
        valueAnimatorRetainBigScale.duration = 100L
        valueAnimatorRetainBigScale.addUpdateListener(object :
            ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                animateScaleView(scaleView, animation)
            }
        })
        animatorList1[0] = valueAnimatorRetainBigScale
        val valueAnimator =
            ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.interpolator =
            LinearInterpolator()
        valueAnimator.duration = 200L
        valueAnimator.addListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
            }

            // Writes the exact sum with no length forcing, so the final text does not depend on
            // the truncation in animateNumberText. Android also calls onAnimationEnd after a
            // cancel, so a cancelled count-up still snaps to the final value.
            override fun onAnimationEnd(p0: Animator) {
                if (!TextUtils.isEmpty(preTipValue)) {
                    tipView?.text = NumberUtil.add(preTipValue, endTipValue) + tipIconText
                }
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }
        })
        valueAnimator.addUpdateListener(object :
            ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                animateNumberText(
                    preTipValue,
                    endTipValue,
                    tipView,
                    tipIconText,
                    animation
                )
            }
        })
        animatorList1[1] = valueAnimator
        animatorSet1.playTogether(*animatorList1)
        // Registered before start, so the next reward for the same view, or onDetachedFromWindow,
        // can cancel it.
        runningAnimators.put(otherViewExceptScale, animatorSet1)
        animatorSet1.start()

        // The tip is set to transparent and offset by dp64 before the 400 ms delay, so it does not
        // appear at its resting place while it waits.
        if (tipIcon != null) {
            /**
             * 播放加数移动动画
             */
            tipIcon.alpha = 0f
            tipIcon.visibility = View.VISIBLE
            tipIcon.translationY = dp64
            runningAnimators.get(tipIcon)?.cancel()

            val animatorSet2 = AnimatorSet()
            val animatorList2 = arrayOfNulls<Animator>(3)
            val alphaFillAnimator =
                ValueAnimator.ofFloat(0f, 1f)
            alphaFillAnimator.interpolator =
                LinearInterpolator()
            alphaFillAnimator.duration = 100L
            alphaFillAnimator.addUpdateListener(object :
                ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    animateAlpha(tipIcon, animation)
                }
            })
            animatorList2[0] = alphaFillAnimator

            val translationAnimator =
                ValueAnimator.ofFloat(dp64, 0f)
            translationAnimator.interpolator =
                LinearInterpolator()
            translationAnimator.duration = 1000L
            translationAnimator.addUpdateListener(object :
                ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    animateTranslationY(tipIcon, animation)
                }
            })
            animatorList2[1] = translationAnimator
            val alphaOverAnimator =
                ValueAnimator.ofFloat(1f, 0f)
            alphaOverAnimator.interpolator =
                LinearInterpolator()
            alphaOverAnimator.duration = 100L
            alphaOverAnimator.addUpdateListener(object :
                ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    animateAlpha(tipIcon, animation)
                }
            })
            animatorList2[2] = alphaOverAnimator

            // Sequence of fade-in 100 ms, rise 1000 ms and fade-out 100 ms, which starts after 400
            // ms and ends about 1600 ms after the call. The tip stays VISIBLE with alpha 0
            // afterwards.
            animatorSet2.playSequentially(*animatorList2)
            animatorSet2.startDelay = 400L
            runningAnimators.put(tipIcon, animatorSet2)
            animatorSet2.start()
        }
    }

    private fun animateScaleView(scaleView: View, valueAnimator: ValueAnimator) {
        scaleView.scaleX =
            (valueAnimator.animatedValue as Float)
        scaleView.scaleY =
            (valueAnimator.animatedValue as Float)
    }

    // 隐藏引导与配置状态
    private fun hideGuide() {
        // Undoes what the showGuide branch of playTicketRewardAni set: it hides the overlay, stops
        // the finger animation, restores the hint2 background and makes llBalanceNum non-clickable
        // again.
        guideView2.visibility = GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = GONE
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

    /**
     * Builds the amount out of one image per character, fades the hint in over 300 ms and fades it
     * out 3 s later. If the data is null, nothing changes.
     */
    override fun showWithdrawHint() {
        DataCenter.getInstance().getWithdrawHint { data ->
            data?.let {
                val str = it.amount
                val chars = str.toCharArray()

                // Clearing first means a repeated call replaces the previous digits instead of
                // appending to them.
                llNextWithdrawHintMiddle.removeAllViews()

                chars.forEach {
                    val imageView = ImageView(context)
                    val layoutParam = LinearLayout.LayoutParams(
                        if (it == '.') dp7 else dp14,
                        dp22
                    )
                    imageView.layoutParams = layoutParam
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    imageView.setImageResource(getDigitDrawable(it))
                    llNextWithdrawHintMiddle.addView(imageView)
                }
                if (hideHintRunnable == null) {
                    hideHintRunnable = Runnable {
                        rlNextWithdrawHint.animate().alpha(0f).setDuration(300L).start()
                    }
                }
                // Dropping the pending fade-out before posting it again restarts the 3 s timer.
                // Hints that arrive quickly therefore stay visible until 3 s after the last one.
                llNextWithdrawHintMiddle.removeCallbacks(hideHintRunnable)
                llNextWithdrawHintMiddle.postDelayed(hideHintRunnable, 3000L)
                rlNextWithdrawHint.animate().alpha(1f).setDuration(300L).start()
            }
        }
    }

    /**
     * Read only by the withdraw click listener that refresh installs.
     */
    override fun setTicketEnable(enable: Boolean) {
        ticketEnabled = enable
    }

    override fun playTicketRewardAni(
        view: ViewGroup?,
        ticketPosition: IntArray?,
        exchangeTicketPosition: IntArray?,
        rewardData: TicketRewardData
    ) {
        // The overlay becomes VISIBLE at once. Only after 300 ms does it switch the background to
        // hint3, target llBalanceNum and start the finger animation.
        if (rewardData.showGuide) {
            llBalanceNum.isClickable = true
            guideView2.visibility = VISIBLE
            fingerGuideView.visibility = VISIBLE
            // The shared web view is reloaded every time the guide is shown.
            DramaCommonWebView.getInstance().reload()
            guideView2.postDelayed({
                vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
                guideView2.setTarget(guideParams)
                guideView2.show()
                fingerGuideView.playAnimation()
            }, 300L)
        } else {
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = GONE
        }

        // When both positions are null and useDefaultAniPosition is set, ivAniRight's location
        // becomes the ticket start and ivAniLeft's becomes the red-pocket start. If only one
        // position is null, both are passed through unchanged, and the null side's flying icon is
        // simply skipped.
        val (ticketPosition, exchangeTicketPosition) = if (ticketPosition == null && exchangeTicketPosition == null) {
            if (rewardData.useDefaultAniPosition) {
                val leftPosition = ViewLocationUtil.getLocation(ivAniLeft)
                ViewLocationUtil.getLocation(ivAniRight) to leftPosition
            } else {
                null to null
            }
        } else {
            ticketPosition to exchangeTicketPosition
        }

        bindReward(
            view,
            ticketPosition,
            exchangeTicketPosition,
            rewardData
        )

    }

    /**
     * Position arrays are read as [x, y, width, height]: playFlyAnimations uses [0] and [1] as
     * translation and [2] and [3] as layout size. The texts are always updated, but the animations
     * run only when a container view is given.
     */
    private fun bindReward(
        view: ViewGroup?,
        ticketPosition: IntArray?,
        exchangeTicketPosition: IntArray?,
        rewardData: TicketRewardData
    ) {
        // Target positions are taken before any animation starts. Each target is nulled below when
        // its reward is zero, and that suppresses the flying icon aimed at it.
        var ticketNumPosition: IntArray? = ViewLocationUtil.getLocation(ivTicketNum)
        var balanceNumPosition: IntArray? = ViewLocationUtil.getLocation(ivBalanceNum)
        // The balance shown is already the new total. When the balance animation runs, its first
        // count-up frame replaces this text with the earlier value.
        tvBalanceNum.text = rewardData.balance.toString()
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.text = "+" + rewardData.balanceAdd
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))

        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)

        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = "+" + rewardData.expAdd
        tvTicketNum.text = rewardData.ticketNum.toString()
        // With a null container, only the texts and images above change and no animation plays.
        view?.let {
            // 播放经验增加动画
            if (rewardData.expAdd > 0L) {
                llTicketNum.visibility = View.VISIBLE
                playRewardAnimation(
                    otherViewExceptScale = llTicketNum,
                    scaleView = ivTicketNum,
                    tipView = null,
                    preTipValue = "",
                    endTipValue = rewardData.expAdd.toString(),
                    tipIcon = llExpAddTip,
                    tipIconText = ""
                )
            } else {
                ticketNumPosition = null
            }

            // The count-up starts from balance minus balanceAdd. For example, balance "5.30" and
            // balanceAdd "0.30" start at NumberUtil.format(5.0), climb by 0.30 times the fraction,
            // and end at that start plus "0.30".
            if (rewardData.balanceAddValue > 0.0) {
                // 播放余额增加的动画
                playRewardAnimation(
                    otherViewExceptScale = llBalanceNum,
                    scaleView = ivBalanceNum,
                    tipView = tvBalanceNum,
                    preTipValue = NumberUtil.format(
                        NumberUtil.subtract(
                            rewardData.balance,
                            rewardData.balanceAdd
                        ).toDouble()
                    ),
                    endTipValue = rewardData.balanceAdd,
                    tipIcon = llBalanceAddTip,
                    tipIconText = ""
                )
            } else {
                balanceNumPosition = null
            }

            // Clears icons left from the previous reward. The flying icons are never removed
            // otherwise; they stay in the container scaled to 0.
            view.removeAllViews()
            // Three launches at 0, 100 and 200 ms produce a trail of three icons towards each
            // target that still has a position.
            var time = 0L
            playFlyAnimations(
                ticketPosition,
                exchangeTicketPosition,
                ticketNumPosition,
                view,
                view,
                balanceNumPosition,
                time
            )
            time += 100
            playFlyAnimations(
                ticketPosition,
                exchangeTicketPosition,
                ticketNumPosition,
                view,
                view,
                balanceNumPosition,
                time
            )
            time += 100
            playFlyAnimations(
                ticketPosition,
                exchangeTicketPosition,
                ticketNumPosition,
                view,
                view,
                balanceNumPosition,
                time
            )
        }
    }

    /**
     * view supplies the context and view1 receives the icons; bindReward passes the same container
     * for both. Start and end positions are used directly as translationX and translationY, so
     * they must be in the container's coordinate space.
     */
    private fun playFlyAnimations(
        ticketPosition: IntArray?,
        exchangeTicketPosition: IntArray?,
        ticketNumPosition: IntArray?,
        view: ViewGroup,
        view1: ViewGroup,
        balanceNumPosition: IntArray?,
        time: Long
    ) {
        if (ticketPosition != null && ticketNumPosition != null) { // 飞往票数
            // The ticket icon is built inside the operate-mode callback. Statuses 4 and 5 use the
            // experience image and other statuses use the ticket image. Its startDelay counts from
            // whenever that callback runs.
            OperateModeUtil.getInstance().getOperateMode { status ->
                val realExchangeTicket = ImageView(view.context)
                val init = FrameLayout.LayoutParams(
                    ticketPosition.get(2),
                    ticketPosition.get(3)
                )
                realExchangeTicket.scaleType = ImageView.ScaleType.FIT_XY
                if (status != 4 && status != 5) {
                    realExchangeTicket.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                } else {
                    realExchangeTicket.setImageResource(R.drawable.hh_drama_detail_exp)
                }
                view1.addView(realExchangeTicket, init)
                val startX = ticketPosition[0].toFloat()
                // Centres the icon on the target instead of aligning left edges. With the start at
                // x 100, width 60, and the counter at x 300, width 40: 300 − (60 − 40) / 2 = 290.
                // The icon then spans 290–350 with its centre at 320, which is also the counter's
                // centre, and the centre-pivot scale-down keeps it there.
                val endX = ticketNumPosition[0] - (ticketPosition[2] - ticketNumPosition[2]) / 2f
                val startY = ticketPosition[1].toFloat()
                val endY = ticketNumPosition[1] - (ticketPosition[3] - ticketNumPosition[3]) / 2f
                realExchangeTicket.translationX = startX
                realExchangeTicket.translationY = startY
                val exchangTicketAnimatorSet = AnimatorSet()
                val exchangTicketAnimatorList = arrayOfNulls<Animator>(3)
                val transXAnimator =
                    ValueAnimator.ofFloat(startX, endX)
                transXAnimator.interpolator =
                    OvershootInterpolator(20f)
                transXAnimator.duration = 800L
                transXAnimator.addUpdateListener(object :
                    ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        animateTranslationX(realExchangeTicket, animation)
                    }
                })
                exchangTicketAnimatorList[0] = transXAnimator
                val transYAnimator =
                    ValueAnimator.ofFloat(startY, endY)
                transYAnimator.interpolator =
                    LinearInterpolator()
                transYAnimator.duration = 800L
                transYAnimator.addUpdateListener(object :
                    ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        animateTranslationY(realExchangeTicket, animation)
                    }
                })
                exchangTicketAnimatorList[1] = transYAnimator
                val scaleAnimator =
                    ValueAnimator.ofFloat(1f, 0f)
                scaleAnimator.interpolator =
                    LinearInterpolator()
                scaleAnimator.duration = 800L
                scaleAnimator.addUpdateListener(object :
                    ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        animateScale(realExchangeTicket, animation)
                    }
                })
                exchangTicketAnimatorList[2] = scaleAnimator
                exchangTicketAnimatorSet.playTogether(*exchangTicketAnimatorList)
                // The delay staggers the three launches bindReward makes (0, 100 and 200 ms).
                exchangTicketAnimatorSet.startDelay = time
                exchangTicketAnimatorSet.start()
            }
        }
        // The red-pocket icon is added and started synchronously, without waiting for the operate
        // mode.
        if (exchangeTicketPosition != null && balanceNumPosition != null) { // 飞往红包
            val realExchangeTicket = ImageView(view.context)
            val init = FrameLayout.LayoutParams(
                exchangeTicketPosition.get(2),
                exchangeTicketPosition.get(3)
            )
            realExchangeTicket.scaleType = ImageView.ScaleType.FIT_XY
            realExchangeTicket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
            view1.addView(realExchangeTicket, init)
            val startX = exchangeTicketPosition[0].toFloat()
            val endX = balanceNumPosition[0] - (exchangeTicketPosition[2] - balanceNumPosition[2]) / 2f
            val startY = exchangeTicketPosition[1].toFloat()
            val endY = balanceNumPosition[1] - (exchangeTicketPosition[3] - balanceNumPosition[3]) / 2f
            realExchangeTicket.translationX = startX
            realExchangeTicket.translationY = startY
            val exchangTicketAnimatorSet = AnimatorSet()
            val exchangTicketAnimatorList = arrayOfNulls<Animator>(3)
            val transXAnimator =
                ValueAnimator.ofFloat(startX, endX)
            transXAnimator.interpolator =
                OvershootInterpolator(1f)
            transXAnimator.duration = 500L
            transXAnimator.addUpdateListener(object :
                ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    animateTranslationX(realExchangeTicket, animation)
                }
            })
            exchangTicketAnimatorList[0] = transXAnimator
            val transYAnimator =
                ValueAnimator.ofFloat(startY, endY)
            transYAnimator.interpolator =
                LinearInterpolator()
            transYAnimator.duration = 500L
            transYAnimator.addUpdateListener(object :
                ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    animateTranslationY(realExchangeTicket, animation)
                }
            })
            exchangTicketAnimatorList[1] = transYAnimator
            val scaleAnimator =
                ValueAnimator.ofFloat(1f, 0f)
            scaleAnimator.interpolator =
                LinearInterpolator()
            scaleAnimator.duration = 500L
            scaleAnimator.addUpdateListener(object :
                ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    animateScale(realExchangeTicket, animation)
                }
            })
            exchangTicketAnimatorList[2] = scaleAnimator
            exchangTicketAnimatorSet.playTogether(*exchangTicketAnimatorList)
            exchangTicketAnimatorSet.startDelay = time
            exchangTicketAnimatorSet.start()
        }
    }

    /**
     * Returns true while the guide overlay is visible. It neither hides the overlay nor changes
     * any state.
     */
    override fun onBackPressed(): Boolean {
        val result =
            guideView2.visibility == View.VISIBLE
        return result
    }

    /**
     * Cancels only the sets registered by playRewardAnimation; the flying-icon sets are not in the
     * map.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runningAnimators.forEach {
            (it.value as AnimatorSet).cancel()
        }
    }

    /**
     * Only changes visibility. Running animators and pending hint callbacks are left alone.
     */
    override fun hide() {
        visibility = GONE
    }

    override fun setAnimating(isAnimating: Boolean) {}

    /**
     * Starts three callback fetches and installs both click listeners again. A repeated call
     * replaces the listeners instead of adding more, and a successful login calls refresh once
     * more.
     */
    override fun refresh() {
        DataCenter.getInstance().getBalance { info ->
            tvBalanceNum.text = info.balance.toString()
            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        DataCenter.getInstance().getTicketNum { _, ticketNum ->
            tvTicketNum.text = ticketNum.toString()
        }
        // A null result leaves the avatar and loggedIn as they were. An empty token shows the
        // default head image. Otherwise avatarUrl, or fallbackAvatarUrl if it is empty, is loaded
        // with a circle crop.
        UserCenter.getInstance().getUserInfo(true,
                                             fun(localDataBean: RemoteConfig?) {
            if (localDataBean == null) return
            val userInfo = localDataBean

            if (userInfo.token.isNullOrEmpty()) {
                // 未登录
                loggedIn = false
                userHeadIv.setImageResource(R.drawable.drama_user_head_default_icon)
            } else {
                // 已登录
                loggedIn = true
                ImageLoader.with(userHeadIv.context)
                    .load(if (userInfo.avatarUrl.isNullOrEmpty()) userInfo.fallbackAvatarUrl else userInfo.avatarUrl)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .into(userHeadIv)
            }
        })
        userHeadIv.setOnClickListener(fun(view: View) {
            // loggedIn is read at tap time, so once a refresh has seen a token, taps on the avatar
            // do nothing.
            val loggedIn = loggedIn
            if (loggedIn) {
                return
            }
            var isInBetweenTest =
                ComponentManager.getInstance().getAppProvider().getAppConfig().getChannel()
            if (AppUtil.isReviewMode(context) && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == isInBetweenTest) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // After the login callback, refresh reloads the balance, tickets and avatar, which
                // updates loggedIn.
                UserCenter.getInstance().login { refresh() }
            }
        })
        withdrawals.setOnClickListener(fun(view: View) {
            // Nothing happens when withdrawing is disabled or the context does not resolve to an
            // Activity. While the guide is visible, the guided withdraw route is opened and the
            // guide is removed.
            if (ticketEnabled) {
                val activity: Activity? = ActivityUtils.getActivityByContext(context)
                activity?.let {
                    if (guideView2.visibility == View.VISIBLE) {
                        DramaRouterPath.openWithdrawGuide(activity, true)
                        // 兑换的时候清除引导
                        hideGuide()
                    } else {
                        DramaRouterPath.openWithdraw(activity)
                    }
                }
            }
        })
    }

}
