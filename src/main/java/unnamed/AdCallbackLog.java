/*
 * Gives two org.json objects: one from getPayload and one from getJson.
 */
package unnamed;

import org.json.JSONObject;

public interface AdCallbackLog {

    JSONObject getPayload();

    JSONObject getJson();
}
