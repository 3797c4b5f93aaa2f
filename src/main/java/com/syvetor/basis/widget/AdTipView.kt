/*
 * Builds a centred white label on translucent black and remembers which ad position its text
 * belongs to. On show, it adds itself to the activity's content view for three seconds. setTip
 * must come first: show does nothing unless its position id matches the one last given to setTip
 * and some text is set.
 */
package com.syvetor.basis.widget

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/** A tip shown over the screen while an ad plays, for a few seconds. */
class AdTipView(private val activity: Activity) : AppCompatTextView(activity) {
    private var positionId: String? = null

    init {
        setTextColor(Color.WHITE)
        // #99000000 is black with alpha 0x99, about 60 percent opaque.
        setBackgroundColor(Color.parseColor("#99000000"))
        gravity = Gravity.CENTER
        // Converts 12 dp to pixels: at density 3 the padding is 36 px left and right and 18 px top
        // and bottom.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
    }

    fun setTip(positionId: String?, tip: String?, extra: Any?) {
        this.positionId = positionId
        text = tip
    }

    fun show(positionId: String?) {
        // Two null ids count as a match.
        if (positionId != this.positionId || text.isNullOrEmpty()) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Places the tip 48 dp below the top, for example 144 px at density 3.
        params.topMargin = (48 * resources.displayMetrics.density).toInt()
        content.addView(this, params)
        // Removes the view after SHOW_MILLIS only if it still has a parent; if it was removed
        // earlier, the callback does nothing.
        postDelayed({ (parent as? ViewGroup)?.removeView(this) }, SHOW_MILLIS)
    }

    private companion object {
        const val SHOW_MILLIS = 3000L
    }
}
