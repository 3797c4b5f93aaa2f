/*
 * Shows a loading panel by inflating a layout into this FrameLayout, with a Lottie animation and a
 * description text that is set once at construction from decoded bytes. Taps on the panel are only
 * reported to analytics. Callers start the animation through playAnimation.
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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that Java code and XML
 * inflation call.
 */
class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {
    companion object {
        @JvmField
        val decodedText: String = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        // The click only gets reported to analytics; nothing else happens.
        @SensorsDataInstrumented
        @JvmStatic
        private fun trackClick(view: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private lateinit var rootView: View

    /**
     * Both lazy lookups read rootView, so they must not run before init assigns it, or lateinit
     * throws.
     */
    private val animationView by lazy {
        rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view)
    }
    private val descView by lazy {
        rootView.findViewById<TextView>(R.id.tv_desc)
    }

    var onStateChange: ((Boolean) -> Unit)? = null

    init {
        // With attachToRoot true, inflate returns the parent passed in, so rootView is this
        // FrameLayout and the click listener covers the whole view.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true).apply {
                setOnClickListener { view ->
                    trackClick(view)
                }
            }
        descView?.text = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    fun playAnimation() {
        animationView?.playAnimation()
    }

    private fun getActivity(): Activity? {
        // Uses the context directly when it is an Activity, otherwise asks the utility to unwrap
        // it; the result may be null.
        return context as? Activity ?: ActivityUtils.getActivityByContext(context)
    }
}
