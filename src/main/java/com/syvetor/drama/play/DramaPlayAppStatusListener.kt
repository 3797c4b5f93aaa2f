/*
 * Reports a quit event each time the app moves to the background, passing the play screen's
 * current drama item, module name, module order and search keywords; coming back to the foreground
 * does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class DramaPlayAppStatusListener(private val dramaActivity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity?) {
    }

    override fun onBackground(activity: Activity?) {
        DramaTrackReporter.trackQuit(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
