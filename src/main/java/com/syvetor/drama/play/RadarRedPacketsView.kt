/*
 * Runs a reward widget for the play screen: a circular progress counter of collected rewards, a
 * balance readout and a series of red packet animations drawn into an overlay container. setConfig
 * reads the balance part of a RedPacketConfig, clamps the count and starts the cirque view, whose
 * tick callback raises currentCount until it reaches maxCount. On its first successful call it
 * also registers listeners with RadarRedPacketsCenter and starts scanning one second later. When
 * the center reports a ready packet, the cirque pauses, DataCenter turns the ecpm into an amount,
 * and startRadarRedPacketAni flies a big packet to the center before the big dialog opens. Taps on
 * the full tip or the cirque image go through clickFanliView to the fanli dialog, and dismiss
 * tears down animators, overlays, handlers, scanning and most callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DelayedTaskScheduler
import unnamed.StringDecoder
import unnamed.ViewBounds
import unnamed.RedPacketConfig
import unnamed.DecimalUtils
import unnamed.AdDisplayManager
import unnamed.DimenUtils
import unnamed.StatusHolder
import java.util.LinkedHashSet

class RadarRedPacketsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Each child view is looked up once, on first access; init inflates the layout before any
     * lookup, so every access after construction finds the inflated views.
     */
    private val cirqueViewLazy = lazy {
        findViewById<RadarRedPacketsCirqueView>(R.id.double_it_red_envelope_cirque_view)
    }
    private val cirqueImageLazy = lazy {
        findViewById<ImageView>(R.id.iv_radar_red_envelope_cirque_view)
    }
    private val countTextLazy = lazy {
        findViewById<TextView>(R.id.tv_circle)
    }
    private val balanceTextLazy = lazy {
        findViewById<TextView>(R.id.tv_balance_num)
    }
    private val balanceAddLazy = lazy {
        findViewById<TextView>(R.id.tv_balance_add)
    }
    /**
     * Public so callers can reach the balance row that showBalanceAddAni fades in and out.
     */
    val redPocketLazy = lazy {
        findViewById<View>(R.id.ll_balance_num)
    }
    private val balanceTipLayoutLazy = lazy {
        findViewById<View>(R.id.ll_balance_add_tip)
    }
    private val aniContainerLazy = lazy {
        findViewById<ViewGroup>(R.id.fl_ani)
    }
    private val balanceIconLazy = lazy {
        findViewById<View>(R.id.iv_balance_num)
    }
    private val lottieLazy = lazy {
        findViewById<ImageView>(R.id.iv_red_pocket)
    }
    private val fullTipIconLazy = lazy {
        findViewById<View>(R.id.iv_full_tip)
    }
    private val fullTipTextLazy = lazy {
        findViewById<TextView>(R.id.tv_full_tip)
    }
    private val centerAniLazy = lazy {
        findViewById<View>(R.id.iv_radar_red_pocket_center_ani)
    }
    private val maxCountTextLazy = lazy {
        findViewById<TextView>(R.id.tv_balance_num_unit)
    }
    private val balanceUnitLazy = lazy {
        findViewById<TextView>(R.id.tv_balance_unit)
    }
    /**
     * Views with running fades that dismiss must cancel; the set keeps insertion order and ignores
     * a view added twice.
     */
    private val shownViews = LinkedHashSet<View>()
    /**
     * Start offset of the balance tip, which slides from dp64 up to 0 in showBalanceAddAni.
     */
    private val dp64 = DimenUtils.getDimension2(R.dimen.gz_dp_64)

    /**
     * Built with the no-argument Handler constructor, so each binds to the looper of the thread
     * that first touches it; dismiss clears all their pending messages.
     */
    private val noFullTipHandlerLazy = lazy { Handler() }
    private val llBalanceNumHandlerLazy = lazy { Handler() }
    /**
     * Dialogs are created on first use with this view's context and reused after that, so their
     * runnables are replaced on each flow.
     */
    private val doubleItDialogLazy = lazy { DoubleItRedEnvelopeView2Dialog(context) }
    private val bigDialogLazy = lazy { RadarRedPacketsBigViewDialog(context) }
    private val fanliDialogLazy = lazy { FanliSuccessRedEnvelopeViewDialog(context) }
    /**
     * Overlay views added to the animation container by startRadarRedPacketAni; the next run
     * removes the previous ones before creating new ones.
     */
    var lottieView: LottieAnimationView? = null
    var redPocketView: ImageView? = null
    private var lightView: ImageView? = null
    /**
     * Set by dismiss and checked by the ready callback, so a packet reported after dismissal
     * starts no animation.
     */
    private var isDismissed = false
    /**
     * Called by clickFanliView with a callback that receives an AdDisplayManager; a manager with
     * an ad unit id leads into startWatchVideo, while null or a missing id resumes the cirque.
     */
    var fanliRequester: (((AdDisplayManager?) -> Unit) -> Unit)? = null
    var onWatchVideo: ((ValidCache) -> Unit)? = null
    var onRewardFlow: (((String) -> Unit) -> Unit)? = null
    var onRedPocketClick: (() -> Unit)? = null
    var onRewardSubmit: ((String) -> Unit)? = null
    var onBalanceTap: ((String?) -> Unit)? = null
    var onCirqueSelected: ((String) -> Unit)? = null
    var onTipShow: ((String) -> Unit)? = null
    /**
     * Receives currentCount and a callback; startWatchVideo treats a null text as no reward and
     * any other text as the amount to show in the fanli dialog.
     */
    var onCountChange: ((Int, (String?) -> Unit) -> Unit)? = null
    var onRewardFlowCallback: ((String, Boolean) -> Unit)? = null
    var onRedPocketCloseClick: ((String, Boolean) -> Unit)? = null
    var onGoFanli: ((String, String, Boolean) -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    var onDoubleItDone: ((String) -> Unit)? = null
    var onGoWatchVideo: (() -> Unit)? = null
    var onCloseCallback: (() -> Unit)? = null
    var onFanliResult: ((String) -> Unit)? = null
    var onRewardSubmitFn: ((String, String, Boolean) -> Unit)? = null
    var onRewardSubmitSecond: ((String, String, Boolean) -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    private var onFanliFail: ((String) -> Unit)? = null
    private var onVideoResult: ((String) -> Unit)? = null
    private var onValidCache: ((ValidCache, Boolean) -> Unit)? = null

    /**
     * Stored even when null or not in state 0; showBalanceNum and startWatchBigVideo return early
     * while it is null.
     */
    private var config: RedPacketConfig? = null
    /**
     * Kept within 0..maxCount: setConfig clamps it, the cirque tick only increments below
     * maxCount, and nextStep only decrements above 0.
     */
    var currentCount = 0
    private var maxCount = 0
    /**
     * Each animator set is kept so that a later run, a close action or dismiss can cancel it
     * before new views or values are animated.
     */
    private var balanceAnimator: AnimatorSet? = null
    private var floatAnimator: AnimatorSet? = null
    private var rewardAnimator: AnimatorSet? = null
    var redPocketAnimator: AnimatorSet? = null
    /**
     * Guards the one-time registration with RadarRedPacketsCenter, so calling setConfig again does
     * not register listeners or start scanning twice.
     */
    private var hasStarted = false

    init {
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope2, this)
        // Hidden until setConfig accepts a usable config.
        setVisibility(INVISIBLE)

        // 点击满额提示或转圈图标领取返利
        fullTipIconLazy.value.setOnClickListener {
            clickFanliView()
        }
        cirqueImageLazy.value.setOnClickListener {
            clickFanliView()
        }
        // The unit and tip labels get their text from StringDecoder once, at construction.
        maxCountTextLazy.value.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitLazy.value.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipTextLazy.value.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Side length of the square light image that spins behind the big packet.
     */
    private val dp638 = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_638)

    // 恢复转圈并通知外部
    private fun resumeCirque() {
        cirqueViewLazy.value.resume()
        // StatusHolder(1) tells EventBus subscribers the cirque is running; pauseCirque posts
        // StatusHolder(0), while pauseCirqueView and resumeCirqueView change the cirque without
        // posting.
        EventBus.getDefault().post(StatusHolder(1))
    }

    private fun pauseCirque() {
        cirqueViewLazy.value.pause()
        EventBus.getDefault().post(StatusHolder(0))
    }

    @SuppressLint("SetTextI18n")
    private fun showBalanceNum(
        balance: RedPacketConfig.Balance,
    ) {
        // Returns without touching any label while no config is set.
        val fullConfig = config ?: return
        // The balance label is filled only when onRewardFlow calls back with a text, while the
        // count label below is refreshed at once.
        onRewardFlow?.invoke { balanceText ->
            balanceTextView().text = balanceText
        }
        countTextLazy.value.text = "$currentCount/$maxCount"
    }

    /** 满格时回调，否则计数退一格并恢复转圈 */
    @SuppressLint("SetTextI18n")
    private fun nextStep() {
        // For example, with maxCount 5, a count of 3 becomes 2/5 and the cirque resumes, while a
        // count of 5 hands control to onRedPocketClick and leaves the cirque as it is.
        if (currentCount == maxCount) {
            onRedPocketClick?.invoke()
            return
        }
        if (currentCount > 0) {
            currentCount--
            countTextLazy.value.text = "$currentCount/$maxCount"
        }
        cirqueViewLazy.value.resume()
    }

    private fun clickFanliView() {
        // A pending packet in the center takes priority: it is consumed and a forced rescan
        // replaces the fanli flow for this tap.
        if (RadarRedPacketsCenter.getInstance().consumePendingRedPacket()) {
            alpha = 1.0f
            RadarRedPacketsCenter.getInstance().scanRedPackets(true)
            return
        }
        // With a count of 0 and no pending packet the tap does nothing.
        if (currentCount > 0) {
            alpha = 1.0f
            fanliRequester?.invoke { manager ->
                if (manager != null && manager.adData.adUnitId != null) {
                    // The ecpm is divided by 1000 before being passed on as a string, so an ecpm
                    // of 2500 becomes "2.5".
                    DataCenter.getInstance().dealShowBalance(
                        DecimalUtils.divideDouble(manager.adData.ecpm, 1000.0).toString()
                    ) {
                        startWatchVideo()
                    }
                } else {
                    resumeCirque()
                }
            }
        }
    }

    /**
     * Flies a copy of the red packet from the packet icon to the centre marker, optionally shaking
     * it first, then reveals a Lottie animation and a spinning light, and finally calls onEnd with
     * the centre bounds plus a close action and an open action. Bounds arrays are read as x, y,
     * width and height; if either view's bounds are null, nothing is animated and onEnd is never
     * called.
     */
    private fun startRadarRedPacketAni(
        isShake: Boolean,
        onEnd: (rect: IntArray, onClose: () -> Unit, onGo: () -> Unit) -> Unit,
        onRedPocketOpenClick: () -> Unit,
    ) {
        getBackgroundView().setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Any earlier flight or light spin is stopped before its overlay views are removed and
        // replaced.
        redPocketAnimator?.cancel()
        rewardAnimator?.cancel()

        lottieLazy.value.setImageResource(R.drawable.hh_drama_detail_red_pocket)

        val lottieImageRect = ViewBounds.getBounds(lottieLazy.value)

        val fromRect = ViewBounds.getBounds(centerAniLazy.value)
        if (lottieImageRect != null && fromRect != null) {
            val fromX = lottieImageRect[0].toFloat()
            // Centres the flying image, which keeps the icon's size, over the centre marker: an
            // icon at x 100 with width 200 and a marker at x 300 with width 100 give toX = 300 -
            // (200 - 100) / 2 = 250.
            val toX =
                fromRect[0] - (lottieImageRect[2] - fromRect[2]) / 2.0f
            val fromY = lottieImageRect[1].toFloat()
            val toY =
                fromRect[1] - (lottieImageRect[3] - fromRect[3]) / 2.0f
            // Each old overlay view is removed separately, and any exception from a removal is
            // ignored so the new views are still created.
            redPocketView?.run {
                try {
                    getBackgroundView().removeView(this)
                } catch (e: Exception) {
                }
            }
            lottieView?.run {
                try {
                    getBackgroundView().removeView(this)
                } catch (e: Exception) {
                }
            }
            lightView?.run {
                try {
                    getBackgroundView().removeView(this)
                } catch (e: Exception) {
                }
            }
            rewardAnimator?.cancel()

            // The flying image takes the icon's width and height, and translation places it at the
            // icon's position inside the container.
            val lottieImage = ImageView(getContext())
            lottieImage.scaleType = ImageView.ScaleType.FIT_XY
            lottieImage.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
            getBackgroundView().addView(
                lottieImage,
                FrameLayout.LayoutParams(lottieImageRect[2], lottieImageRect[3])
            )
            lottieImage.translationX = fromX
            lottieImage.translationY = fromY

            val animators = ArrayList<Animator>()
            // With shaking, the image starts at scale 0 and runs two rounds of a 0, 1, 1.2, 1
            // scale with a ±15 degree wobble, the second round beginning at 850 ms and ending at
            // 1550 ms; the 1700 ms result delays the flight until after both rounds. Without
            // shaking the flight starts at once at normal scale.
            val scaleDuration = if (isShake) {
                lottieImage.scaleX = 0f
                lottieImage.scaleY = 0f
                val scaleXAnim = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 700
                    addUpdateListener { scaleUpdate(it) }
                }
                animators.add(scaleXAnim)
                val scaleYAnim = ValueAnimator.ofFloat(0f, 1f, 1.2f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = 700
                    startDelay = 850
                    addUpdateListener { scaleUpdate2(it) }
                }
                animators.add(scaleYAnim)
                val rotationAnim = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 700
                    addUpdateListener { rotationUpdate(it) }
                }
                animators.add(rotationAnim)
                val rotationAnim2 = ValueAnimator.ofFloat(0f, -15f, 15f, -15f, 15f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 700
                    startDelay = 850
                    addUpdateListener { rotationUpdate2(it) }
                }
                animators.add(rotationAnim2)
                1700L
            } else {
                0L
            }
            // Both translations last 500 ms and accelerate, so the image speeds up as it nears the
            // centre.
            val translateXAnim = ValueAnimator.ofFloat(fromX, toX).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                startDelay = scaleDuration
                addUpdateListener { translateXUpdate(it) }
            }
            animators.add(translateXAnim)
            val translateY = ValueAnimator.ofFloat(fromY, toY).apply {
                interpolator = AccelerateInterpolator()
                duration = 500
                startDelay = scaleDuration
                addUpdateListener { translateYUpdate(it) }
                // When the flight ends, the flown image is hidden, the Lottie view is shown and
                // played, and after 800 ms the light scales from 0 to 1 in 300 ms while it spins.
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        getBackgroundView().setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        redPocketView?.visibility = View.INVISIBLE
                        lottieView?.visibility = View.VISIBLE

                        lottieView?.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        lottieView?.setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        lottieView?.playAnimation()

                        rewardAnimator?.cancel()
                        val floatAni = AnimatorSet()
                        val scaleXYAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                            interpolator = LinearInterpolator()
                            duration = 300
                            addUpdateListener { scaleBoth(it) }
                            addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator?) {
                                    super.onAnimationEnd(animation)
                                    // The scale-in end is where control returns to the caller; the
                                    // first action passed (opening) and the second (closing) both
                                    // stop the spin and clear the container, and only the first
                                    // also calls onRedPocketOpenClick.
                                    onEnd(fromRect, {
                                        rewardAnimator?.cancel()
                                        getBackgroundView().removeAllViews()
                                        onRedPocketOpenClick()
                                    }, {
                                        rewardAnimator?.cancel()
                                        getBackgroundView().removeAllViews()
                                    })
                                }
                            })
                        }
                        val rotationAnim = ValueAnimator.ofFloat(0f, 360f).apply {
                            interpolator = LinearInterpolator()
                            // repeatCount -1 is ValueAnimator.INFINITE, so the light keeps turning
                            // once every 10 s until rewardAnimator is cancelled.
                            repeatCount = -1
                            duration = 10000
                            addUpdateListener { rotationUpdate3(it) }
                        }

                        floatAni.playTogether(scaleXYAnim, rotationAnim)
                        floatAni.startDelay = 800
                        floatAni.start()
                        // Stored so the close and open actions, a new run, or dismiss can stop the
                        // endless spin.
                        rewardAnimator = floatAni
                    }
                })
            }
            animators.add(translateY)

            val translateAnimatorSet = AnimatorSet()
            // All parts run in one set; their start delays, not playSequentially, order the shake
            // and the flight.
            translateAnimatorSet.playTogether(animators)
            translateAnimatorSet.start()
            redPocketAnimator = translateAnimatorSet

            // The update functions below move whichever view redPocketView points to, so it is
            // switched to the new image here.
            redPocketView = lottieImage

            // The light is centred in the container and starts at scale 0, staying invisible until
            // scaleBoth grows it.
            val lightImg = ImageView(getContext())
            lightImg.scaleX = 0f
            lightImg.scaleY = 0f
            lightImg.scaleType = ImageView.ScaleType.FIT_XY
            lightImg.setImageResource(R.drawable.gz_drama_radar_red_packets_big_dialog_light)
            val lightParams = FrameLayout.LayoutParams(dp638, dp638)
            lightParams.gravity = Gravity.CENTER
            getBackgroundView().addView(lightImg, lightParams)
            lightView = lightImg

            // The Lottie view fills the container and stays INVISIBLE until the flight has ended.
            val lottieAni = LottieAnimationView(getContext())
            getBackgroundView().addView(lottieAni, FrameLayout.LayoutParams(-1, -1))
            lottieAni.visibility = View.INVISIBLE
            lottieView = lottieAni
        }
    }

    /**
     * The fl_ani container hosts every overlay view, and its background is repainted around each
     * animation.
     */
    private fun getBackgroundView() = aniContainerLazy.value

    /**
     * Applies the animated value to both axes of the flying packet; scaleUpdate2 does the same for
     * the second shake round.
     */
    private fun scaleUpdate(animation: ValueAnimator) {
        redPocketView?.scaleX = animation.animatedValue as Float
        redPocketView?.scaleY = animation.animatedValue as Float
    }

    private fun scaleUpdate2(animation: ValueAnimator) {
        redPocketView?.scaleX = animation.animatedValue as Float
        redPocketView?.scaleY = animation.animatedValue as Float
    }

    /**
     * Drives the light's scale-in.
     */
    private fun scaleBoth(animation: ValueAnimator) {
        lightView?.scaleX = animation.animatedValue as Float
        lightView?.scaleY = animation.animatedValue as Float
    }

    /**
     * Wobble rotation for the flying packet in either shake round; rotationUpdate3 spins the light
     * instead.
     */
    private fun rotationUpdate(animation: ValueAnimator) {
        redPocketView?.rotation = animation.animatedValue as Float
    }

    private fun rotationUpdate2(animation: ValueAnimator) {
        redPocketView?.rotation = animation.animatedValue as Float
    }

    private fun rotationUpdate3(animation: ValueAnimator) {
        lightView?.rotation = animation.animatedValue as Float
    }

    private fun translateXUpdate(animation: ValueAnimator) {
        redPocketView?.translationX = animation.animatedValue as Float
    }

    private fun translateYUpdate(animation: ValueAnimator) {
        redPocketView?.translationY = animation.animatedValue as Float
    }

    private fun balanceTextView(): TextView {
        return balanceTextLazy.value
    }

    /**
     * Exposes the balance label to callers.
     */
    val balanceNumTextOf: TextView get() = balanceTextView()

    private fun getBalanceLayout() = balanceTipLayoutLazy.value

    private fun balanceLayoutAlpha(alpha: Float) {
        balanceTipLayoutLazy.value.alpha = alpha
    }

    /**
     * Shows the old balance text with a "+addText" label, fades the balance row in for 150 ms and
     * out again from 1150 ms, slides the tip up while fading it, and, when both bounds are known,
     * flies three small packets to the balance icon before counting the number up to the sum.
     */
    private fun showBalanceAddAni(
        text: String,
        addText: String,
        balanceLocation: IntArray?,
        addTextAlpha: Float,
    ) {
        balanceTextView().text = text
        balanceAddLazy.value.text = "+$addText"
        shownViews.add(redPocketLazy.value)
        floatAnimator?.cancel()

        // Alpha is zeroed before the row is made visible, so it does not flash at full opacity
        // before the fade-in.
        redPocketLazy.value.alpha = 0f
        redPocketLazy.value.visibility = View.VISIBLE

        val animator = AnimatorSet()
        val alphaAni = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener { alphaUpdate(it) }
        }
        val alphaAni2 = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1000 + 150
            duration = 150
            addUpdateListener { alphaUpdate2(it) }
        }
        animator.playTogether(alphaAni, alphaAni2)
        floatAnimator = animator
        animator.start()
        // A previous tip animation is cancelled so two animators do not fight over the same
        // layout's alpha and position.
        balanceAnimator?.cancel()
        balanceLayoutAlpha(0f)
        getBalanceLayout().visibility = View.VISIBLE
        getBalanceLayout().translationY = dp64

        val tipAnimator = AnimatorSet()
        val tipShowAni = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener { tipAlphaUpdate(it) }
        }
        val tipMoveAni = ValueAnimator.ofFloat(dp64, 0.0f).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            addUpdateListener { tipTranslateUpdate(it) }
        }
        val tipHideAni = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            interpolator = LinearInterpolator()
            duration = 100
            addUpdateListener { tipAlphaUpdate2(it) }
        }
        // After 400 ms the tip fades in over 100 ms, slides from dp64 to 0 over 1000 ms and fades
        // out over 100 ms, about 1.6 s in all.
        tipAnimator.playSequentially(tipShowAni, tipMoveAni, tipHideAni)
        tipAnimator.startDelay = 400
        balanceAnimator = tipAnimator
        tipAnimator.start()

        val balanceIconRect = ViewBounds.getBounds(balanceIconLazy.value)
        getBackgroundView().setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        // Clearing the container also removes any overlay left by startRadarRedPacketAni before
        // the small packets are added.
        getBackgroundView().removeAllViews()
        if (balanceLocation != null && balanceIconRect != null) {
            // The three packets start 100 ms apart and share the same start and end bounds.
            flyRedPocket(balanceLocation, balanceIconRect, addTextAlpha, 0L)
            flyRedPocket(balanceLocation, balanceIconRect, addTextAlpha, 100L)
            flyRedPocket(balanceLocation, balanceIconRect, addTextAlpha, 200L)
            val iconAnimator = AnimatorSet()
            val iconScaleAni = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f).apply {
                interpolator = LinearInterpolator()
                // repeatCount 1 plays the 1, 1.2, 1 pulse twice, 100 ms each, alongside the 200 ms
                // count-up.
                repeatCount = 1
                duration = 100
                addUpdateListener { balanceIconScaleUpdate(it) }
            }
            val balanceNumAni = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // On end the label gets the exact sum, replacing the padded or cut values
                        // written during the count-up.
                        balanceTextView().text = DecimalUtils.addAndFormat(text, addText)
                    }
                })
                addUpdateListener { balanceNumUpdate(text, addText, it) }
            }
            iconAnimator.playTogether(iconScaleAni, balanceNumAni)
            iconAnimator.startDelay = 500
            iconAnimator.start()
        }
    }

    // 小红包从 from 位置飞向 to 位置并缩小消失
    private fun flyRedPocket(from: IntArray, to: IntArray, tension: Float, delay: Long) {
        // Each pocket takes the source size; the OvershootInterpolator with the given tension acts
        // only on X, so the horizontal path overshoots while the vertical one stays linear. The
        // pocket is left in the container at scale 0 after the set ends, until the container is
        // cleared.
        val pocket = ImageView(context)
        pocket.scaleType = ImageView.ScaleType.FIT_XY
        pocket.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        getBackgroundView().addView(pocket, FrameLayout.LayoutParams(from[2], from[3]))
        val fromY = from[1].toFloat()
        val toY = to[1] - (from[3] - to[3]) / 2.0f
        val fromX = from[0].toFloat()
        // Centres the pocket on the target: a target at x 400 with width 60 and a source width of
        // 120 give toX = 400 - (120 - 60) / 2 = 370.
        val toX = to[0] - (from[2] - to[2]) / 2.0f
        val set = AnimatorSet()
        pocket.translationY = fromY
        pocket.translationX = fromX
        val moveYAni = ValueAnimator.ofFloat(fromY, toY).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener { pocket.translationY = it.animatedValue as Float }
        }
        val moveXAni = ValueAnimator.ofFloat(fromX, toX).apply {
            interpolator = OvershootInterpolator(tension)
            duration = 500
            addUpdateListener { pocket.translationX = it.animatedValue as Float }
        }
        val scaleAni = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            interpolator = LinearInterpolator()
            duration = 500
            addUpdateListener {
                pocket.scaleX = it.animatedValue as Float
                pocket.scaleY = it.animatedValue as Float
            }
        }
        set.playTogether(moveYAni, moveXAni, scaleAni)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        })
        set.startDelay = delay
        set.start()
    }

    private fun alphaUpdate(animation: ValueAnimator) {
        redPocketLazy.value.alpha = animation.animatedValue as Float
    }

    private fun alphaUpdate2(animation: ValueAnimator) {
        redPocketLazy.value.alpha = animation.animatedValue as Float
    }

    private fun tipAlphaUpdate(animation: ValueAnimator) {
        val floatValue = animation.animatedValue as Float
        getBalanceLayout().alpha = floatValue
    }

    private fun tipTranslateUpdate(animation: ValueAnimator) {
        val floatValue = animation.animatedValue as Float
        getBalanceLayout().translationY = floatValue
    }

    private fun tipAlphaUpdate2(animation: ValueAnimator) {
        val floatValue = animation.animatedValue as Float
        getBalanceLayout().alpha = floatValue
    }

    private fun balanceIconScaleUpdate(animation: ValueAnimator) {
        balanceIconLazy.value.scaleX = animation.animatedValue as Float
        balanceIconLazy.value.scaleY = animation.animatedValue as Float
    }

    private fun balanceNumUpdate(text: String, addText: String, animation: ValueAnimator) {
        // The shown value is the old balance plus addText times the animated fraction, so it moves
        // from the old value to the sum.
        var value = DecimalUtils.addAndFormat(text, DecimalUtils.multiplyBig(addText, animation.animatedValue.toString()).toString())
        // 保持与原余额文字等长
        val diff = text.length - value.length
        // The text is kept at the old text's length: with old text "12.30", a value "12.5" becomes
        // "12.50", and a value "12.555" is cut to "12.55".
        if (diff > 0) {
            for (i in 0 until diff) {
                value = value + "0"
            }
        } else {
            value = value.substring(0, text.length)
        }
        balanceTextView().text = value
    }

    private fun startWatchVideo() {
        // Asks onCountChange for a reward amount for the current count; the answer comes back
        // through the callback, not as a return value.
        onCountChange?.invoke(currentCount) { addText ->
            if (addText == null) {
                // 没有奖励，恢复转圈
                resumeCirque()
            } else {
                fanliDialogLazy.value.setAwardNumber(addText)
                // Closing the fanli dialog submits the amount and resumes the cirque, while the go
                // action hands the amount to onFanliResult.
                fanliDialogLazy.value.setCloseRunnable {
                    onRewardSubmit?.invoke(addText)
                    resumeCirque()
                }
                fanliDialogLazy.value.setGoRunnable {
                    onFanliResult?.invoke(addText)
                }
                // onFinish runs and the cirque pauses before the dialog shows, so the counter does
                // not advance while it is open.
                onFinish?.invoke()
                pauseCirque()
                fanliDialogLazy.value.show()
            }
        }
    }

    private fun startWatchBigVideo(myCircle: ValidCache, guided: Boolean, onFinish: () -> Unit) {
        // Returns without calling onFinish when no config is set, so a caller waiting on it gets
        // no call back.
        val fullConfig = config ?: return
        // Starts the big video on the top activity with the config's big-video settings and the
        // current count, and calls onFinish from the center's completion callback.
        RadarRedPacketsCenter.getInstance().startWatchBigVideo(
            ActivityUtils.getTopActivity(), myCircle, fullConfig.bigVideoConfig, currentCount
        ) {
            onFinish()
        }
    }

    private fun doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition: IntArray?, addBalance: String) {
        // Called after a reward is granted: the cirque resumes, the user info is fetched, and the
        // balance animation starts from the balance minus the added amount, so it counts up to the
        // value the user info already holds.
        resumeCirque()
        //更新用户钱数 播放粒子效果
        DataCenter.getInstance().run {
            getUserInfo {
                showBalanceAddAni(
                    text = DecimalUtils.formatParsed(DecimalUtils.subtractBig(it.balance.toString(), addBalance).toString()),
                    addText = addBalance,
                    balanceLocation = ivRedPocketPosition,
                    addTextAlpha = 1.0f,
                )
            }
        }
        // nextStep then lowers the count or, at full count, calls onRedPocketClick, and scanning
        // in the center is paused.
        nextStep()
        RadarRedPacketsCenter.getInstance().pauseScanning()
    }

    fun pauseCirqueView() {
        cirqueViewLazy.value.pause()
    }

    fun resumeCirqueView() {
        cirqueViewLazy.value.resume()
    }

    fun dismiss() {
        // The flag is set first so a ready callback arriving during teardown is ignored.
        isDismissed = true
        // Cancels the full-tip fades started by the cirque tick and any other tracked view
        // animations, then forgets those views.
        shownViews.forEach { it.animate()?.cancel() }
        shownViews.clear()
        floatAnimator?.cancel()
        balanceAnimator?.cancel()
        getBackgroundView().run {
            removeAllViews()
            setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        }
        // Tears down the cirque and stops scanning before the handlers are cleared and most
        // callbacks are nulled.
        cirqueViewLazy.value.destory()
        RadarRedPacketsCenter.getInstance().stopScanning()
        noFullTipHandlerLazy.value.removeCallbacksAndMessages(null)
        llBalanceNumHandlerLazy.value.removeCallbacksAndMessages(null)
        onCountChange = null
        onRedPocketClick = null
        fanliRequester = null
        onRewardFlow = null
        onCirqueSelected = null
        onFanliResult = null
        onRewardSubmit = null
        onFinish = null
        onGoWatchVideo = null
        onCloseCallback = null
        redPocketAnimator?.cancel()
        rewardAnimator?.cancel()
        // onDismissCallback is not cleared, so it is invoked again if dismiss is called again.
        onDismissCallback?.invoke()
    }

    @SuppressLint("SetTextI18n")
    fun setConfig(config: RedPacketConfig?) {
        this.config = config
        val fullConfig = config ?: return
        if (fullConfig.state != 0) return
        val balance = fullConfig.balance ?: return

        this.setVisibility(VISIBLE)
        val max = balance.total
        maxCount = max
        currentCount = balance.current
        if (currentCount < 0) {
            currentCount = 0
        }
        if (currentCount > max) {
            currentCount = max
        }
        countTextLazy.value.text = "$currentCount/$maxCount"
        countTextLazy.value.visibility = VISIBLE

        // A full count shows the full tip and hides the count label; otherwise the tip is hidden
        // and the whole view dims to 0.6 after 15 s.
        if (currentCount >= maxCount) {
            fullTipIconLazy.value.alpha = 1.0f
            fullTipTextLazy.value.alpha = 1.0f
            fullTipIconLazy.value.visibility = VISIBLE
            fullTipTextLazy.value.visibility = VISIBLE
            countTextLazy.value.visibility = View.INVISIBLE
        } else {
            fullTipIconLazy.value.alpha = 0.0f
            fullTipTextLazy.value.alpha = 0.0f
            fullTipIconLazy.value.visibility = View.INVISIBLE
            fullTipTextLazy.value.visibility = View.INVISIBLE
            alpha = 1.0f
            DelayedTaskScheduler.postDelayed({
                alpha = 0.6f
            }, 15000)
        }
        // The cirque gets the balance duration and maxCount - currentCount - 1, which is 2 for a
        // count of 2/5; each tick adds one to the count while it is below maxCount.
        cirqueViewLazy.value.start(balance.duration, maxCount - currentCount - 1) {
            if (currentCount < maxCount) {
                currentCount += 1

                showBalanceNum(balance)

                countTextLazy.value.visibility = View.VISIBLE

                // Reaching the maximum on a tick brightens the view, schedules the 15 s dim again
                // and fades the full tip in over 300 ms, registering the icon in shownViews so
                // dismiss can cancel the fade.
                if (currentCount == maxCount) {
                    alpha = 1.0f
                    DelayedTaskScheduler.postDelayed({
                        alpha = 0.6f
                    }, 15000)
                    countTextLazy.value.visibility = View.INVISIBLE
                    fullTipIconLazy.value.alpha = 0.0f
                    fullTipTextLazy.value.alpha = 0.0f
                    fullTipIconLazy.value.visibility = VISIBLE
                    fullTipTextLazy.value.visibility = VISIBLE
                    shownViews.add(fullTipIconLazy.value)
                    fullTipIconLazy.value.animate().setDuration(300).alpha(1f).start()
                    fullTipTextLazy.value.animate().setDuration(300).alpha(1f).start()
                }
            }

        }
        if (!hasStarted) {
            RadarRedPacketsCenter.getInstance().run {
                // The pool listener shows the small packet icon while the pool is empty and the
                // big packet icon otherwise.
                setPoolListener {
                    if (it.isEmpty()) {
                        lottieLazy.value.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                    } else {
                        lottieLazy.value.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
                    }

                }
                // The center receives the value of onWatchVideo at this moment, so a later
                // setOnWatchVideoCallback does not reach the center.
                setCandidateListener(onWatchVideo)
                // ready doubles as the shake flag for the animation; the cirque pauses and posts
                // StatusHolder(0) before the amount is worked out from the packet's ecpm.
                setRedPacketReadyCallback { ready, myCircle, resume ->
                    if (isDismissed) return@setRedPacketReadyCallback
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    cirqueViewLazy.value.pause()
                    EventBus.getDefault().post(StatusHolder(0))

                    DataCenter.getInstance().dealShowBalance(
                        DecimalUtils.addBig(
                            myCircle.ecpm.toString(),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ).toString()
                    ) { amount ->
                        startRadarRedPacketAni(ready, { rect, onClose, onGo ->
                            bigDialogLazy.value.run {
                                setAddBalance(amount.toString())
                                // Going on clears the overlay and starts the big video, passing
                                // the center's resume as the completion; closing clears the
                                // overlay, and the open action resumes both the cirque and the
                                // center.
                                setGoRunnable {
                                    onGo()
                                    this@RadarRedPacketsView.startWatchBigVideo(myCircle, ready, resume)
                                }
                                setCloseRunnable {
                                    onClose()
                                }
                                xy(rect)
                                show()
                            }
                        }, {
                            resumeCirque()
                            resume()
                        })
                    }
                }
            }
            // Scanning starts one second after the listeners are registered.
            DelayedTaskScheduler.postDelayed(
                {
                    RadarRedPacketsCenter.getInstance().startScanning()
                }, 1000,
            )
            hasStarted = true
        }
    }

    /**
     * Shows the big-dialog flow with shaking and a decoded amount; going on only clears the
     * overlay, and closing clears it and switches the icon to the big packet image.
     */
    fun showTestDialog() {
        visibility = View.VISIBLE
        val isShake = true;
        startRadarRedPacketAni(isShake, { rect, onClose, onGo ->
            bigDialogLazy.value.run {
                setAddBalance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                setGoRunnable {
                    onGo()
                }
                setCloseRunnable {
                    onClose()
                }
                xy(rect)
                show()
            }
        }, {
            lottieLazy.value.setImageResource(R.drawable.hh_drama_detail_big_red_pocket)
        })
    }

    /**
     * Reading any of these dialog getters creates that dialog if it does not exist yet.
     */
    val centerAniDialog get() = bigDialogLazy.value

    val balanceText get() = fanliDialogLazy.value

    val doubleItDialogOf get() = doubleItDialogLazy.value

    val redPocketImage: ImageView get() = lottieLazy.value

    /**
     * Null until the first startRadarRedPacketAni run with known bounds has created the light.
     */
    val floatIconOf: ImageView? get() = lightView

    val redPocketAnimatorOf: AnimatorSet? get() = redPocketAnimator

    val rewardAnimatorOf: AnimatorSet? get() = rewardAnimator

    val onCloseCallbackFn: (() -> Unit)? get() = onCloseCallback

    /**
     * Public wrappers that call the private methods above unchanged.
     */
    fun getContainerOf() = getBackgroundView()

    fun resumeFromView() = resumeCirque()

    fun pauseFromView() = pauseCirque()

    fun startWatchVideoStatic() = startWatchVideo()

    fun startWatchBigVideoStatic(myCircle: ValidCache, guided: Boolean, onFinish: () -> Unit) =
        startWatchBigVideo(myCircle, guided, onFinish)

    fun showRadarRedPacketStatic(ivRedPocketPosition: IntArray?, addBalance: String) =
        doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, addBalance)

    fun showFloatingReward(text: String, addText: String, balanceLocation: IntArray?, addTextAlpha: Float) =
        showBalanceAddAni(text, addText, balanceLocation, addTextAlpha)

    fun startRadarAnimation(
        isShake: Boolean,
        onEnd: (rect: IntArray, onClose: () -> Unit, onGo: () -> Unit) -> Unit,
        onRedPocketOpenClick: () -> Unit,
    ) = startRadarRedPacketAni(isShake, onEnd, onRedPocketOpenClick)

    /**
     * JvmName is needed because each public var already generates a Java setter with this same
     * name and signature; without a different JVM name the two would clash.
     */
    @JvmName("onCloseCallbackOf") fun setOnCloseCallback(value: (() -> Unit)?) { onCloseCallback = value }

    @JvmName("onCirqueSelectedOf") fun setOnCirqueSelected(value: ((String) -> Unit)?) { onCirqueSelected = value }

    @JvmName("onTipShowOf") fun setOnTipShow(value: ((String) -> Unit)?) { onTipShow = value }

    @JvmName("onRewardSubmitOf") fun setOnRewardSubmit(value: ((String) -> Unit)?) { onRewardSubmit = value }

    @JvmName("onGoWatchVideoOf") fun setOnGoWatchVideo(value: (() -> Unit)?) { onGoWatchVideo = value }

    @JvmName("onDoubleItDoneOf") fun setOnDoubleItDone(value: ((String) -> Unit)?) { onDoubleItDone = value }

    @JvmName("onBalanceTapOf") fun setOnBalanceTap(value: ((String?) -> Unit)?) { onBalanceTap = value }

    /**
     * Different names from the generated setters, so these need no JvmName; setting onWatchVideo
     * after the first setConfig does not update the center's candidate listener.
     */
    fun setOnRedPocketClickCallback(value: (() -> Unit)?) { onRedPocketClick = value }

    fun setOnWatchVideoCallback(value: ((ValidCache) -> Unit)?) { onWatchVideo = value }

    @JvmName("onRewardFlowCallbackOf") fun setOnRewardFlowCallback(value: ((String, Boolean) -> Unit)?) { onRewardFlowCallback = value }

    /**
     * onDismissCallback is private, so no setter is generated for it and this method is the only
     * way to set it; dismiss invokes it last.
     */
    fun setOnDismissCallback(value: (() -> Unit)?) { onDismissCallback = value }

    @JvmName("onCountChangeOf") fun setOnCountChange(value: ((Int, (String?) -> Unit) -> Unit)?) { onCountChange = value }

    @JvmName("onFanliResultOf") fun setOnFanliResult(value: ((String) -> Unit)?) { onFanliResult = value }

    /**
     * Stores the value in onRewardSubmitSecond, not in a field named after the method.
     */
    fun setOnRewardResult(value: ((String, String, Boolean) -> Unit)?) { onRewardSubmitSecond = value }

    fun setOnFanliFail(value: ((String) -> Unit)?) { onFanliFail = value }

    @JvmName("onGoFanliOf") fun setOnGoFanli(value: ((String, String, Boolean) -> Unit)?) { onGoFanli = value }

    fun setOnVideoResult(value: ((String) -> Unit)?) { onVideoResult = value }

    fun setOnValidCache(value: ((ValidCache, Boolean) -> Unit)?) { onValidCache = value }
}
