/*
 * Singleton callback that schedules a delayed red-packet scan. It does so only when the
 * accessibility source text is non-null and DataCenter.containsText accepts it, and does nothing
 * otherwise.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import kotlin.jvm.internal.Lambda

object ResumeScanRedPacketLambda : Lambda<Unit>(1), (String?)->Unit {
    override fun invoke(accessibilitySource: String?) {
        if (accessibilitySource != null && DataCenter.getInstance().containsText(accessibilitySource)) {
            RadarRedPacketsCenter.getInstance().scheduleDelayedScan()
        }
    }
}
