/*
 * A full-screen loading overlay that, once attached to a window, spins an icon and fills a
 * progress bar, then after two seconds asks for a weighted ad load and reports a Boolean outcome
 * through resultCallback. onAttachedToWindow starts both animators and posts loadAndShowNewUserAd,
 * which chains DataCenter's guide-type and ad-config callbacks into an ACompareLoadCenter request.
 * The request's listener shows the best page once loaded and ends the flow on close or error.
 * Closing the ad and detaching the view both cancel the animators. resultCallback is read only
 * when an outcome fires, so it must be set before then.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil

import unnamed.UserProfileData.FastAdConfig
import unnamed.AdEventListener2
import unnamed.CodeMessage
import unnamed.DoubleParser
import unnamed.MainThreadPoster
import unnamed.StringDecoder

class DramaAdLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * inflate(…, this, true) attaches the layout and returns this FrameLayout, so the lazy
     * findViewById lookups below search this view's own children. They must not be read before
     * init assigns it.
     */
    private lateinit var rootView: View
    /**
     * Receives true for a isUserType1105 guide type or a closed ad. It receives false for a null
     * activity, an unlisted type, an empty page id, onAdFailed or onAdError.
     */
    var resultCallback: ((Boolean) -> Unit)? = null
    private val lightIv: ImageView? by lazy { rootView.findViewById<ImageView>(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { rootView.findViewById<ProgressBar>(R.id.progress_bar) }
    private val descTv: TextView? by lazy { rootView.findViewById<TextView>(R.id.desc_tv) }
    private var progressAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null
    private var iconRotation = 0f
    /**
     * A one-shot latch shared by onAdClosed and onAdError, so only the first of the two reports a
     * result.
     */
    private var adLoaded = false
    /**
     * The bar runs 0 to 100 over 4000 ms, which is 25 units per second. The ad load starts 2 s in,
     * when the bar is near 50.
     */
    private var progressDuration = 4000L

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_ad_loading, this, true)
        
        // Consume clicks on the loading overlay
        rootView.setOnClickListener {}
        
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Runs as two nested asynchronous callbacks: guide type first, then ad config. Every exit path
     * either invokes resultCallback or hands the request to ACompareLoadCenter.
     */
    private fun loadAndShowNewUserAd(activity: Activity?) {
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }
        // Only the nine user types checked below go on to fetch the ad config; any other type
        // reports false at once.
        DataCenter.getInstance().getWithdrawGuide { type: Int ->
            if (UserUtil.isUserType1001(type) || UserUtil.isUserType1002(type) || UserUtil.isUserType1105(type) || UserUtil.isUserType1003(type) || UserUtil.isUserType1004(type) || UserUtil.isUserType1005(type)||
                UserUtil.isUserType5(type)||UserUtil.isUserType6(type)||UserUtil.isUserType8(type)) {
                DataCenter.getInstance().fetchAdConfig { adScenes: FastAdConfig? ->
                    val firstPageId: String
                    val secondPageId: String
                    val rate: Double
                    
                    // The branches differ only in which page ids they pick; both read rate from
                    // index 0 of rewardVideoEcpmDiscount.
                    if (UserUtil.isUserType1002(type) || UserUtil.isUserType1003(type)){
                        firstPageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        secondPageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        rate = DoubleParser.parseValueAt(adScenes?.rewardVideoEcpmDiscount,0)
                    }else{
                        firstPageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        secondPageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        rate = DoubleParser.parseValueAt(adScenes?.rewardVideoEcpmDiscount,0)
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rate
                    // This type reports true before the page ids are checked, so no ad is
                    // requested for it.
                    if (UserUtil.isUserType1105(type)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(true)
                        return@fetchAdConfig
                    }
                    if (firstPageId.isEmpty() || secondPageId.isEmpty()) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        resultCallback?.invoke(false)
                        return@fetchAdConfig
                    }
                    
                    // 根据权重设置展示哪种广告
                    val request: ACompareLoadCenter.LoadRequest = ACompareLoadCenter.LoadRequest()
                    // A LinkedHashMap keeps the first page before the second. If both ids are
                    // equal, the second put replaces the first, leaving one page with weight rate.
                    val pages: MutableMap<String, ACompareLoadCenter.LoadRequest.PageItem> = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.PageItem>()
                    // The first page is fixed at weight 1.0, and the second takes the parsed rate.
                    // For example, a rate of 0.5 gives weights 1.0 and 0.5.
                    pages[firstPageId] = ACompareLoadCenter.LoadRequest.PageItem().apply {
                        weight = 1.0
                    }
                    pages[secondPageId] = ACompareLoadCenter.LoadRequest.PageItem().apply {
                        weight = rate
                    }
                    request.pages = pages
                    request.activity = activity
                    request.callback = object : AdEventListener2() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // Shows the chosen page, then drops the request from the center's
                            // pending set.
                            ACompareLoadCenter.getInstance().showBestPage(request)
                            ACompareLoadCenter.getInstance().removePending(request)
                        }

                        override fun onAdShown() {
                            super.onAdShown()
                        }
                        
                        // This path reports false without setting adLoaded, so a later onAdClosed
                        // or onAdError can still report.
                        override fun onAdFailed(errorMsg: String?) {
                            super.onAdFailed(errorMsg)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorMsg
                            resultCallback?.invoke(false)
                        }

                        // Stops the animators before reporting, so the overlay stops moving once
                        // the ad is dismissed.
                        override fun onAdClosed() {
                            super.onAdClosed()
                            stopAnimators()
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            if (!adLoaded) {
                                adLoaded = true
                                resultCallback?.invoke(true)
                            }
                        }

                        override fun onAdError(info: CodeMessage?) {
                            super.onAdError(info)
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(info?.getMessage()).toString()
                            if (!adLoaded) {
                                adLoaded = true
                                resultCallback?.invoke(false)
                            }
                        }
                    }
                    // Starts loading both pages; all outcomes arrive through the listener above.
                    ACompareLoadCenter.getInstance().loadPages(request)
                }
            } else {
                resultCallback?.invoke(false)
            }
        }
    }

    /**
     * Unwraps a ContextWrapper when the view was not created with an Activity directly. A null
     * result makes loadAndShowNewUserAd report false.
     */
    private fun getActivity(): Activity? {
        return if (context is Activity) context as Activity
        else ActivityUtils.getActivityByContext(context)
    }

    /**
     * cancel() keeps the animator instances, so a later start reuses them rather than building new
     * ones.
     */
    private fun stopAnimators() {
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }

    /**
     * Created once, then reused. With values 0 to 1 over 2000 ms, linear and infinite, the icon
     * makes one full turn every two seconds.
     */
    private fun startRotateAnimation() {
        if (null == rotateAnimator) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    updateRotation(it as ValueAnimator?)
                }

                duration = 2000L
                repeatCount = ValueAnimator.INFINITE
            }
        }

        rotateAnimator?.start()
    }

    /**
     * Runs once without repeating. A restart after cancel begins again at 0.
     */
    private fun startProgressAnimation() {
        if (null == progressAnimator) {
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { updateProgress(it as ValueAnimator?) }
                duration = progressDuration
            }
        }

        progressAnimator?.start()
    }

    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotateAnimation()
        startProgressAnimation()
    }

    /**
     * Returns early if the bar is missing from the layout. Writing only on a change skips
     * redundant setProgress calls between frames.
     */
    private fun updateProgress(anim: ValueAnimator?) {
        val bar = progressBar ?: return
        val value = anim?.animatedValue as Int
        if (value != bar.progress) {
            bar.progress = value
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$value"
        }
    }

    /**
     * Maps the fraction to degrees. For example, 0.25 becomes 90° and 1.0 becomes 360°, which
     * looks the same as the 0° start of the next loop.
     */
    private fun updateRotation(animation: ValueAnimator?) {
        val animationFraction = animation?.animatedValue as Float
        iconRotation = animationFraction * 360f
        if (lightIv?.rotation != iconRotation) {
            lightIv?.rotation = iconRotation
            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightIv?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$iconRotation"
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimations()
        // The delay lets the animations run for two seconds before the ad request begins.
        MainThreadPoster.postDelayed({ loadAndShowNewUserAd(getActivity()) }, 2000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimators()
    }


    @JvmName("resultCallbackOf")
    fun setResultCallback(value: ((Boolean) -> Unit)?) {
        resultCallback = value
    }
}
