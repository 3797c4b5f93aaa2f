/*
 * Callback receiving a result as both raw JSON text and parsed object.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    boolean onResult(String jsonStr, JSONObject jsonObj);
}
