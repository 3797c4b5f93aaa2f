/*
 * Sends JSON POST requests: post builds a JsonObjectRequest from the body and its string form,
 * sets caching and passes it to UpdateEntity.enqueue. postJson is post with caching off.
 */
package unnamed;

import com.android.volley.Request;

import org.json.JSONObject;

public final class JsonApiClient {

    public static void post(boolean shouldCache, String url, JSONObject body,
                            RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        // body must not be null, because its toString() is called here.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, body.toString(), success, error);
        request.setShouldCache(shouldCache);
        UpdateEntity.enqueue(request);
    }

    public static void postJson(String url, JSONObject body,
                                RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        post(false, url, body, success, error);
    }
}
