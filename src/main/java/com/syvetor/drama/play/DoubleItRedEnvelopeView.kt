/*
 * A floating progress ring for the double-it red envelope. setEnvelope reads the envelope's
 * progress and sweeps the ring; each step advances the counter and fetches balance and result text
 * through DataCenter, and a finished sweep fades in the full tip. Taps go through handleClick: a
 * full ring opens the envelope dialog, whose watch-video path runs onRequestVideoCallback and
 * shows the success dialog on a non-null result; otherwise a hint shows for three seconds.
 * showAward animates the balance header and flies three red-packet icons to the balance icon while
 * counting the balance up. Hosts wire behaviour through the public callbacks and call release to
 * cancel animations and handlers and drop most callbacks.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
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

import org.greenrobot.eventbus.EventBus

import unnamed.AdDisplayManager
import unnamed.AdEventListener2
import unnamed.DecimalUtils
import unnamed.DelayedTaskScheduler
import unnamed.DimenUtils
import unnamed.ProgressRedpackBean
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.ViewBounds

/**
 * 翻倍红包
 */
class DoubleItRedEnvelopeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Set by setEnvelope, then passed to both dialogs and every envelope callback; requestVideo
     * reads its redpackId and fetchText calls read its activityId.
     */
    private var envelope: ProgressRedpackBean? = null
    /**
     * Steps done so far, compared with total to choose between the dialog and the hint; both start
     * at 0, so a tap before setEnvelope fills them counts as full and opens the dialog.
     */
    private var progress: Int = 0
    private var total: Int = 0
    /**
     * Views whose animate() animations release cancels; a set, so repeated taps on the hint do not
     * store duplicates.
     */
    private val animatingViews = mutableSetOf<View>()
    var onShowCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onCloseCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onGiveUpCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onWatchVideoCallback: ((ProgressRedpackBean?) -> Unit)? = null
    var onDialogReadyCallback : (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null
    var onHintCallback: (() -> Unit)? = null
    var onSuccessCallback: (() -> Unit)? = null


    /**
     * Receives the text from DataCenter.fetchText after every progress step and after giving up.
     */
    var onResultCallback: ((String?) -> Unit)? = null
    /**
     * Supplied by the host; startWatchVideo passes it a result callback and shows the success
     * dialog only when that result is non-null. requestVideo has a matching shape and can serve as
     * the implementation.
     */
    var onRequestVideoCallback: ((callback: (String?) -> Unit) -> Unit)? = null

    /**
     * Lazy lookups resolve on first access, which happens in init only after inflate has attached
     * the layout.
     */
    private val cirqueView: DoubleItRedEnvelopeCirqueView by lazy { findViewById(R.id.double_it_red_envelope_cirque_view) }
    private val circleText: TextView by lazy { findViewById(R.id.tv_circle) }
    private val noFullTipText: TextView by lazy { findViewById(R.id.tv_no_full_tip) }
    private val balanceNumText: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val balanceAddText: TextView by lazy { findViewById(R.id.tv_balance_add) }
    private val balanceNumLayout: View by lazy { findViewById(R.id.ll_balance_num) }
    private val balanceAddTipLayout: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val animContainer: ViewGroup by lazy { findViewById(R.id.fl_ani) }
    private val balanceNumIcon: View by lazy { findViewById(R.id.iv_balance_num) }
    private val redPocketIcon: View by lazy { findViewById(R.id.iv_red_pocket) }
    private val noFullTipArrow: View by lazy { findViewById(R.id.tv_no_full_tip_arrow) }
    private val fullTipIcon: View by lazy { findViewById(R.id.iv_full_tip) }
    private val fullTipBg: View by lazy { findViewById(R.id.iv_full_tip_bg) }
    private val fullTipText: TextView by lazy { findViewById(R.id.tv_full_tip) }


    /**
     * Main-looper handlers, so pending hint runnables can be dropped with
     * removeCallbacksAndMessages in handleClick and release.
     */
    private val noFullTipHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val llBalanceNumHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Each dialog is built once and reused, so handleClick and startWatchVideo replace its
     * runnables on every use.
     */
    private val redEnvelopeDialog: DoubleItRedEnvelopeViewDialog by lazy { DoubleItRedEnvelopeViewDialog(context) }
    private val successDialog: DoubleItSuccessRedEnvelopeViewDialog by lazy { DoubleItSuccessRedEnvelopeViewDialog(context) }

    /**
     * Kept so showAward can cancel a running copy before restarting it, and release can cancel
     * both.
     */
    private var entryAnimator: AnimatorSet? = null
    private var hintAnimator: AnimatorSet? = null

    /**
     * Vertical offset the "+award" tip starts from before sliding up to 0.
     */
    private val translationDistance = DimenUtils.getDimension2(R.dimen.gz_dp_64)


    init {
        // The view stays invisible until setEnvelope finds an active envelope with progress info,
        // or playIntro runs.
        inflate(context, R.layout.gz_drama_view_doubleit_red_envelope, this)
        visibility = View.INVISIBLE
        // The ring and the full-tip icon both lead to handleClick.
        fullTipIcon.setOnClickListener {
            handleClick()
        }
        cirqueView.setOnClickListener {
            handleClick()
        }

        // The unit labels and the full-tip text are set once here, not per envelope.
        findViewById<TextView>(R.id.tv_balance_num_unit).text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.tv_balance_add_unit).text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        fullTipText.text =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @SuppressLint("")
    fun setEnvelope(envelope: ProgressRedpackBean?) {
        // Ring and pocket become visible even when the envelope is null or inactive; the early
        // returns below only keep the whole view hidden.
        this.envelope = envelope
        redPocketIcon.visibility = View.VISIBLE
        cirqueView.visibility = View.VISIBLE
        val envelopeInfo = this.envelope ?: return
        // Only state 0 continues to the progress animation.
        if (envelopeInfo.state != 0) return
        val progressInfo = envelopeInfo.progressInfo ?: return
        visibility = View.VISIBLE
        total = progressInfo.total
        progress = progressInfo.current
        // For example, current 3 of total 5 shows "3/5" and the tip embeds the remaining 2.
        circleText.text = "$progress/$total"
        noFullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (total - progress) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        circleText.visibility = View.VISIBLE
        // The full tip stays hidden and transparent until the sweep finishes.
        fullTipIcon.alpha = 0f
        fullTipBg.alpha = 0f
        fullTipText.alpha = 0f
        fullTipIcon.visibility = View.INVISIBLE
        fullTipBg.visibility = View.INVISIBLE
        fullTipText.visibility = View.INVISIBLE
        // For 3 of 5 this passes 5 - 3 - 1 = 1. onStart advances progress by one and refreshes the
        // texts and fetches; onFinish snaps progress to total if short, so a completed sweep
        // always leaves the view in the full state.
        cirqueView.startSweep(
            progressInfo.startIndex,
            total - progress - 1,
            onStart = {
                progress++
                updateProgress(progressInfo = progressInfo)
                circleText.visibility = View.VISIBLE
            },
            onFinish = {
                if (progress != total) {
                    // Makes progress equal total, so the next tap opens the dialog instead of the
                    // hint.
                    progress = total
                    updateProgress(progressInfo = progressInfo)
                }
                alpha = 1f
                DelayedTaskScheduler.postDelayed({
                    // After 15 seconds the view drops back to its dimmed 0.6 alpha.
                    alpha = 0.6f
                }, 15000)
                circleText.visibility = View.INVISIBLE
                noFullTipText.visibility = View.INVISIBLE
                fullTipIcon.alpha = 0f
                fullTipBg.alpha = 0f
                fullTipText.alpha = 0f
                fullTipIcon.visibility = View.VISIBLE
                fullTipBg.visibility = View.VISIBLE
                fullTipText.visibility = View.VISIBLE
                animatingViews.add(fullTipIcon)
                fullTipIcon.animate().setDuration(300).alpha(1f).start()
                fullTipText.animate().setDuration(300).alpha(1f).start()
                fullTipBg.animate().setDuration(300).alpha(1f).start()
            }
        )
    }

    /**
     * currentBalance and awardNum are decimal strings; awardBounds is read by flyRedPacket as x,
     * y, width, height; tension shapes the horizontal overshoot of the flying icons.
     */
    fun showAward(
        currentBalance: String,
        awardNum: String,
        awardBounds: IntArray?,
        tension: Float
    ) {
        balanceNumText.text = currentBalance
        balanceAddText.text = "+" + awardNum
        // Registered although its fade runs on hintAnimator; release cancels both.
        animatingViews.add(balanceNumLayout)
        hintAnimator?.cancel()
        balanceNumLayout.alpha = 0f
        balanceNumLayout.visibility = View.VISIBLE
        // Both animators start together, but the second waits 1150 ms: fade in over 0–150 ms,
        // hold, fade out over 1150–1300 ms.
        hintAnimator = AnimatorSet().apply {
            val animator1 = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 150
                addUpdateListener { animator ->
                    balanceNumLayout.alpha = animator.animatedValue as Float
                }
            }
            val animator2 = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                startDelay = 1150
                duration = 150
                addUpdateListener { animator ->
                    balanceNumLayout.alpha = animator.animatedValue as Float
                }
            }
            playTogether(animator1, animator2)
            start()
        }

        // After a 400 ms delay: fade in 100 ms, slide from translationDistance to 0 over 1000 ms,
        // fade out 100 ms, ending at 1600 ms.
        entryAnimator?.cancel()
        balanceAddTipLayout.alpha = 0f
        balanceAddTipLayout.visibility = View.VISIBLE
        balanceAddTipLayout.translationY = translationDistance
        entryAnimator = AnimatorSet().apply {
            val animator1 = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animator ->
                    balanceAddTipLayout.alpha = animator.animatedValue as Float
                }
            }
            val animator2 = ValueAnimator.ofFloat(translationDistance, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000
                addUpdateListener { animator ->
                    balanceAddTipLayout.translationY = animator.animatedValue as Float
                }
            }
            val animator3 = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animator ->
                    balanceAddTipLayout.alpha = animator.animatedValue as Float
                }
            }
            playSequentially(animator1, animator2, animator3)
            startDelay = 400
            start()
        }
        // Target is the balance icon's bounds, read before the container is cleared.
        val targetPocketBounds = ViewBounds.getBounds(balanceNumIcon)
        // Drops icons from an earlier call; the icons' end listener does not remove them, so they
        // are cleared only here and in release.
        animContainer.removeAllViews()
        // Without either bounds, neither the flight nor the count-up runs, and the balance text
        // stays at currentBalance while both tips still play.
        if (awardBounds == null || targetPocketBounds == null) return
        // Three icons staggered 0, 100 and 200 ms, each flying 500 ms, so the last lands at 700
        // ms.
        flyRedPacket(this, awardBounds, targetPocketBounds, tension,0)
        flyRedPacket(this, awardBounds, targetPocketBounds, tension,100)
        flyRedPacket(this, awardBounds, targetPocketBounds, tension,200)
        // Starts at 500 ms, as the first icon reaches the balance icon.
        AnimatorSet().apply {
            // Scales 1 to 1.2 to 1 in 100 ms and repeats once, giving two pulses over 200 ms.
            val buoyAnim = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
                interpolator = LinearInterpolator()
                repeatCount = 1
                duration = 100
                addUpdateListener { animator ->
                    balanceNumIcon.scaleX = animator.animatedValue as Float
                    balanceNumIcon.scaleY = animator.animatedValue as Float
                }
            }

            // Over 200 ms the shown balance is currentBalance plus awardNum times the fraction; on
            // end the exact sum replaces it.
            val animator1 = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 200
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        balanceNumText.text = DecimalUtils.addAndFormat(currentBalance, awardNum)
                    }
                })
                addUpdateListener { animator ->
                    val adds: String =
                        (DecimalUtils.multiplyBig(awardNum, animator.animatedValue.toString()).toString())
                    var endText = DecimalUtils.addAndFormat(currentBalance, adds)
                    // Keeps the width steady: if the balance is "1.50" and the sum formats as
                    // "1.6", one zero is appended to give "1.60"; a longer "1.625" is cut to
                    // "1.62".
                    val sub = currentBalance.length - endText.length
                    // Pad with zeros or cut so the text keeps the balance's original length
                    endText = if(sub > 0) {
                        for (i in 0 until sub) {
                            endText += "0"
                        }
                        endText
                    } else {
                        endText.substring(0, currentBalance.length)
                    }
                    balanceNumText.text = endText
                }
            }
            playTogether(buoyAnim, animator1)
            startDelay = 500
            start()
        }
    }

    /**
     * 飞红包
     */
    private fun flyRedPacket(
        view: DoubleItRedEnvelopeView,
        startBounds: IntArray,
        endBounds: IntArray,
        tension: Float,
        startDelay:Long
    ) {
        // The icon is sized to the start bounds and placed by translation, not by layout margins.
        val flyIcon = ImageView(view.context)
        flyIcon.scaleType = ImageView.ScaleType.FIT_XY
        flyIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        view.animContainer.addView(
            flyIcon,
            FrameLayout.LayoutParams(startBounds[2], startBounds[3])
        )
        val startTransformY = startBounds[1].toFloat()
        // Centres the start-sized icon over the target: with start height 100, target height 40
        // and target y 500, the end is 470, and 470 + 50 = 500 + 20.
        val endTransformY = endBounds[1] - (startBounds[3] - endBounds[3]) / 2f
        val startTransformX = startBounds[0].toFloat()
        val endTransformX = endBounds[0] - (startBounds[2] - endBounds[2]) / 2f
        AnimatorSet().apply {
            flyIcon.translationY = startTransformY
            flyIcon.translationX = startTransformX
            val translationYAnimator = ValueAnimator.ofFloat(
                startTransformY,
                endTransformY
            ).apply {
                interpolator = LinearInterpolator()
                // 200 × 2 + 100 = 500 ms, shared by all three animators so they end together.
                duration = 200L * 2 + 100 * 1
                addUpdateListener { animator ->
                    flyIcon.translationY = animator.animatedValue as Float
                }
            }
            val translationXAnimator = ValueAnimator.ofFloat(
                startTransformX,
                endTransformX
            ).apply {
                // Only X uses the caller's overshoot tension, so the icon swings past the target
                // sideways while Y moves linearly and the scale shrinks to 0.
                interpolator = OvershootInterpolator(tension)
                duration = 200L * 2 + 100 * 1
                addUpdateListener { animator ->
                    flyIcon.translationX = animator.animatedValue as Float
                }
            }
            val scaleAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 200L * 2 + 100 * 1
                addUpdateListener { animator ->
                    flyIcon.scaleX = animator.animatedValue as Float
                    flyIcon.scaleY = animator.animatedValue as Float
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                }
            })
            playTogether(translationYAnimator, translationXAnimator, scaleAnimator)
            // Delay per icon, giving the stagger set by showAward.
            setStartDelay(startDelay)
            start()
        }
    }

    @SuppressLint("")
    private fun updateProgress(progressInfo: ProgressRedpackBean.ProgressInfo?) {
        // With no progress info, nothing is fetched, but the texts are still refreshed.
        if (progressInfo != null) {
            // Only steps before the last fetch the balance. progress was already incremented, so
            // step 3 reads amounts[2].
            if (progress < total) {
                DataCenter.instance().fetchBalanceInfo {
                    alpha = 0.6f
                    val progressNum = progressInfo.amounts[progress - 1].toString()
                    DataCenter.instance().dealShowBalance(progressNum, ShowBalanceNumCallback(this, it))
                }
            }
            // Fetches the text for the new progress on every step, including the last.
            envelope?.let { envelopeBean ->
                DataCenter.instance().fetchText(envelopeBean.activityId, progress,0){
                    onResultCallback?.invoke(it)
                }
            }
        }
        circleText.text = "$progress/$total"
        noFullTipText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (total - progress) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * 处理点击逻辑
     */
    private fun handleClick() {
        // Full state, and also the initial 0 == 0 before any envelope.
        if (progress == total) {
            alpha = 1f
            redEnvelopeDialog.setProgressRedpackBean(envelope)
            // StatusHolder(0) is posted on open and StatusHolder(1) on close, give-up, or when the
            // success dialog finishes.
            EventBus.getDefault().post(StatusHolder(0))
            redEnvelopeDialog.setCloseRunnable {
                EventBus.getDefault().post(StatusHolder(1))
                onCloseCallback?.invoke(envelope)
            }
            // Giving up asks DataCenter for text with progress -1 instead of a step number.
            redEnvelopeDialog.setGiveUpRunnable { envelopeViewBounds ->
                EventBus.getDefault().post(StatusHolder(1))
                onGiveUpCallback?.invoke(envelope)
                envelope?.let { envelopeBean ->
                    DataCenter.instance().fetchText(envelopeBean.activityId, -1,0) {
                        onResultCallback?.let { callback -> callback(it) }
                    }
                }
            }
            // This path posts no StatusHolder(1) itself; doubleItSuccessRedEnvelopeViewDone does
            // that after a non-null video result.
            redEnvelopeDialog.setWatchVideoRunnable {
                onWatchVideoCallback?.invoke(envelope)
                startWatchVideo()
            }
            onShowCallback?.invoke(envelope)
            redEnvelopeDialog.show()
        } else {
            // 提示
            alpha = 1f
            // Drops the pending hide from an earlier tap, so the three-second timer restarts.
            noFullTipHandler.removeCallbacksAndMessages(null)
            animatingViews.add(noFullTipText)
            // Cancels an in-flight fade before resetting alpha, so the new fade-in starts from 0.
            noFullTipText.animate().cancel()
            noFullTipText.alpha = 0f
            noFullTipText.visibility = View.VISIBLE
            noFullTipText.animate().setDuration(300).alpha(1f).start()
            animatingViews.add(noFullTipArrow)
            noFullTipArrow.animate().cancel()
            noFullTipArrow.alpha = 0f
            noFullTipArrow.visibility = View.VISIBLE
            noFullTipArrow.animate().setDuration(300).alpha(1f).start()
            // After 3000 ms both fade out over 300 ms and the view dims to 0.6; they stay VISIBLE
            // at alpha 0.
            noFullTipHandler.postDelayed({
                noFullTipText.animate().setDuration(300).alpha(0f).start()
                noFullTipArrow.animate().setDuration(300).alpha(0f).start()
                alpha = 0.6f
            }, 3000)
        }
    }

    private fun startWatchVideo() {
        // A null result, such as requestVideo's failure path, shows nothing further.
        onRequestVideoCallback?.invoke { result ->
            if (result != null) {
                // Shared by the close and go actions; close passes null bounds, go passes the
                // bounds it receives.
                fun doubleItSuccessRedEnvelopeViewDone(bounds: IntArray?) {
                    EventBus.getDefault().post(StatusHolder(1))
                    DataCenter.instance().fetchBalanceInfo(DoubleItSuccessRedEnvelopeViewDoneCallback(this, result, bounds))
                    onSuccessCallback?.invoke()
                }
                successDialog.setProgressRedpackBean(envelope)
                successDialog.setCloseRunnable { doubleItSuccessRedEnvelopeViewDone(null) }
                successDialog.setGoRunnable { bounds -> doubleItSuccessRedEnvelopeViewDone(bounds) }
                onDialogReadyCallback?.invoke()
                successDialog.show()
            }
        }
    }

    /**
     * Call when the view is discarded: cancels all animators, pending runnables and the ring
     * animation, and clears flown icons.
     */
    fun release() {
        for (animatingView in animatingViews) {
            animatingView.animate()?.cancel()
        }
        animatingViews.clear()
        hintAnimator?.cancel()
        entryAnimator?.cancel()
        animContainer.removeAllViews()
        cirqueView.cancelAnimation()
        noFullTipHandler.removeCallbacksAndMessages(null)
        llBalanceNumHandler.removeCallbacksAndMessages(null)
        onShowCallback = null
        onCloseCallback = null
        onGiveUpCallback = null
        onWatchVideoCallback = null
        onDialogReadyCallback = null
        onDismissCallback = null
        onHintCallback = null
        onSuccessCallback = null
        onResultCallback = null
    }


    /**
     * Plays a ring sweep without touching progress or total.
     */
    fun playIntro() {
        visibility = View.VISIBLE
        cirqueView.startSweep(3, 1000, onStart = {
            circleText.visibility = View.VISIBLE
        }, onFinish = TestCallback)
    }

    /**
     * Pauses the ring's animation; stopCirque resumes it.
     */
    fun startCirque() {
        cirqueView.pauseAnimation()
    }

    fun stopCirque() {
        cirqueView.resumeAnimation()
    }

    /**
     * The property already owns the JVM name setOnShowCallback, so these explicit setters are
     * renamed to ...Of for Java callers; each only assigns the property.
     */
    @JvmName("onShowCallbackOf") fun setOnShowCallback(value: ((ProgressRedpackBean?) -> Unit)?) { onShowCallback = value }

    @JvmName("onCloseCallbackOf") fun setOnCloseCallback(value: ((ProgressRedpackBean?) -> Unit)?) { onCloseCallback = value }

    @JvmName("onGiveUpCallbackOf") fun setOnGiveUpCallback(value: ((ProgressRedpackBean?) -> Unit)?) { onGiveUpCallback = value }

    @JvmName("onWatchVideoCallbackOf") fun setOnWatchVideoCallback(value: ((ProgressRedpackBean?) -> Unit)?) { onWatchVideoCallback = value }

    @JvmName("onDialogReadyCallbackOf") fun setOnDialogReadyCallback(value: (() -> Unit)?) { onDialogReadyCallback = value }

    @JvmName("onDismissCallbackOf") fun setOnDismissCallback(value: (() -> Unit)?) { onDismissCallback = value }

    @JvmName("onHintCallbackOf") fun setOnHintCallback(value: (() -> Unit)?) { onHintCallback = value }

    @JvmName("onSuccessCallbackOf") fun setOnSuccessCallback(value: (() -> Unit)?) { onSuccessCallback = value }

    @JvmName("onResultCallbackOf") fun setOnResultCallback(value: ((String?) -> Unit)?) { onResultCallback = value }

    /**
     * Without an Activity context it returns null at once. Otherwise it loads an ad, shows it once
     * loaded, reports null on failure, and after the ad closes passes on the receiveRedEnvelope
     * result.
     */
    fun requestVideo(adPosition: String, callback: (String?) -> Unit) {
        val activity = context as? Activity ?: return callback(null)
        // lateinit lets onAdLoaded call show on the manager before its assignment has returned.
        lateinit var manager: AdDisplayManager
        manager = AdDisplayManager(activity, adPosition, object : AdEventListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                manager.show(activity)
            }

            override fun onAdFailed(message: String?) {
                super.onAdFailed(message)
                callback(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // Uses the redpack id as an Int, or 0 when missing or not numeric, plus the
                // current progress.
                DataCenter.getInstance().receiveRedEnvelope(envelope?.redpackId?.toIntOrNull() ?: 0, progress, 1) { callback(it) }
            }
        })
        manager.load()
    }

    @JvmName("onRequestVideoCallbackOf") fun setOnRequestVideoCallback(value: ((callback: (String?) -> Unit) -> Unit)?) { onRequestVideoCallback = value }

    /**
     * Expose private views to outside code, which needs them from a view instance.
     */
    companion object {
        fun getBalanceNumOf(view: DoubleItRedEnvelopeView): TextView = view.balanceNumText

        fun getRedPocketOf(view: DoubleItRedEnvelopeView): View = view.redPocketIcon
    }
}
