/*
 * Sends flags and fixed numbers as analytics events through Analytics.trackEvent. Every public
 * method ends in track, which puts its argument under one decoded property key and sends it under
 * one decoded event name; the key and the name are the same for all of the methods.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnalyticsReporter {

    private static boolean sessionFinished;

    private static void track(Object value) {
        JSONObject props = new JSONObject();
        try {
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException ignored) {
        }
        Analytics.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), props);
    }

    public static void reportLabelEvent11(boolean granted) {
        track(granted);
    }

    public static void reportLabelEvent21(boolean granted) {
        track(granted);
    }

    public static void reportFlagEvent(boolean flag) {
        track(flag);
    }

    public static void reportBeat21() {
        track(21);
    }

    public static void reportBeat22() {
        track(22);
    }

    /**
     * The method is synchronized together with the flag, so concurrent calls send the true event
     * at most once per process; later calls do nothing.
     */
    public static synchronized void finishSession() {
        if (!sessionFinished) {
            sessionFinished = true;
            track(true);
        }
    }

    /**
     * Returns true only once finishSession has run.
     */
    public static synchronized boolean isFeatureEnabled() {
        return sessionFinished;
    }
}
