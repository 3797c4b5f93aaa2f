/*
 * Tracks the activity lifecycle to notice when the app comes back after a gap, and reports a start
 * event when it does. Pausing an activity stamps the time in sessionTimer. When an activity
 * starts, isTimeDrifted compares the current time against that stamp. If the gap exceeds the cache
 * timeout, the tracker makes sure a time-based token exists, clears the session flag, and sends an
 * event through the EventReporter8 singleton. The startReported field is shared across these calls
 * and records whether this instance has sent an event yet. The remaining callbacks do nothing
 * beyond the elapsed-time check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * False until the first start event is sent, and copied into every event, so the receiver can
     * tell the first report of this instance from later ones.
     */
    private boolean startReported;
    private TokenStore idStore;
    private FlagStore sessionFlags;
    private TimestampCache sessionTimer;

    public ActivityLifecycleTracker() {
        startReported = false;
        idStore = new TokenStore();
        sessionFlags = new FlagStore();
        sessionTimer = new TimestampCache();
    }

    private boolean isTimeDrifted() {
        long startTime = System.currentTimeMillis();
        // The current time, raised to the fixed floor if lower, is compared with the last pause
        // stamp in either direction. For example, with a timeout of 30000 ms, a start 45000 ms
        // after a pause gives 45000 > 30000 and counts as drifted, while a start 10000 ms after
        // does not.
        boolean isDrifted = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - sessionTimer.getCachedTimestamp()) > sessionTimer.getCacheTimeout();
        DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + isDrifted);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973263L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDrifted;
    }

    private void ensureIdGenerated() {
        long startTime = System.currentTimeMillis();
        // A token is generated only while the stored one is empty, so later sessions reuse the
        // first token rather than replacing it.
        if (TextUtils.isEmpty(idStore.getToken())) {
            idStore.setToken(DateUtils5.formatTime(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973263L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973263L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973263L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startTime = System.currentTimeMillis();
        // This stamp is what isTimeDrifted measures against, so a pause longer than the timeout
        // makes the next start report an event.
        sessionTimer.setCachedTimestamp(System.currentTimeMillis());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973263L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973263L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973263L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Nothing is reported unless the gap exceeds the timeout, which keeps quick switches
            // between activities from sending events.
            if (isTimeDrifted()) {
                ensureIdGenerated();
                if (sessionFlags.isFlagEnabled()) {
                    sessionFlags.setFlagEnabled(false);
                }
                JSONObject jsonEvent = new JSONObject();
                jsonEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startReported);
                // A failure here is swallowed on purpose, so the event is still sent, just without
                // the class name.
                try {
                    jsonEvent.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }
                EventReporter8.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonEvent);
                // This is set only after the event has been handed to the reporter, which is why
                // the first event carries false.
                startReported = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973263L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356973263L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
