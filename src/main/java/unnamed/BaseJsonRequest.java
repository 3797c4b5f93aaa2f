/*
 * Adapts Volley's JsonRequest to JSONObject bodies: the body is serialized with toString, and a
 * null body stays null. The short constructor picks GET for a null body and POST otherwise.
 * getRequestBody returns the encoded body as UTF-8 text, or null when getBody returns null.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

public abstract class BaseJsonRequest extends JsonRequest<JSONObject> {

    public BaseJsonRequest(int method, String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody == null ? null : requestBody.toString(), listener, errorListener);
    }

    public BaseJsonRequest(String url, JSONObject requestBody, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        this(requestBody == null ? Method.GET : Method.POST, url, requestBody, listener, errorListener);
    }

    public String getRequestBody() {
        byte[] body = getBody();
        return body == null ? null : new String(body, java.nio.charset.StandardCharsets.UTF_8);
    }
}
