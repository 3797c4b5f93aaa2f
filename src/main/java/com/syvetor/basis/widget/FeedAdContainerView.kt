/*
 * Places ad views inside this layer at positions given in window coordinates, converting them to
 * the layer's own coordinates. An ad view is detached from any former parent before it is added.
 * Each update brings it to the front and requests a new layout.
 */
package com.syvetor.basis.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/** A layer over a web page that holds the page's feed ads at the window positions the page reports. */
class FeedAdContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Reused for every position update, so no array is allocated per call.
     */
    private val location = IntArray(2)

    fun attachAdView(width: Int, adView: ViewGroup) {
        (adView.parent as? ViewGroup)?.removeView(adView)
        addView(adView, LayoutParams(width, LayoutParams.WRAP_CONTENT))
    }

    fun updateAdPosition(adView: ViewGroup, x: Int, y: Int, convert: Boolean, follow: Boolean) {
        // Subtracting this layer's window origin turns window coordinates into local ones: a page
        // y of 500 with the layer at 200 puts the ad at 300.
        getLocationInWindow(location)
        adView.x = (x - location[0]).toFloat()
        adView.y = (y - location[1]).toFloat()
        refreshAdView(adView, convert)
    }

    fun refreshAdView(adView: ViewGroup?, convert: Boolean) {
        adView ?: return
        // An ad view not yet in this layer is attached at full width.
        if (adView.parent !== this) attachAdView(LayoutParams.MATCH_PARENT, adView)
        adView.bringToFront()
        adView.requestLayout()
    }
}
