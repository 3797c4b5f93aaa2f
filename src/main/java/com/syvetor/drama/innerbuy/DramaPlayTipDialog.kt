/*
 * Shows a prompt that can't be cancelled, with two tappable links in its body text and two buttons
 * that each close it and hand a caller-supplied action to run. init fills the views and wires the
 * buttons. A click first calls dismiss and then stores the chosen Runnable in runnable.
 * callDismiss runs whatever runnable holds after the base class's own dismissal work.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    /**
     * Action picked by the last button click; while null, callDismiss runs nothing.
     */
    private var runnable: Runnable? = null
    var agreeRunnable: Runnable? = null
    var cancelRunnable: Runnable? = null

    override fun getLayoutResource(): Int {
        return R.layout.hh_drama_play_tip_dialog
    }

    override fun init() {
        // Back key and outside taps no longer close the dialog, so the user leaves through the two
        // buttons.
        setCancelable(false)
        val contentTV = findViewById<TextView>(R.id.tv_content)
        val cancelTV = findViewById<TextView>(R.id.tv_cancel)
        val argeeTV = findViewById<TextView>(R.id.tv_agree)
        val titleTV = findViewById<TextView>(R.id.tv_title)
        titleTV?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        contentTV?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        cancelTV?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))
        argeeTV?.text = StringDecoder.decode(ByteArray(0), ByteArray(0))

        // Replaces the decoded content set above with the spanned version. LinkMovementMethod
        // makes the ClickableSpans react to taps, and highlightColor 0 removes the tint drawn over
        // a pressed link.
        if (contentTV != null) {
            contentTV.text = getVipAndSubscribeProtocolSpanB()
            contentTV.movementMethod = LinkMovementMethod.getInstance()
            contentTV.highlightColor = 0
        }

        // cancelRunnable is read at click time, so an assignment made any time before the click is
        // the one that runs.
        cancelTV?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        argeeTV?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }


    /**
     * Builds the whole decoded text, then marks two ranges, each with a click span, a
     * DramaStringUtil.NoUnderlineSpan and a colour span. setSpan throws IndexOutOfBoundsException
     * if an end offset exceeds the text length or comes before its start.
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString? {
        val content = SpannableString(StringDecoder.decode(ByteArray(0), ByteArray(0)))

        // Offsets are string lengths, so lengths 6 and 10 make the span cover characters 6 to 9.
        var protocolStart = StringDecoder.decode(ByteArray(0), ByteArray(0)).length
        var protocolEnd = StringDecoder.decode(ByteArray(0), ByteArray(0)).length
        content.setSpan(UserAgreementSpan(), protocolStart, protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // INCLUSIVE_EXCLUSIVE lets text inserted at the range start take this span, unlike the two
        // spans around it.
        content.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            protocolStart,
            protocolEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        //文字颜色
        content.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(ByteArray(0), ByteArray(0)))),
            protocolStart,
            protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // Same three spans for the second link, reusing the offset variables; taps there go to
        // PrivacyPolicySpan.
        protocolStart = StringDecoder.decode(ByteArray(0), ByteArray(0)).length
        protocolEnd = StringDecoder.decode(ByteArray(0), ByteArray(0)).length
        content.setSpan(PrivacyPolicySpan(), protocolStart, protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            protocolStart,
            protocolEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )


        //文字颜色
        content.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(ByteArray(0), ByteArray(0)))),
            protocolStart,
            protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return content
    }

    class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openAdPage()
        }
    }

    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.openWebPageWithUid()
        }
    }

    /**
     * The stored action runs after super.callDismiss; runnable is not reset here.
     */
    override fun callDismiss() {
        super.callDismiss()
        if (runnable != null) {
            runnable!!.run()
        }
    }

    /**
     * The var already generates setCancelRunnable for the JVM, so this function needs another JVM
     * name to avoid a clash; Java callers use cancelRunnableOf.
     */
    @JvmName("cancelRunnableOf")
    fun setCancelRunnable(value: Runnable?) {
        cancelRunnable = value
    }

    @JvmName("agreeRunnableOf")
    fun setAgreeRunnable(value: Runnable?) {
        agreeRunnable = value
    }
}
