/*
 * Declares one callback receiving a Context, an event name and its JSON payload.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface EventCallback2 {
     void onEvent(Context context, String event, JSONObject data);
}
