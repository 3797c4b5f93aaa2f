/*
 * Builds analytics events and hands them to AppBootstrap2.reportEvent. reportValue and reportFlag
 * each wrap a key and a long or boolean value in a new JSONObject. reportMetrics and logState
 * forward one of their arguments to those two under a decoded key. Every method times itself with
 * the wall clock and prints the elapsed milliseconds only when they exceed a fixed threshold.
 * Event names and property keys all come from StringDecoder.decode.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * Forwards spacing as the long value of a reportValue event under a decoded key.
     */
    public static void reportMetrics(boolean isCritical, long spacing, int num) {
        long startTime = System.currentTimeMillis();
        reportValue(StringDecoder.decode(new byte[]{}, new byte[]{}), spacing);
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time is printed with a decoded suffix only when it is above this fixed
        // threshold. The same check closes every method here.
        if (elapsed > 1714356973262L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportValue(String key, long value) {
        long startTime = System.currentTimeMillis();
        // A fresh object per call, so two events never share a property map.
        JSONObject properties = new JSONObject();
        // If either put throws JSONException, the stack trace is printed and the event below is
        // still reported. It carries whatever entries were added before the failure.
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap2.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973262L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs all three arguments as one concatenated message, then reports only isAssignTrace as a
     * flag event.
     */
    public static void logState(boolean isAssignTrace, int num, long slot) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isAssignTrace
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + num
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot);
        reportFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), isAssignTrace);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973262L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFlag(String key, boolean value) {
        long startTime = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // Stored as a JSON boolean, where reportValue stores a long under the matching key.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap2.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973262L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first decoded name only when spots is exactly 1. Every other value, including 0
     * and negatives, gets the second.
     */
    public static String modeName(int spots) {
        long startTime = System.currentTimeMillis();
        String name = spots == 1
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973262L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }
}
