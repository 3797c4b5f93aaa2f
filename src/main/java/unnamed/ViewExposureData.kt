/*
 * Bundles an event name, JSON properties and a mutable config, each defaulting to null.
 */
package unnamed

import org.json.JSONObject

data class ViewExposureData(val eventName: String? = null,
                       val properties: JSONObject? = null,
                       var config: ViewExposureConfig? = null
)
