/*
 * Records a page entry only when the path equals DramaRouterPath.getTaskPath(); all other paths
 * are ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.SensorsTracker

internal object SensorsTrackCallback : (String) -> Unit {
	override fun invoke(path: String) {
		if (path == DramaRouterPath.getTaskPath()) {
			SensorsTracker.trackPageEntry()
		}
	}
}
