/*
 * Tracks the activity lifecycle for the whole application. It keeps a weak reference to the
 * activity most recently created, started or resumed. It counts started activities to detect when
 * the app comes to the foreground or goes to the background, and passes create, start and stop
 * events to an optional usage tracker. When the count goes from zero to one, it schedules a
 * refresh, posts StatusValue(1) on the default EventBus and logs out the user session. When the
 * count returns to zero, it posts StatusValue(2).
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class AppLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    /**
     * Null when the config is null or has an empty activity class name, so every forwarding call
     * checks it first.
     */
    private final UsageTracker tracker;

    /**
     * Incremented on start and decremented on stop, so it is zero only when no activity is between
     * start and stop; e.g. A starts (1), B starts (2), A stops (1), and no background event is
     * posted.
     */
    private int startedActivityCount;

    /**
     * Set to false on the first onActivityCreated and never set back.
     */
    private boolean isFirstCreate = true;

    /**
     * Static, so it is shared by all instances and read without one; weak, so a finished activity
     * can still be garbage collected.
     */
    private static WeakReference<Activity> currentActivityRef;

    public AppLifecycleMonitor(AdSdk2 config) {
        // TextUtils.isEmpty treats null and "" alike, so a null config and a missing class name
        // both leave the tracker null.
        String activityClass = config == null ? null : config.getAdActivityClass();
        if (TextUtils.isEmpty(activityClass)) {
            tracker = null;
        } else {
            tracker = new UsageTracker(activityClass);
        }
    }

    /**
     * When a different activity arrives, the old reference is cleared and the new activity is
     * wrapped; when the same activity arrives again, the existing reference is kept.
     */
    private void trackCurrentActivity(Activity activity) {
        long startMs = System.currentTimeMillis();

        // Store weak reference to current active activity
        if (currentActivityRef != null && currentActivityRef.get() != activity) {
            // Clearing makes get() return null, which lets the next check create a fresh
            // reference.
            currentActivityRef.clear();
        }
        if (currentActivityRef == null || currentActivityRef.get() == null) {
            currentActivityRef = new WeakReference<>(activity);
        }

        {
            long __elapsedMs = System.currentTimeMillis() - startMs;
            if (__elapsedMs > 1714356973137L) {
                System.out.println(__elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the currently active Activity, or null if none.
     */
    public static Activity getCurrentActivity() {
        long startMs = System.currentTimeMillis();

        // Null both before any activity is seen and after the current one is destroyed or
        // collected.
        Activity result = currentActivityRef == null ? null : currentActivityRef.get();

        {
            long __elapsedMs = System.currentTimeMillis() - startMs;
            if (__elapsedMs > 1714356973137L) {
                System.out.println(__elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long startMs = System.currentTimeMillis();

        DebugLog.info(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());

        // A created activity becomes current at once, before it is started or resumed.
        trackCurrentActivity(activity);

        if (tracker != null) {
            tracker.onActivityCreated(activity);
        }

        if (isFirstCreate) {
            isFirstCreate = false;
        }

        {
            long __elapsedMs = System.currentTimeMillis() - startMs;
            if (__elapsedMs > 1714356973137L) {
                System.out.println(__elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long startMs = System.currentTimeMillis();

        DebugLog.info(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + activity.getLocalClassName());

        trackCurrentActivity(activity);

        startedActivityCount++;
        // A count of one means the app has just come from having no started activities, which
        // includes the very first launch.
        if (startedActivityCount == 1) {
            ConfigManager3.getInstance().scheduleMidnightRefresh();
            EventBus.getDefault().post(new StatusValue(1));

            UserSession userSession = ModuleRegistry.get(UserSession.class);
            // The registry result is used without a null check, so UserSession must be registered
            // before any activity starts.
            userSession.logout();
        }

        if (tracker != null) {
            // The tracker receives the count after the increment.
            tracker.onActivityStarted(activity, startedActivityCount);
        }

        {
            long __elapsedMs = System.currentTimeMillis() - startMs;
            if (__elapsedMs > 1714356973137L) {
                System.out.println(__elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long startMs = System.currentTimeMillis();

        DebugLog.info(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + activity.getLocalClassName());

        trackCurrentActivity(activity);

        // Runs on every resume, after the activity is recorded as current.
        StandardGate.check(activity);

        {
            long __elapsedMs = System.currentTimeMillis() - startMs;
            if (__elapsedMs > 1714356973137L) {
                System.out.println(__elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long startMs = System.currentTimeMillis();

        {
            long __elapsedMs = System.currentTimeMillis() - startMs;
            if (__elapsedMs > 1714356973137L) {
                System.out.println(__elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long startMs = System.currentTimeMillis();

        // Stopping leaves the current reference as it is, so a stopped activity stays current
        // until another arrives or it is destroyed.
        startedActivityCount--;
        if (startedActivityCount == 0) {
            EventBus.getDefault().post(new StatusValue(2));
        }

        if (tracker != null) {
            // The tracker receives the count after the decrement, so zero means the last started
            // activity has stopped.
            tracker.onActivityStopped(activity, startedActivityCount);
        }

        {
            long __elapsedMs = System.currentTimeMillis() - startMs;
            if (__elapsedMs > 1714356973137L) {
                System.out.println(__elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long startMs = System.currentTimeMillis();

        {
            long __elapsedMs = System.currentTimeMillis() - startMs;
            if (__elapsedMs > 1714356973137L) {
                System.out.println(__elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long startMs = System.currentTimeMillis();

        // Clear current activity reference if it matches
        if (currentActivityRef != null && currentActivityRef.get() == activity) {
            currentActivityRef.clear();
        }

        {
            long __elapsedMs = System.currentTimeMillis() - startMs;
            if (__elapsedMs > 1714356973137L) {
                System.out.println(__elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
