/*
 * Relays ad events to the play screen: a finished ad triggers the presenter's preload call, and a
 * closed ad posts StatusHolder(1) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AdEventListener2
import unnamed.StatusHolder

class DramaPlayAdCallback(private val activity: DramaPlayActivity) : AdEventListener2() {
    override fun onAdFinished() {
        super.onAdFinished()
        activity.presenter.preloadAOnPause(activity)
    }

    override fun onAdClosed() {
        super.onAdClosed()
        EventBus.getDefault().post(StatusHolder(1))
    }
}
