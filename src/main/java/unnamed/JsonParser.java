/*
 * Contract for turning a JSON object into a string, alongside inherited configuration access.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParser extends ConfigProvider  {
    String parse(JSONObject json);
}
