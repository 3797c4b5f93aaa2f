/*
 * A FrameLayout that inflates its loading layout into itself, sets the description text, and plays
 * a Lottie animation when playAnimation is called. The child views are found lazily in the
 * inflated layout. This works because the inflated root is assigned before the init block first
 * reads them.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * The view is looked up when first read, in the init block or in playAnimation. By then the
     * layout is already inflated, so the lookup finds it.
     */
    private val lottieAnimationView: LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }
    private val tvDesc: TextView? by lazy {
        rootView.findViewById(R.id.tv_desc)
    }

    var listener: ((Boolean) -> Unit)? = null

    /**
     * With attachToRoot set to true, the layout's views become children of this FrameLayout.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)

    init {
        tvDesc?.let { it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) }
        // A click listener makes the root clickable, so taps on it are taken here and recorded by
        // the analytics helper.
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
    /**
     * Uses the context directly when it is an Activity, and otherwise asks ActivityUtils to
     * resolve one. The result can still be null.
     */
    private val activity: Activity?
        get() {
            var act: Activity? = null
            if (context is Activity) {
                act = context as Activity
            }
            return act ?: ActivityUtils.getActivityByContext(context)
        }

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    fun playAnimation() {
        lottieAnimationView?.playAnimation()
    }

}
