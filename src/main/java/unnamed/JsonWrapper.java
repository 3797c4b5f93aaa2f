/*
 * Fluent wrapper over one private JSONObject: the put methods write and return this for chaining,
 * and the rest read, remove or print it. putObject stores the inner wrapper's own JSONObject, so
 * later changes to that wrapper show here. A null value removes the key, as org.json put does.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {

    private final JSONObject json = new JSONObject();

    public JsonWrapper put(String key, Object value) throws JSONException {
        json.put(key, value);
        return this;
    }

    public JsonWrapper putInt(String key, int value) throws JSONException {
        json.put(key, value);
        return this;
    }

    public JsonWrapper putObject(String key, JsonWrapper value) throws JSONException {
        json.put(key, value == null ? null : value.json);
        return this;
    }

    public boolean has(String key) {
        return json.has(key);
    }

    public String optString(String key) {
        return json.optString(key);
    }

    public Object remove(String key) {
        return json.remove(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
