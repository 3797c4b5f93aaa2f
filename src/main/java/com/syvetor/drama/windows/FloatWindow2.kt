/*
 * Keeps one shared DramaOverallWebView and moves it between activities' content views, so it
 * floats over whichever activity is in front, and drives the page inside it by loading script
 * commands through loadUrl. show creates or reloads the view once the user-mode check passes. It
 * then calls requestStateChange, which detaches the view and posts attachFloatingView to add it to
 * the new activity's android.R.id.content with a fade-in. While a switch is in flight or no page
 * is current, showWithMessage queues its work in pendingActions, and attachFloatingView runs that
 * queue when it finishes. hide tears the view down and unregisters the lifecycle observer that
 * show registers once.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import unnamed.DelayedTaskScheduler
import unnamed.StringDecoder
import unnamed.ActivityLifecycleObserver
import unnamed.AppHelper
import unnamed.OverlayView
import unnamed.ResultCallback
import unnamed.StatusHolder
import unnamed.ViewHelper
import unnamed.WebViewUtils2

class FloatWindow2 : OverlayView {
    /**
     * Guards the one-time observer registration in show; hide resets it, so the next show
     * registers again.
     */
    private var floatWindowAttachBunch: Boolean = false
    private var mWebView: DramaOverallWebView? = null
    /**
     * Built lazily, so show registers and hide unregisters the same observer instance.
     */
    private val floatWindowActivityLifecycle by lazy {
        ActivityLifecycleObserver(
            this
        )
    }
    /**
     * Holds the localClassName of each activity the view has been attached to; isAttachedTo reads
     * it and removeByActivityName prunes it.
     */
    private val visitedPages = mutableSetOf<String>()
    /**
     * Holds the localClassName of the activity now hosting the view; it is empty before the first
     * attach and after hide, which makes showWithMessage queue.
     */
    private var currentPage: String = ""
    /**
     * Stays true from requestStateChange until attachFloatingView ends, so overlapping switch
     * requests are dropped and messages are queued.
     */
    private val isSwitching = AtomicBoolean(false)
    /**
     * Holds deferred doShowWithMessage calls, which processPendingActions runs in insertion order.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Holds the qualified name of the last activity passed to detachFrom; attachFloatingView skips
     * its automatic message when the new activity has this same class.
     */
    private var pageClassName: String? = null
    /**
     * Makes the first message after creation or hide go out 200 ms late; it is cleared only after
     * that delayed message is set.
     */
    private var isFirstShow = true

    fun reloadWebView() {
        mWebView?.reloadStartPage()
    }

    /**
     * Compares in the same localClassName form that attachFloatingView stores, so calls from any
     * other activity are ignored.
     */
    private fun isCurrentPage(activity: Activity): Boolean {
        return currentPage == activity.localClassName
    }

    private fun doShowWithMessage(activity: Activity, message: String) {
        logMessage(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPage +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mWebView +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mWebView?.webView
        )
        // Only the activity currently hosting the view installs the callback.
        if (!isCurrentPage(activity)) return

        // The message reaches the page only when the page answers true through this callback, not
        // at call time.
        mWebView?.setOnBackPressCallback(object : ResultCallback<Boolean> {
            override fun onResult(result: Boolean) {
                result?.takeIf { it }?.let {
                    val msg = message
                    // The first delivery since creation or hide goes through showDelayed 200 ms
                    // later, and later deliveries go straight to setMessage.
                    if (isFirstShow) {
                        DelayedTaskScheduler.runDelayed(
                            { showDelayed(this@FloatWindow2, msg) },
                            200L
                        )
                    } else {
                        setMessage(msg)
                    }
                }
            }

            // Runs from the scheduler and clears isFirstShow only after the delayed message has
            // been sent.
            private fun showDelayed(that: FloatWindow2, msg: String) {
                that.setMessage(msg)
                this@FloatWindow2.isFirstShow = false
            }
        })
    }

    private fun processPendingActions() {
        if (pendingActions.isNotEmpty()) {
            pendingActions.forEach { it.invoke() }
            // Clearing after the loop means each queued action runs once, at the end of one
            // attach.
            pendingActions.clear()
        }
    }

    /**
     * Used only to post attach steps; every new switch empties its queue.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // Logging is a no-op.
    private fun logMessage(message: String) {
    }

    private fun logJsonMessage(message: String, data: JSONObject = JSONObject()) {
        val text = message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(data.toJSONString())
    }

    private fun requestStateChange(activity: Activity) {
        logMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)
        // compareAndSet lets only one switch start, and a call made while another switch is
        // running does nothing.
        if (isSwitching.compareAndSet(false, true)) {
            mWebView?.let { realView ->
                val parentGroup = activity.findViewById<View>(android.R.id.content)
                // If the view already sits in this activity's content view, the flag is released
                // and nothing moves.
                if (parentGroup is ViewGroup && realView.parent == parentGroup) {
                    isSwitching.set(false)
                    return
                }
                // A View may have only one parent, so the view must leave its old activity before
                // addView in attachFloatingView.
                ViewHelper.removeFromParent(realView)
                realView.webView?.onPause()
            }
            // Drops any attach still pending for an earlier activity, so only the latest request
            // is carried out.
            mainHandler.removeCallbacksAndMessages(null)
            val callback = Runnable { attachFloatingView(activity, this@FloatWindow2) }
            mainHandler.postDelayed(callback, 10L)
        }
    }

    private fun attachFloatingView(activity: Activity, that: FloatWindow2) {
        val parentGroup = activity.findViewById<View>(android.R.id.content)
        if (parentGroup is ViewGroup) {
            logMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            that.mWebView?.let { realView ->
                realView.backPressEnabled = false
                parentGroup.addView(realView)
                realView.webView?.onResume()
                realView.animate()?.cancel()
                // Earlier animations are cancelled and alpha is reset to 0, so every attach fades
                // in from invisible to 1.
                realView.alpha = 0f
                logMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                realView.animate()?.cancel()
                logMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                realView.animate()?.alpha(1f)?.start()
            }
        }
        val className = activity.localClassName
        that.currentPage = className
        // For example, if detachFrom recorded class A and the view now lands in class B, the names
        // differ and B's simple name is shown as the message.
        if (activity::class.qualifiedName != that.pageClassName) {
            that.showWithMessage(activity, activity.javaClass.simpleName)
        }

        that.visitedPages.add(activity.localClassName)
        // Cleared before the queued actions run, so they see a finished switch with currentPage
        // already set.
        that.isSwitching.set(false)
        that.processPendingActions()
    }


    override fun attachTo(activity: Activity) {
        // Sends updateWith's no-data command, which reaches the page only if this activity is the
        // current page.
        updateWith(activity, null)
    }

    override fun hide() {
        // Destroys the inner web view and resets the session fields so the next show builds a new
        // view; visitedPages is left as it is.
        mWebView?.let { ViewHelper.removeFromParent(it) }
        mWebView?.webView?.destroy()
        mWebView = null
        currentPage = ""
        isFirstShow = true
        floatWindowAttachBunch = false
        AppHelper.getApplication()?.unregisterActivityLifecycleCallbacks(floatWindowActivityLifecycle)
    }

    override fun dismiss() {
        mWebView?.webView?.let { webView ->
            try {
                val cmd = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                webView.loadUrl(cmd)
                // Each command given to loadUrl is also passed to
                // SensorsDataAutoTrackHelper.loadUrl2 with the same text.
                SensorsDataAutoTrackHelper.loadUrl2(webView, cmd)
                logJsonMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun showWithMessage(activity: Activity, windowName: String) {
        logMessage(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + windowName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isSwitching.get() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPage
        )
        // For example, a call made during the 10 ms attach delay is queued and runs at the end of
        // attachFloatingView.
        if (currentPage.length == 0 || this.isSwitching.get()) {
            this.pendingActions.add { doShowWithMessage(activity, windowName) }
        } else {
            doShowWithMessage(activity, windowName)
        }
    }

    override fun isAttachedTo(activity: Activity): Boolean {
        // True for any activity the view has ever been attached to, not just the current host.
        return visitedPages.contains(activity.localClassName)
    }

    override fun isShowing(): Boolean {
        // Reports showing only when back press is enabled and a script evaluates on the inner web
        // view without throwing.
        if (mWebView?.backPressEnabled==true){
            mWebView?.webView?.apply {
                try {
                    WebViewUtils2.evaluateJavascriptSafely(getInnerWebView(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    return true
                }catch (e:Exception){
                    return false
                }
            }
        }
        return false
    }

    override fun removeByActivityName(name: String) {
        // Matches by suffix, so the name "DramaPlayActivity" removes an entry such as
        // "play.DramaPlayActivity".
        visitedPages.removeAll { it.endsWith(name) }
    }

    override fun detachFrom(activity: Activity) {
        // Only records the class; the view stays where it is until a later requestStateChange
        // moves it.
        pageClassName = activity::class.qualifiedName
    }

    override fun reportEvent(eventType: Int, value: Int, reason: String) {
        // Wraps value, reason and eventType in a JSON object inside a script command; nothing is
        // sent when there is no inner web view.
        mWebView?.webView?.let { webView ->
            val obj = JSONObject()
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reason)
            obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
            val cmd = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            try {
                webView.loadUrl(cmd)
                SensorsDataAutoTrackHelper.loadUrl2(webView, cmd)
                logMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun setTitle(title: String) {
        // Two title values map to StatusHolder(0) and StatusHolder(1) on EventBus, and each is
        // posted only while currentPage contains DramaPlayActivity's qualified name.
        if (title == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            DramaPlayActivity::class.qualifiedName?.also {
                if (currentPage.contains(it)) {
                    EventBus.getDefault().post(StatusHolder(0))
                }
            }
        } else if (title == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            DramaPlayActivity::class.qualifiedName?.also {
                if (currentPage.contains(it)) {
                    EventBus.getDefault().post(StatusHolder(1))
                }
            }
        }
    }


    override fun updateWith(activity: Activity,data: org.json.JSONObject?) {
        if (!isCurrentPage(activity)) return
        mWebView?.webView?.let { webView->
            try {
                // Without data a fixed command is sent; with data, the JSON text is placed between
                // a prefix and a suffix.
                val cmd = if (data == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                webView.loadUrl(cmd)
                SensorsDataAutoTrackHelper.loadUrl2(webView, cmd)
                logJsonMessage(cmd)
            } catch (e: JSONException) {
            }
        }
    }

    override fun setMessage(message: String) {
        mWebView?.webView?.let { webView->
            try {
                val obj = JSONObject()
                obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
                // Builds a call whose single argument is the JSON object, closed by ")".
                val cmd = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + obj + ")"
                webView.loadUrl(cmd)
                SensorsDataAutoTrackHelper.loadUrl2(webView, cmd)
                logJsonMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), obj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }





    override fun show(activity: Activity) {
        // Nothing happens unless the user mode passes containsUserModel1; view work then runs on
        // the main service and stops if the activity was destroyed in the meantime.
        DataCenter.getInstance().getUserMode {
            if (DataCenter.getInstance().containsUserModel1(it)) {
                ComponentManager.getInstance().getMainService().execute {
                    if (activity.isDestroyed) return@execute
                    // One view is reused across shows, and an existing view is reloaded to its
                    // start page.
                    if (mWebView == null) {
                        mWebView = DramaOverallWebView(activity)
                    } else {
                        mWebView?.reloadStartPage()
                    }
                    requestStateChange(activity)
                    // Registers the observer once per show-and-hide cycle, so its callbacks are
                    // never doubled.
                    if (!floatWindowAttachBunch) {
                        floatWindowAttachBunch = true
                        AppHelper.getApplication()?.registerActivityLifecycleCallbacks(floatWindowActivityLifecycle)
                    }
                }
            }

        }

    }


    companion object {
        /**
         * Exposed to Java as a plain static field.
         */
        @JvmField
        val defaultMessage: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }
}
