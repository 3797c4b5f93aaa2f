/*
 * Callback type whose single method hands a JSONObject result to the implementer.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback2 {
	public void onResult(JSONObject jsonObject);
}
