/*
 * Forwards a JSON post and its listeners to JsonApiClient and returns its result.
 */
package unnamed

import org.json.JSONObject

object RequestRouter {

    fun postJson(url: String, body: JSONObject, success: RequestCallbacks.SuccessListener<JSONObject>, error: RequestCallbacks.ErrorListener) =
        JsonApiClient.postJson(url, body, success, error)
}
