package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

/**
 * Pauses the radar red packet scan only when the given name is non-null and DataCenter reports it
 * contains that text; in every other case nothing happens.
 */
object DramaPlayPauseScanRedPacked : Function1<String?, Unit> {
    override fun invoke(noticeHistoryName: String?) {
        if (noticeHistoryName != null) {
            if (DataCenter.getInstance().containsText(noticeHistoryName)) {
                RadarRedPacketsCenter.getInstance().pauseScanning()
            }
        }
    }
}
