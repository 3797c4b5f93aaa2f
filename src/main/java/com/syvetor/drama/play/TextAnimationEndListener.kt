/*
 * Once the animation ends, sets the TextView to value plus increment, formatted by
 * DecimalUtils.addAndFormat, followed by the suffix.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.TextView
import unnamed.DecimalUtils

class TextAnimationEndListener(
    private val value: String,
    private val increment: String,
    private val textView: TextView?,
    private val suffix: String
) : AnimatorListenerAdapter() {

    @SuppressLint("")
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // An empty value leaves the text unchanged. For example, value "1.2" with increment "0.3"
        // shows addAndFormat's sum of 1.5 followed by the suffix.
        if (!TextUtils.isEmpty(value)) {
            val finalValue = DecimalUtils.addAndFormat(value, increment)
            textView?.text = finalValue + suffix
        }
    }
}
