/*
 * Builds a centred column of spinner, image and hint in code, on a transparent window; the image
 * and the hint stay hidden until they are given content.
 */
package com.syvetor.basis.base.dialog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide

/** A loading dialog: a spinner in the given colour, an optional image and a hint line. */
open class LoadingV2Dialog @JvmOverloads constructor(context: Context, color: Int = Color.WHITE) : AppCompatDialog(context) {
    private val imageView = ImageView(context)
    private val hintView = TextView(context)

    init {
        // 48 dp in pixels, for example 144 at density 3.0; both the spinner and the image use this
        // size.
        val size = (48 * context.resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            // The spinner and the hint text take the constructor's colour, which is white by
            // default.
            addView(ProgressBar(context).apply { indeterminateTintList = ColorStateList.valueOf(color) }, size, size)
            addView(imageView.apply { visibility = View.GONE }, size, size)
            addView(hintView.apply {
                setTextColor(color)
                gravity = Gravity.CENTER
                visibility = View.GONE
            })
        }
        setContentView(layout)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setHint(hint: CharSequence?) {
        hintView.text = hint
        // A null or empty hint hides the line so that it takes no space.
        hintView.visibility = if (hint.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setImageUrl(url: String?) {
        // A null or empty URL hides the image; otherwise Glide loads the URL into the view.
        if (url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            Glide.with(imageView).load(url).into(imageView)
        }
    }
}
