/*
 * Shows a full-screen overlay with two stacked panels, each hosting a fragment obtained through
 * ARouter, and slides the first panel up when shown. bindActivity must run first: it stores the
 * activity and close callback and fills the first panel's container, and show later uses that
 * activity to fill the second container and recolor the navigation bar. The first panel's button
 * swaps to the second panel and starts a three-second countdown; the second panel's button hides
 * the overlay and runs the callback only once the countdown reaches zero. The close icons and
 * hideWithAnimation slide the visible panel off screen, then hide the overlay and set a black
 * navigation bar. Entry, click and exit analytics all carry the item and tag passed to show.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker2
import unnamed.DimenUtils
import unnamed.StringDecoder
import unnamed.UserProfileData

@SuppressLint("")
class DramaCustomer1Dialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewOne by lazy { findViewById<View>(R.id.view_one) }
    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title) }
    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title) }
    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button) }
    private val oneVClose by lazy { findViewById<View>(R.id.one_v_close) }
    private val viewTwo by lazy { findViewById<View>(R.id.view_two) }
    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button) }
    private val twoVClose by lazy { findViewById<View>(R.id.two_v_close) }
    /**
     * Seconds left before the second panel's button accepts taps; reset to 3 each time that panel
     * opens and decremented once per second.
     */
    private var countdown = 3
    private var onCloseCallback: Runnable? = null
    private var activity: FragmentActivity? = null

    /**
     * Bound to the main looper so countdown ticks touch views on the UI thread.
     */
    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }

    private var selectedItem: UserProfileData.MemberInfo.MemberGoods? = null
    private var eventTag: String? = null

    init {
        inflate(context, R.layout.gz_dialog_drama_customer_1, this)

        // A clickable overlay consumes touches, so taps do not fall through to views underneath.
        this.isClickable = true


        oneVClose.setOnClickListener {
            hideWithAnimation()
        }

        viewOneButton.setOnClickListener {
            // The second panel appears without animation because show left its translationY at 0.
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            AnalyticsTracker2.trackPageClick(selectedItem, eventTag)

            countdown = 3
            // Half alpha marks the button as not yet active; updateCountdown restores full alpha
            // at zero.
            viewTwoButton.alpha = 0.5f
            updateCountdown()
        }

        viewTwoButton.setOnClickListener {
            // Closing is only allowed once the countdown has finished
            if (countdown == 0) {
                // Hides at once with no slide-out, and unlike hideWithAnimation leaves the
                // navigation bar color as show set it.
                this.visibility = View.INVISIBLE
                onCloseCallback?.run()
                AnalyticsTracker2.trackPageExit(selectedItem, eventTag)
            }
        }

        twoVClose.setOnClickListener {
            hideWithAnimation()
        }

        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val appName = AppUtils.getAppName()
        viewOneTitle.text = "$appName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$appName${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Starts hidden; show is what makes it visible.
        this.visibility = View.INVISIBLE
    }

    /**
     * Shows the remaining seconds and reschedules itself each second until zero; starting at 3 it
     * displays 3, 2, 1, then the final text about three seconds after the tap.
     */
    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1.0f
        } else {
            viewTwoButton.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$countdown${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
            // Dropping pending ticks keeps a single chain running, so tapping the first button
            // again restarts at 3 instead of counting down twice as fast.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }

    fun bindActivity(activity: FragmentActivity, onClose: Runnable) {
        this.onCloseCallback = onClose
        this.activity = activity

        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.instance.buildH5Url())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .navigation() as Fragment

        // commitAllowingStateLoss lets the replace go through even after the activity has saved
        // its state, at the cost of it not being restored.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.view_one_webView, fragment)
            .commitAllowingStateLoss()
    }

    fun show(selectedItem: UserProfileData.MemberInfo.MemberGoods?, eventTag: String) {
        this.selectedItem = selectedItem
        this.eventTag = eventTag

        // With a null item the second container keeps whatever fragment it already held, yet the
        // overlay still opens and entry is tracked with null.
        selectedItem?.let { item ->
            val twoFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.instance.buildTaskPath(item.commodityId))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment

            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.view_two_webView, twoFragment)
                ?.commitAllowingStateLoss()
        }

        this.visibility = View.VISIBLE
        // Starts the first panel offset below its resting place by the gz_dp_400 dimension so the
        // 300 ms animation slides it up into view.
        viewOne.translationY = DimenUtils.getDimension2(R.dimen.gz_dp_400).toFloat()
        viewOne.visibility = View.VISIBLE
        // Undoes the downward offset an earlier hide may have left on the second panel.
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE

        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_ffffff))
        }

        // Cancelling and clearing the listener stops an unfinished hide animation from later
        // hiding the overlay being shown now.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300).start()

        AnalyticsTracker2.trackPageEntry(selectedItem, eventTag)

    }

    /**
     * Returns true only when a slide-out was started, and false if the overlay is hidden or
     * neither panel is visible, so the caller knows whether anything was dismissed.
     */
    fun hideWithAnimation(): Boolean {
        if (this.visibility == View.VISIBLE) {
            // Only one panel is visible at a time, so this picks the one currently on screen.
            if (viewTwo.visibility == View.VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // The second panel slides down by its own measured height, while the first reuses
                // the fixed offset from show.
                viewTwo.animate().translationY(viewTwo.height.toFloat()).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // The overlay is hidden only after the slide finishes, so the panel stays
                        // visible while it moves.
                        this@DramaCustomer1Dialog.visibility = View.INVISIBLE
                        activity?.let {
                            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                        }
                    }
                }).start()
                return true
            } else if (viewOne.visibility == View.VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                viewOne.animate().translationY(DimenUtils.getDimension2(R.dimen.gz_dp_400).toFloat()).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        this@DramaCustomer1Dialog.visibility = View.INVISIBLE
                        activity?.let {
                            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                        }
                    }
                }).start()
                return true
            }
        }
        return false
    }
}
