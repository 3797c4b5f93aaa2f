/*
 * Shows an ad for a position id, either directly over the caller or inside a dedicated page whose
 * ad container is sized from the screen. The companion entry points first check
 * AppStrings2.defaultItems: listed ids go to showDirectly, which loads through AdDisplayManager
 * and shows in the caller's activity. Other ids launch this activity with the id and boolean flags
 * as intent extras. The caller's listener waits in the shared aListenerAdapter field until the
 * page's own AdEventListener2 forwards show, failure, video-finished and close events to it. The
 * page closes itself on failure, on close, on the close icon, on a background tap when cancel is
 * allowed, and after a finished video when auto-close is set.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.play.ADPauseListener
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import unnamed.AdError2
import unnamed.AdEventListener2
import unnamed.AdDisplayManager
import unnamed.AdRequest
import unnamed.AppStrings2
import unnamed.DramaStatTracker
import unnamed.NotchScreenHelper
import unnamed.StringDecoder

class CPOnSPage : BaseTransparentActivity() {

    companion object {

        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Holds the listener of the latest launch that went through the page. It lives on the
         * companion so the page, which the system creates later, can reach it. Each launch
         * replaces it, and direct shows never set it.
         */
        private var aListenerAdapter: AdEventListener2? = null

        /**
         * Ids in AppStrings2.defaultItems skip the page entirely. For other ids the listener is
         * stored before startActivity, so it is in place when the page's initView runs. The second
         * extra is true here, whereas start passes false.
         */
        fun startNonCancelable(context: Context, positionId: String, listener: AdEventListener2?) {
            if (AppStrings2.defaultItems.contains(positionId)) {
                showDirectly(context, positionId, listener)
            } else {
                aListenerAdapter = listener
                val intent = Intent(context, CPOnSPage::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                context.startActivity(intent)
                // Turns off the transition animation of the calling activity when the context
                // resolves to one. If it resolves to no activity the result is null and the call
                // is skipped.
                ActivityUtils.getActivityByContext(context)
                    ?.overridePendingTransition(0, 0)
            }
        }


        /**
         * Same launch path as startNonCancelable but with the boolean extra set to false. The
         * listener defaults to null, in which case the page forwards nothing.
         */
        fun start(context: Context, positionId: String, listener: AdEventListener2? = null) {
            if (AppStrings2.defaultItems.contains(positionId)) {
                showDirectly(context, positionId, listener)
            } else {
                aListenerAdapter = listener
                val intent = Intent(context, CPOnSPage::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                context.startActivity(intent)
                ActivityUtils.getActivityByContext(context)
                    ?.overridePendingTransition(0, 0)
            }
        }


        /**
         * Like start, but adds a third boolean extra set to true, so three extras are written
         * instead of two.
         */
        fun startAutoClose(context: Context, positionId: String, listener: AdEventListener2?) {
            if (AppStrings2.defaultItems.contains(positionId)) {
                showDirectly(context, positionId, listener)
            } else {
                aListenerAdapter = listener
                val intent = Intent(context, CPOnSPage::class.java)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), positionId)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
                context.startActivity(intent)
                ActivityUtils.getActivityByContext(context)
                    ?.overridePendingTransition(0, 0)
            }
        }


        /**
         * Builds a request whose container matches the size the page will use, then calls
         * showCachedAd on a fresh AdDisplayManager. On a 1080x2400 screen with the test group
         * disabled, the container spans 0..831 by 0..1848 (1080*0.77=831.6 and 2400*0.77=1848,
         * truncated by toInt).
         */
        fun preload(context: Context, positionId: String) {
            AdRequest().apply {
                setContext(context)
                setPositionId(positionId)
                val width = if (UserGroupTestManager.lazyInstance.isEnabled()) {
                    ScreenUtils.getScreenWidth()
                } else {
                    (ScreenUtils.getScreenWidth() * 0.77).toInt()
                }
                // The FrameLayout is never attached to a window, so its bounds are set by hand and
                // only left, right, top and bottom carry the size.
                val container = FrameLayout(context)
                container.left = 0
                container.right = width
                container.top = 0
                container.bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
                setContainer(container)
            }.let {
                AdDisplayManager(it).run { showCachedAd() }
            }
        }

        /**
         * This and the next three functions are aliases: three forward to start and one to
         * preload, with no added behavior.
         */
        fun openPage(context: Context, positionId: String) = start(context, positionId)

        fun openPageWithCallback(context: Context, positionId: String, listener: AdEventListener2?) = start(context, positionId, listener)

        fun showPage(context: Context, positionId: String, listener: AdEventListener2? = null) = start(context, positionId, listener)

        fun preLoad(context: Context, positionId: String) = preload(context, positionId)

        /**
         * Adapts an ADPauseListener: onPause runs when the ad is shown and onResume when it is
         * closed. Failure events reach only the base class.
         */
        fun showOnPause(context: Context, positionId: String, listener: ADPauseListener) =
            start(context, positionId, object : AdEventListener2() {
                override fun onAdShowed() {
                    super.onAdShowed()
                    listener.onPause()
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    listener.onResume()
                }
            })

        /**
         * Loads without the page, giving the manager a DirectPageListener that shows the ad once
         * it has loaded. A PageListener receives the manager before loading starts, so it can
         * reach it from the first callback.
         */
        private fun showDirectly(context: Context, positionId: String, listener: AdEventListener2?) {
            AdRequest().apply {
                setContext(context)
                setPositionId(positionId)
            }.let {
                AdDisplayManager(it).apply {
                    setListener(DirectPageListener(listener, this))
                    if (listener is PageListener) {
                        listener.drama = this
                    }
                }
            }.run {
                loadWithDefaultTimeout()
            }
        }
    }

    /**
     * Listener base that receives the AdDisplayManager in use, set by showDirectly or by the
     * page's initView before loading starts.
     */
    open class PageListener : AdEventListener2() {
        var drama: AdDisplayManager? = null
    }

    /**
     * Forwards each overridden callback to the optional delegate after the base class handles it.
     * Only onAdLoaded adds work of its own.
     */
    private class DirectPageListener(private val delegate: AdEventListener2?, private val manager: AdDisplayManager) :
        AdEventListener2() {

        override fun onAdShowed() {
            super.onAdShowed()
            delegate?.onAdShowed()
        }

        override fun onAdFailed(adName: String?) {
            super.onAdFailed(adName)
            delegate?.onAdFailed(adName)
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            delegate?.onAdLoaded()
            // Shows in the activity resolved from the request's context, so the ad appears over
            // whatever activity called showDirectly.
            manager.show(ActivityUtils.getActivityByContext(manager.requestParam.context))
        }

        override fun onVideoFinished() {
            super.onVideoFinished()
            delegate?.onVideoFinished()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            delegate?.onAdClosed()
        }

        override fun onAdShowFailed(adError2: AdError2?) {
            super.onAdShowFailed(adError2)
            delegate?.onAdShowFailed(adError2)
        }
    }

    /**
     * Resolved lazily because the view exists only after the layout from layoutResID is set.
     */
    private val ivClose by lazy { findViewById<View>(R.id.iv_close) }
    /**
     * Set when the video finishes and read by onAdClosed to tell the close after a finished video
     * apart from other closes.
     */
    private var callOnVideoFinish = false
    private var callCloseTrack = false
    private var dramaA: AdDisplayManager? = null

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        NotchScreenHelper.setupNotchScreen(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    /**
     * Calls overridePendingTransition after super.finish, so the page leaves without an animation,
     * matching the launch.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * The close icon stays invisible until onVideoFinished. All sizing and loading wait in
     * container.post, so the container's width and height are measured rather than zero.
     */
    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)
        ivClose.visibility = View.INVISIBLE
        container.post {
            // With the test group enabled the ad gets the full width, otherwise 77%, and the
            // height is always 77%. With the group disabled, a 1080x2200 container becomes
            // 831x1694.
            val width = if (UserGroupTestManager.lazyInstance.isEnabled()) {
                container.width
            } else {
                (container.width * 0.77).toInt()
            }
            val height = (container.height * 0.77).toInt()
            container.layoutParams.width = width
            container.layoutParams.height = height
            container.requestLayout()
            // The id is nullable here and goes to setPositionId as read. Missing boolean extras
            // default to false.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)
            dramaA = AdDisplayManager(AdRequest().apply {
                setContext(this@CPOnSPage)
                setPositionId(positionId)
                setContainer(container)
            })
            // Every branch that ends the page calls finish before notifying aListenerAdapter.
            dramaA?.setListener(object : AdEventListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    dramaA?.show(this@CPOnSPage)
                }

                override fun onAdShowFailed(i1: AdError2?) {
                    super.onAdShowFailed(i1)
                    finish()
                    aListenerAdapter?.onAdShowFailed(i1)
                }

                // Click handlers are wired only once the ad is visible, so taps before that do
                // nothing. The background tap closes the page only when the second boolean extra
                // was false.
                override fun onAdShowed() {
                    super.onAdShowed()
                    ivClose.setOnClickListener { onCloseClick(it) }
                    if (!cannotCancel) {
                        baseContentMain.setOnClickListener {
                            onBackgroundClick(it)
                        }
                    }
                    aListenerAdapter?.onAdShowed()
                }

                // Reveals the close icon. With auto-close set, it ends the page, reports a close
                // and logs a tracking event right away, without waiting for onAdClosed.
                override fun onVideoFinished() {
                    super.onVideoFinished()
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoFinished()
                    if (autoClose) {
                        finish()
                        aListenerAdapter?.onAdClosed()
                        DramaStatTracker.trackAdEvent(
                            dramaA?.requestParam?.positionId,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The close that follows a finished video is skipped once
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    // A close not preceded by a finished video finishes the page, notifies the
                    // listener and logs a tracking event: the same three steps as the icon and
                    // background clicks.
                    finish()
                    aListenerAdapter?.onAdClosed()
                    DramaStatTracker.trackAdEvent(
                        dramaA?.requestParam?.positionId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                // Each click handler reports to SensorsDataAutoTrackHelper last, after the page is
                // finished and the listener has been told.
                @SensorsDataInstrumented
                private fun onBackgroundClick(it: View) {
                    finish()
                    aListenerAdapter?.onAdClosed()
                    DramaStatTracker.trackAdEvent(
                        dramaA?.requestParam?.positionId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                @SensorsDataInstrumented
                private fun onCloseClick(it: View) {
                    finish()
                    aListenerAdapter?.onAdClosed()
                    DramaStatTracker.trackAdEvent(
                        dramaA?.requestParam?.positionId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                // A load failure ends the page and passes the name on, just as onAdShowFailed does
                // with the AdError2.
                override fun onAdFailed(adName: String?) {
                    super.onAdFailed(adName)
                    finish()
                    aListenerAdapter?.onAdFailed(adName)
                }
            })
            // Hands the manager to a PageListener before loading, so it can use it from the
            // earliest callback.
            if (aListenerAdapter != null && aListenerAdapter is PageListener) {
                (aListenerAdapter as PageListener).drama = dramaA
            }
            dramaA?.loadWithDefaultTimeout()
        }
    }

    /**
     * Back presses are ignored, so the page closes only through the ad callbacks, the close icon
     * or an allowed background tap.
     */
    override fun onBackPressed() {
    }
}
