/*
 * Listens on EventBus only while attached to a window and hides itself when a FlagChangedEvent
 * arrives.
 */
package com.syvetor.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.FlagChangedEvent

/** The launch screen's cover: shown while attached until the app's flag has been decided. */
class SplashScreen @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach tie the subscription to the view's
        // time in a window.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Sticky delivery means a flag decided before the view attached still hides it right after it
     * registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onFlagChanged(event: FlagChangedEvent) {
        visibility = View.GONE
    }
}
