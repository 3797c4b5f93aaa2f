/*
 * Routes server responses and fills intents and JSON payloads for launching targets, using keys
 * produced by StringDecoder.decode. A static initializer looks up two optional handler methods by
 * reflection, and handleResponse shares them as a chain. In handleResponse, a JSON response first
 * updates the user key and pending extra and may start the configured launch activity. The raw
 * response then goes to the primary handler, then the fallback, then AdLoaderFilterChain. Each
 * public method also times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionDispatcher {
    /**
     * Set at most once, during class initialization, and read by handleResponse; stays null when
     * lookup fails, which makes handleResponse skip this handler.
     */
    private static Method primaryMethod;
    private static Method fallbackMethod;

    // Optional handlers are looked up by reflection; a missing class or method leaves the field null.
    static {
        // Each lookup has its own try, so a missing primary class or method does not stop the
        // fallback lookup.
        try {
            Class<?> primaryClass = Class.forName(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            // getMethod finds only public methods whose parameters are exactly (Context, String),
            // and handleResponse invokes it with a null receiver, so the target must be static.
            primaryMethod = primaryClass.getMethod(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), Context.class, String.class);
        } catch (Exception ignored) {}
        
        try {
            Class<?> fallbackClass = Class.forName(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            fallbackMethod = fallbackClass.getMethod(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), Context.class, String.class);
        } catch (Exception ignored) {}
    }

    public static void putIntentExtras(Intent intent, String primaryExtra, String secondaryExtra) {
        // The start time feeds the elapsed-time check on each return path; that check only prints
        // and never changes the intent.
        long start = System.currentTimeMillis();
        // A null intent or an empty primary value writes nothing, so the secondary extra is never
        // written without the primary one.
        if (intent == null || TextUtils.isEmpty(primaryExtra)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714356973161L) {
                System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), primaryExtra);
        // A null or empty secondary value leaves that extra off the intent instead of storing an
        // empty string.
        if (!TextUtils.isEmpty(secondaryExtra)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondaryExtra);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973161L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * Wraps value and the parsed jsonText under two decoded keys, e.g. value "a" and jsonText
     * "{\"x\":1}" give {key1:"a", key2:{"x":1}}. If jsonText is not a JSON object, the
     * JSONException is caught and the result holds only the first key.
     */
    public static String buildJsonPayload(String value, String jsonText) {
        long start = System.currentTimeMillis();
        JSONObject rootObj = new JSONObject();
        try {
            rootObj.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), value);
            rootObj.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ), new JSONObject(jsonText));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = rootObj.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973161L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return result;
    }

    public static void handleResponse(Context context, String response) {
        long start = System.currentTimeMillis();
        try {
            // Any failure in this block, such as a non-JSON response, skips the state updates and
            // the launch, but the handler chain below still runs.
            JSONObject root = new JSONObject(response);
            JSONObject dataObj = root.optJSONObject(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
            if (dataObj != null) {
                String userKey = dataObj.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                if (!TextUtils.isEmpty(userKey)) {
                    AppBootstrap2.setUserKey(userKey);
                }
                // optString returns an empty string for a missing key, so the pending extra is
                // overwritten with "" rather than left as it was.
                String pendingExtra = dataObj.optString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
                EventReporter6.setPendingExtra(pendingExtra);
                // A missing or non-boolean flag reads as false, so no activity is started.
                boolean openTarget = dataObj.optBoolean(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ), false);
                if (openTarget && AppBootstrap2.getAppConfig() != null && AppBootstrap2.getAppConfig().getLaunchActivityClass() != null) {
                    Intent intent = new Intent(context, AppBootstrap2.getAppConfig().getLaunchActivityClass());
                    // NEW_TASK is required because the context may not be an Activity, and
                    // startActivity from a non-Activity context fails without it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        } catch (Exception ignored) {}

        // A handler that returns null makes the Boolean unboxing throw, and the catch keeps
        // handled false, so the next handler in the chain gets the response.
        boolean handled = false;
        try {
            if (primaryMethod != null) {
                handled = (Boolean) primaryMethod.invoke(null, context, response);
            }
        } catch (Exception ignored) {}
        
        if (!handled) {
            try {
                if (fallbackMethod != null) {
                    handled = (Boolean) fallbackMethod.invoke(null, context, response);
                }
            } catch (Exception ignored) {}
        }
        
        if (!handled) {
            // Last step of the chain; its result is not used here.
            AdLoaderFilterChain.isAllowed(context, response);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973161L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }

    /**
     * Copies one string field from json into one intent extra; a missing field is stored as ""
     * because optString is used.
     */
    public static void putJsonExtra(Intent intent, JSONObject json) {
        long start = System.currentTimeMillis();
        if (intent == null || json == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714356973161L) {
                System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return;
        }
        String data = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973161L) {
            System.out.println(duration + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
    }
}
