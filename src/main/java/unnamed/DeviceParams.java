/*
 * Holds a session id and device id and returns them, with a fixed "android" platform entry, as a
 * string map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DeviceParams implements AdEventListener3 {
    public final String sessionId;
    public final String deviceId;

    public DeviceParams(String sessionId, String deviceId) {
        this.sessionId = sessionId;
        this.deviceId = deviceId;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, and a null id is stored as a null value.
        HashMap<String, String> map = new HashMap<>();
        map.put("session_id", sessionId);
        map.put("device_id", deviceId);
        map.put("device_platform", "android");

        return map;
    }
}
