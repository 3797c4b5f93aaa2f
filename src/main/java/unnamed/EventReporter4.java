/*
 * Sends analytics events through Analytics.trackEvent. Every named report method forwards its
 * arguments to send, so they all differ only in what the caller passes. send turns the arguments
 * into a JSON object keyed by position and sends it under one event name from StringDecoder.
 * sendJson lets a caller pick its own event name and payload.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public final class EventReporter4 {

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Made once when the class loads, so every call in the same process returns the same token
     * until the process ends.
     */
    private static final String SESSION_TOKEN = UUID.randomUUID().toString();

    public static String getSessionToken() {
        return SESSION_TOKEN;
    }

    public static void sendJson(String eventName, JSONObject payload) {
        Analytics.trackEvent(eventName, payload);
    }

    private static void send(Object... values) {
        JSONObject payload = new JSONObject();
        // org.json put throws only for a null key or a non-finite number; keys here come from
        // String.valueOf(i) and values are strings, so the catch is not expected to run.
        try {
            // For send("a", 3, null) the payload is {"0":"a","1":"3","2":"null"}, because
            // String.valueOf turns a null element into the text null.
            for (int i = 0; i < values.length; i++) {
                payload.put(String.valueOf(i), String.valueOf(values[i]));
            }
        } catch (JSONException ignored) {
        }
        sendJson(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
    }

    public static void applyLimitConfig(Object... values) {
        send(values);
    }

    public static void buildFullReport(Object... values) {
        send(values);
    }

    public static void buildPartialReport(Object... values) {
        send(values);
    }

    public static void logEvent(Object... values) {
        send(values);
    }

    public static void logTiming(Object... values) {
        send(values);
    }

    public static void report(Object... values) {
        send(values);
    }

    public static void reportDetailedEvent(Object... values) {
        send(values);
    }

    public static void reportEvent(Object... values) {
        send(values);
    }

    public static void reportFailure(Object... values) {
        send(values);
    }

    public static void reportPageEvent(Object... values) {
        send(values);
    }

    public static void reportPrice(Object... values) {
        send(values);
    }

    public static void reportRecord(Object... values) {
        send(values);
    }

    public static void reportRequest(Object... values) {
        send(values);
    }

    public static void reportStatus(Object... values) {
        send(values);
    }

    public static void sendInfo(Object... values) {
        send(values);
    }

    public static void sendIntString(Object... values) {
        send(values);
    }

    public static void sendReport(Object... values) {
        send(values);
    }

    public static void sendStringPair(Object... values) {
        send(values);
    }

    public static void submit(Object... values) {
        send(values);
    }

    public static void uploadSerialized(Object... values) {
        send(values);
    }
}
