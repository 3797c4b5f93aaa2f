package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.TabSwitchUtil
import java.lang.ref.WeakReference

/** The micro-drama mode of the main screen: preloads the ad shown when the user switches tabs. */
object MicroDramaManager {
    private var activityRef: WeakReference<Activity>? = null

    fun init(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun preTab() {
        activityRef?.get()?.let { TabSwitchUtil.instance.preLoadTabSwitchAd(it) }
    }
}
