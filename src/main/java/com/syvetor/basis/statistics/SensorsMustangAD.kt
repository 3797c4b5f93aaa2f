/*
 * Sends one Sensors analytics event per ad report. The event is built from the component's ad info
 * and, for impressions, a content id. The single instance is created lazily through getInstance
 * and shared by all callers.
 */
package com.syvetor.basis.statistics

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import unnamed.AdComponent
import unnamed.StringDecoder

/** Reports an ad's show, exposure and impression to Sensors analytics. */
class SensorsMustangAD private constructor() {
    companion object {
        private val tracker by lazy { SensorsMustangAD() }

        @JvmStatic
        fun getInstance() = tracker
    }

    /**
     * Returns without tracking when the component or its ad info is null. Otherwise the info's
     * toString becomes a property under a decoded key, and the content id is added only when
     * non-null.
     */
    private fun track(component: AdComponent?, adContentId: String?) {
        val info = component?.getAdInfo() ?: return
        val properties = JSONObject()
        properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.toString())
        adContentId?.let { properties.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(byteArrayOf(), byteArrayOf()), properties)
    }

    /**
     * Show and exposure both pass no content id.
     */
    fun reportShow(component: AdComponent?) = track(component, null)
    fun reportExposure(component: AdComponent?) = track(component, null)
    fun reportImpression(component: AdComponent?, adContentId: String?) = track(component, adContentId)
}
