/*
 * Builds SpannableStrings in which fixed or computed character ranges act as tappable links. Each
 * range gets a click span, a span that removes the underline, and a foreground color. Each click
 * span calls openWebPageWithUid or openAdPage on DramaRouterPath.instance and then reports the
 * click to SensorsDataAutoTrackHelper. Taps only arrive if the hosting TextView uses a movement
 * method that dispatches ClickableSpan clicks, such as LinkMovementMethod.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

object DramaStringUtil {



    /**
     * 创建可点击链接的 SpannableString
     */
    fun buildLinkText(): SpannableString {
        // The range 2 until 10 is hard-coded, so the decoded text must be at least 10 characters
        // long or setSpan throws IndexOutOfBoundsException.
        return SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            setSpan(
                LinkTextWebPageSpan(),
                2, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Attached after the click span, so it draws later and clears the underline that
            // ClickableSpan turns on. A SpannableString's text cannot change, so this inclusive
            // flag behaves like the exclusive ones.
            setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // Color.parseColor throws IllegalArgumentException if the decoded text is not a color
            // format it accepts. Because this span is attached last, its color is drawn over the
            // link color set by NoUnderlineSpan.
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                2, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }



    /**
     * 创建可点击链接的 SpannableString
     */
    fun buildTwoLinkText(): SpannableString {
        return SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            setSpan(
                TwoLinkTextWebPageSpan(),
                2, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(NoUnderlineSpan(), 2, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                2, 10,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The second link covers 11 until 19, so the text needs at least 19 characters. Index
            // 10, between the two links, gets no span.
            setSpan(
                TwoLinkTextAdPageSpan(),
                11, 19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(NoUnderlineSpan(), 11, 19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                11, 19,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun buildSplitLinkText(): SpannableString {
        return SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf())).apply {
            // The link bounds are lengths of decoded prefixes. For example, prefix lengths 5 and 9
            // make the span cover indices 5 to 8. aStart must not exceed aEnd, and aEnd must not
            // exceed the text length, or setSpan throws.
            val aStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            val aEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            setSpan(
                SplitLinkTextWebPageSpan(),
                aStart, aEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(NoUnderlineSpan(), aStart, aEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                aStart, aEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The second range follows the same rules and is computed independently of the first.
            val bStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            val bEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            setSpan(
                SplitLinkTextAdPageSpan(),
                bStart, bEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(NoUnderlineSpan(), bStart, bEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
                bStart, bEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }


    /**
     * Same body as TwoLinkTextWebPageSpan and SplitLinkTextWebPageSpan, but kept as a separate
     * class for buildLinkText.
     */
    class LinkTextWebPageSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.instance.openWebPageWithUid()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class TwoLinkTextAdPageSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.instance.openAdPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class SplitLinkTextAdPageSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.instance.openAdPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class SplitLinkTextWebPageSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.instance.openWebPageWithUid()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    class TwoLinkTextWebPageSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            DramaRouterPath.instance.openWebPageWithUid()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }

    /**
     * Overrides updateDrawState without calling super, so it never underlines. It only recolors
     * the text with the paint's linkColor and switches off any underline that earlier spans turned
     * on.
     */
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
