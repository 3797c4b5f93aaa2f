/*
 * A full-screen overlay for the new-user tip: it inflates its layout into itself, reports a popup
 * impression whenever it is attached and a popup click when the close view is tapped, and then
 * leaves dismissal to a listener. Callers set the listener, either through the property or through
 * setDismissListener, and can align the animator with setTipTopMargin. dismiss() does not remove
 * the view itself.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import kotlin.jvm.JvmOverloads

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

// 新手引导弹窗
class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val label = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    /**
     * The owner gets this view back so it can remove or hide it.
     */
    interface DismissListener {
        fun onDismiss(selfView: View)
    }

    var dismissListener: DismissListener? = null
    /**
     * These lazy lookups read rootView, so nothing may touch them before init assigns it.
     */
    private val tipRootLazy = lazy { rootView.findViewById<ViewGroup>(R.id.tip_root_cl) }
    private val closeViewLazy = lazy { rootView.findViewById<View>(R.id.close_v) }
    private val animatorViewLazy =
        lazy { rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view) }

    private val tipRoot: ViewGroup?
        get() = tipRootLazy.value

    private val closeView: View?
        get() = closeViewLazy.value

    /**
     * Unlike the other two views, this one is declared non-null.
     */
    private val animatorView: KSNewUserTipAnimatorView
        get() = animatorViewLazy.value

    private lateinit var rootView: View

    /**
     * When inflate is called with attachToRoot set to true, it returns this FrameLayout, so
     * rootView is this view and the lookups search its children.
     */
    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        // Swallows clicks on the tip area so they don't reach the views underneath
        tipRoot?.setOnClickListener {
        }

        // The click is reported first and the listener is notified second.
        closeView?.setOnClickListener {
            val trackInfo: DramaItem = DramaItem()
            trackInfo.dramaSourceType = 2
            val sec = 0
            val dralist_code = ""
            DramaTrackReporter.trackPopupClick(
                trackInfo, StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), sec, dralist_code, StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            dismiss()
        }
        // The navigation bar is only recoloured when an Activity can be found from the context.
        getActivity()?.run {
            val navBar = ContextCompat.getColor(context, R.color.color_000000)
            BarUtils.setNavBarColor(this, navBar)
        }
    }

    /**
     * A direct Activity cast is tried first, and ActivityUtils.getActivityByContext is the
     * fallback.
     */
    private fun getActivity(): Activity? {
        val act = if (context is Activity) {
            context as Activity
        } else {
            null
        }
        return act ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * The animator's parent must be a ConstraintLayout, or this cast throws. The stroke width is
     * subtracted so that the stroke's outer edge sits at topPx. For example, 200 − 6.5 = 193.5,
     * which truncates to 193.
     */
    fun setTipTopMargin(topPx: Int) {
        val animatorLayoutParams = animatorView.layoutParams as ConstraintLayout.LayoutParams
        val extraArea = animatorView.strokeWidth
        animatorLayoutParams.topMargin = (topPx - extraArea).toInt()
        animatorView.layoutParams = animatorLayoutParams
    }

    /**
     * This only notifies the listener, so with no listener set a tap does nothing visible.
     */
    fun dismiss() {
        (dismissListener)?.onDismiss(this)
    }

    /**
     * Every attach reports again, so detaching and re-attaching the view counts another
     * impression.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val trackInfo: DramaItem = DramaItem()

        trackInfo.dramaSourceType = 2
        val sec = 0
        val dralist_code = ""
        DramaTrackReporter.trackPopupOnly(
            trackInfo, StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), sec, dralist_code, StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        )
    }

    /**
     * The var generates its own setDismissListener, and JvmName keeps this method from clashing
     * with it on the JVM.
     */
    @JvmName("dismissListenerOf")
    fun setDismissListener(value: DismissListener?) {
        dismissListener = value
    }
}
