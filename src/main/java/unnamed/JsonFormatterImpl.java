/*
 * Pretty-prints a JSON object or array string with four-space indentation, and throws for null,
 * blank or unparsable input.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonFormatterImpl implements Converter2 {

    @Override
    public String format(Object s) {
        String json = (String) s;
        if (json == null
                || json.trim().length() == 0
        ) {
            throw new com.pangrowth.adclog.j("JSON empty.");
        }

        try {
            // The check runs on the untrimmed string, so leading whitespace fails it. The "should
            // start with" exception is caught below and rethrown wrapped in the parse-error
            // message.
            if (json.startsWith("{")) {
                json = new JSONObject(json).toString(4);
            } else if (json.startsWith("[")) {
                json = new JSONArray(json).toString(4);
            } else {
                throw new com.pangrowth.adclog.j("JSON should start with { or [, but found " + json);
            }

            return json;
        } catch (Exception e) {
            throw new com.pangrowth.adclog.j("Parse JSON error. JSON string:" + json, e);
        }
    }

}
