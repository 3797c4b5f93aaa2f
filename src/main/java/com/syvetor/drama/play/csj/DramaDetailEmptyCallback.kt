/*
 * When invoked, tells the fragment's play callback, if set, that the video completed, then reports
 * a module-return event with the fragment's module name, order and search keywords.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

internal class DramaDetailEmptyCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : () -> Unit {
    override fun invoke() {
        fragment.dramaPlayCallBack?.onVideoCompleted()
        DramaTrackReporter.trackModuleReturn(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
    }
}
