/*
 * Assembles event payloads as JSON and forwards them to a shared event sink. Each public report
 * method fixes a numeric type and reaches buildEvent, either directly or through doReport.
 * buildEvent fills a JSONObject with the parsed event code, the caller's fields, the entries of
 * to3, a nested object holding the current city, and any positive ad status and priority.
 * sendEvent then maps the type to an id, drops the event when that id is empty, lifts the nested
 * object's keys to the top level and hands the result to InstanceHolder. sendWithCallbacks skips
 * this path and calls FunRequest directly.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/* Builds event payloads and hands them on for reporting. */
public class EventReporter5 {
    private Context appContext;
    private FunRequest sender;

    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile EventReporter5 sInstance;

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored
     * once the instance exists.
     */
    public static EventReporter5 getInstance(Context ctx) {

        if (sInstance == null) {
            synchronized (EventReporter5.class) {
                if (sInstance == null) {
                    sInstance = new EventReporter5(ctx);
                }
            }
        }
        return sInstance;
    }

    private EventReporter5(Context ctx) {
        // Keeping the application context stops the long-lived singleton from holding on to a
        // shorter-lived context.
        this.appContext = ctx.getApplicationContext();
        this.sender = new FunRequest(ctx.getApplicationContext());
    }

    /**
     * Passes null for the second map, so buildEvent creates a fresh one to hold the city.
     */
    private void doReport(String to0, String from0, String po,
                          int to1, int to2, TextHolder2 gcm, Map<String, Object> to3) {

        buildEvent(to0, from0, po, to1, to2, gcm, to3, null);
    }

    public void reportType1(TextHolder2 tags, String from0, String po, int to1, Map<String, Object> to3) {
        // The event code comes from the text value of tags rather than from a separate string
        // argument.
        doReport(tags.getTextValue(), from0, po, to1, 1, tags, to3);
    }

    public void reportType2(String to0, String from0, String po, int to1, Map<String, Object> to3) {

        doReport(to0, from0, po, to1, 2, null, to3);
    }

    public void reportType3(String to0, String from0, String po, int to1, Map<String, Object> to3) {
        doReport(to0, from0, po, to1, 3, null, to3);
    }

    public void reportType0(TextHolder2 tags, String from0, String po, int to1, Map<String, Object> to3) {
        doReport(tags.getTextValue(), from0, po, to1, 0, tags, to3);
    }

    public void reportType4(String to0, String from0, String po, int to1, Map<String, Object> to3) {
        doReport(to0, from0, po, to1, 4, null, to3);
    }

    /**
     * The Ext variants take a second map, to4, which becomes the nested object. A non-null to4
     * from the caller is changed in place, because the city entry is put into it.
     */
    public void reportType0Ext(TextHolder2 tag, String from0, String po, int from, Map<String, Object> to3, Map<String, Object> to4) {
        buildEvent(tag.getTextValue(), from0, po, from, 0, tag, to3, to4);
    }

    public void reportType1Ext(TextHolder2 tag, String from0, String po, int from, Map<String, Object> to3, Map<String, Object> to4) {
        buildEvent(tag.getTextValue(), from0, po, from, 1, tag, to3, to4);
    }

    public void reportType6Ext(TextHolder2 tag, String from0, String po, int from, Map<String, Object> to3, Map<String, Object> to4) {
        buildEvent(tag.getTextValue(), from0, po, from, 6, tag, to3, to4);
    }

    /**
     * Unlike the other report methods, this one supplies a fixed from0 instead of taking it from
     * the caller.
     */
    public void reportType5(String to0, String po, int to1, Map<String, Object> to3) {
        doReport(to0, StringDecoder.decode(new byte[]{}, new byte[]{}), po, to1, 5, null, to3);
    }

    private void buildEvent(String to0, String from0, String po, int to1, int to2, TextHolder2 gcm, Map<String, Object> to3, Map<String, Object> to4) {
        JSONObject json = new JSONObject();
        // The code stays -1 when to0 is not an integer. For example, "42" gives 42, while "abc" or
        // null gives -1.
        int eventCodeInt = -1;
        try {
            eventCodeInt = Integer.parseInt(to0);
        }catch (Exception ignore) {}
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCodeInt);

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), from0);

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), to2);

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), po);

            // A to1 of zero or less is written as an empty string. For example, 7 is written as
            // "7".
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (to1 <= 0 ? "" : String.valueOf(to1)));

            // The value of this field is chosen by comparing from0 with a fixed string;
            // TextUtils.equals also accepts a null from0.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (TextUtils.equals(from0, StringDecoder.decode(new byte[]{}, new byte[]{}))? StringDecoder.decode(new byte[]{}, new byte[]{})
                    :StringDecoder.decode(new byte[]{}, new byte[]{})));

            // Entries from to3 are copied as they are. One whose key matches a field already
            // written replaces that field.
            if (to3 != null) {
                for (Map.Entry<String, Object> entry : to3.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            if (to4 == null) { to4 = new HashMap<>(); }
            UserInfo user = ModuleRegistry.get(UserSession.class).getUserInfo();
            // The city is null when there is no current user.
            String city = user != null ? user.getCurrentCity() : null;
            to4.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
            JSONObject ext = new JSONObject(to4);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ext);

            AdSourceCapability adSrc = ModuleRegistry.get(AdSourceCapability.class);
            int adStatus = adSrc.getStatus(appContext);
            // The ad status and priority are added only when they are positive, so zero or
            // negative values leave the fields out.
            if (adStatus > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adStatus);
            }
            int adPriority = adSrc.getPriority(appContext);
            if (adPriority > 0) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPriority);
            }

        } catch (JSONException e) {
            // After a JSONException the partly built payload is still sent below, without the
            // fields that would have come after the failure.
            e.printStackTrace();
        }
        sendEvent(json, to2);
    }

    private void sendEvent(@NonNull JSONObject to0, int to1) {
        String uid;
        // Maps the type to an id. Type 2, and any type not listed, gets an empty id, so its event
        // is dropped at the check below.
        switch (to1) {
            case 0:
                uid = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                uid = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                uid= StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                uid = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                uid= StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 6:
                uid= StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                uid = "";
                break;
        }
        if (TextUtils.isEmpty(uid)) { return; }

        // Flatten the nested extension object into the top-level payload
        JSONObject customExt = to0.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Keys in the nested object overwrite top-level keys of the same name when they are copied
        // up.
        if (customExt != null){
            // The nested object is removed first, so the payload ends up holding only the
            // flattened keys.
            to0.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                for (Iterator it = customExt.keys(); it.hasNext(); ) {
                    String key = (String) it.next();
                    to0.put(key, customExt.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        InstanceHolder.getInstance().onEvent(appContext, uid, to0);
    }

    /**
     * Builds no JSON and applies no type mapping. Success is written to the debug log, and failure
     * to the error log along with the exception message.
     */
    public void sendWithCallbacks(int from0, String to0, String po, String to1, String to2) {
        sender.logEvent(from0, to0, po, to1, to2,
                obj -> DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{})),
                err -> DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage())
        );
    }
}
