/*
 * Posts a status code to the statistics server as one JSON body that combines device information
 * with the code. A single lazily created instance is shared through getInstance.
 */
package com.syvetor.basis.statistics

import com.android.volley.VolleyError
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.BaseRequest
import unnamed.DeviceInfo3
import unnamed.JsonApiClient
import unnamed.StringDecoder

/** Reports the app's status code to the statistics server. */
class StatisticNetModel private constructor() : BaseRequest(AppHelper.getApplication()) {
    companion object {
        private val model by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance() = model
    }

    /**
     * The getter decodes the address on every read rather than storing it.
     */
    override val baseUrl: String
        get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    fun reportCode(code: Int, onSuccess: (JSONObject) -> Unit, onError: (VolleyError) -> Unit) {
        val body = DeviceInfo3.buildWrappedDeviceJson(AppHelper.getApplication()).apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        }
        // The lambdas forward the parsed response or the Volley error to the caller's functions.
        JsonApiClient.postJson(baseUrl, body, { onSuccess(it) }, { onError(it) })
    }
}
