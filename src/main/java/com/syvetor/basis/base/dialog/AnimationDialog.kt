/*
 * Inflates its content once and attaches it on the first show or the first view lookup. dismiss
 * holds back the real close until the out animation ends, using a flag so that repeat calls during
 * the animation do nothing.
 */
package com.syvetor.basis.base.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog built from its subclass's layout, set up in [init] when created; its content plays [getInAnimation] when
 * shown and [getOutAnimation] before [callDismiss] closes it.
 */
abstract class AnimationDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AppCompatDialog(context, themeResId) {

    /**
     * Inflated with no parent, so the layout root's own layout_ attributes are not applied.
     */
    private val contentView: View by lazy { LayoutInflater.from(getContext()).inflate(getLayoutResource(), null) }
    /**
     * True only while an out animation is running.
     */
    private var dismissing = false

    @LayoutRes
    abstract fun getLayoutResource(): Int

    open fun init() {}

    open fun getInAnimation(): AnimationSet? = null

    open fun getOutAnimation(): AnimationSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        init()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : View?> findViewById(id: Int): T {
        // Attaches the content on demand, so subclasses can find views in init, which runs from
        // onCreate once show has attached the content.
        if (contentView.parent == null) setContentView(contentView)
        return super.findViewById<T>(id) as T
    }

    override fun show() {
        if (contentView.parent == null) setContentView(contentView)
        super.show()
        getInAnimation()?.let { contentView.startAnimation(it) }
    }

    override fun dismiss() {
        val out = getOutAnimation()
        // Closes at once when there is no out animation or the dialog is not showing. A call made
        // while the out animation runs returns without closing and leaves the close to the
        // animation's end.
        if (out == null || !isShowing || dismissing) {
            if (!dismissing) callDismiss()
            return
        }
        dismissing = true
        out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            // The flag is cleared before closing, so a later show and dismiss can animate again.
            override fun onAnimationEnd(animation: Animation?) {
                dismissing = false
                callDismiss()
            }
        })
        contentView.startAnimation(out)
    }

    /** Closes the dialog at once, without the out animation. */
    fun dismissNoAnimation() = callDismiss()

    /** Closes the dialog at once. */
    open fun callDismiss() {
        // Calls the platform dismiss and bypasses this class's animated override.
        super.dismiss()
    }
}
