/*
 * Stores a single JSONObject as a string under one key in a PrefsStore built on the application.
 * loadConfig parses the stored string back, and saveConfig writes the object's toString under the
 * same key, replacing what was there.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {

    private final PrefsStore store = new PrefsStore(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject loadConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        String storedJson = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = null;
        // TextUtils.isEmpty is true for both null and empty text, so nothing stored yields an
        // empty object rather than null.
        if (TextUtils.isEmpty(storedJson)) {
            jsonObject = new JSONObject();
        } else {
            try {
                jsonObject = new JSONObject(storedJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973267L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return jsonObject;
        }
        return jsonObject;
    }

    public void saveConfig(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null json throws NullPointerException at toString; the whole stored value is
        // overwritten, not merged.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), json.toString());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973267L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
