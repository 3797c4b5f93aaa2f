/*
 * Shows a full-screen, non-focusable WebView overlay on top of an activity once that activity's
 * window has a token. show stores the activity, creates the WebView on first use and schedules
 * showDelayed on the main-thread handler after 100 ms. attachWhenReady then checks every 100 ms
 * until the decor view has a token, fetches the window manager, sets the token and calls
 * addWindowView. The other OverlayView overrides do nothing or return false.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import com.syvetor.drama.web.DramaOverallWebView
import org.json.JSONObject
import unnamed.OverlayView
import unnamed.StringDecoder

class FloatWindow1 : OverlayView {

    /**
     * Set just before addView and never cleared, so each instance adds its view at most once, even
     * if addView threw.
     */
    private var isAdded: Boolean = false

    // WebView
    private var webView: DramaOverallWebView? = null

    // 窗口管理器
    private var windowManager: WindowManager? = null

    // WindowManager.LayoutParams
    private val windowParams: WindowManager.LayoutParams by lazy {
        WindowManager.LayoutParams()
    }

    // 主线程 Handler
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Activity
    private var activity: Activity? = null

    /**
     * The attached-dialog type needs the activity's window token, which attachWhenReady fills in
     * later. Together, the not-focusable and not-touch-modal flags leave key input with the
     * activity and pass outside touches to the windows behind.
     */
    init {
        // 悬浮窗类型
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG
        // 窗口高度
        windowParams.height = WindowManager.LayoutParams.MATCH_PARENT
        // 窗口宽度
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // 背景透明
        windowParams.format = -3
        // 动画
        windowParams.windowAnimations = android.R.style.Animation_Toast
        // 标志位
        windowParams.flags =
            (WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
    }

    override fun attachTo(activity: Activity) {
    }

    override fun detachFrom(activity: Activity) {
    }

    override fun removeByActivityName(name: String) {
    }

    override fun reportEvent(param1: Int, param2: Int, param3: String) {
    }

    override fun isAttachedTo(activity: Activity): Boolean {
        return false
    }

    override fun show(activity: Activity) {
        try {

            this.activity = activity
            // 仅在首次显示时创建 WebView
            if (webView == null) {
                webView = DramaOverallWebView(activity)
            }

            // 延迟100ms后添加窗口
            handler.removeCallbacksAndMessages(null)
            // Clearing every pending callback first means repeated show calls within 100 ms leave
            // only one scheduled attach, and this also cancels a pending retry.
            handler.postDelayed({ showDelayed(this) }, 100)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showWithMessage(activity: Activity, param2: String) {
    }

    override fun hide() {
    }

    override fun dismiss() {
    }

    override fun isShowing(): Boolean {
        return false
    }

    override fun updateWith(activity: Activity, param2: JSONObject?) {
    }

    override fun setTitle(param1: String) {
    }

    override fun setMessage(param1: String) {
    }

    /**
     * 尝试添加窗口
     */
    private fun attachWhenReady() {

        // 获取ActivityToken
        val token = activity?.window?.decorView?.windowToken

        // ActivityToken为 null 时进行重试
        if (token == null) {
            // The decor view has no token until the activity window is attached, so this keeps one
            // retry pending and checks again every 100 ms.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ retryAttach(this) }, 100)
        } else {

            // The service name comes from StringDecoder, and the window manager is looked up again
            // on every attach that finds a token.
            windowManager = activity?.getSystemService(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )) as WindowManager?

            // 重新设置token
            windowParams.token = token

            // 添加窗口
            addWindowView()
        }
    }

    /**
     * 重试添加窗口
     */
    private fun retryAttach(window: FloatWindow1) {
        window.attachWhenReady()
    }

    /**
     * 向窗口管理器添加视图
     */
    private fun addWindowView() {

        try {
            // 防止重复添加
            if (isAdded) {
                return
            }
            isAdded = true

            // If windowManager is null the safe call skips addView, but isAdded is already true,
            // so later attempts also return early.
            windowManager?.addView(webView, windowParams)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 延迟显示方法
     */
    private fun showDelayed(window: FloatWindow1) {
        // Runs on the main looper about 100 ms after show.
        window.attachWhenReady()
    }
}
