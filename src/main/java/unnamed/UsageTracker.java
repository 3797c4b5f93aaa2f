package unnamed;

import android.app.Activity;

/** Follows the configured activity through the app's lifecycle: whether it is open and whether the app is in front. */
public class UsageTracker {
    private final String activityClass;
    private boolean activityOpen;
    private boolean inForeground;

    public UsageTracker(String activityClass) {
        this.activityClass = activityClass;
    }

    public void onActivityCreated(Activity activity) {
        if (activity.getClass().getName().equals(activityClass)) {
            activityOpen = true;
        }
    }

    public void onActivityStarted(Activity activity, int startedCount) {
        inForeground = startedCount > 0;
    }

    public void onActivityStopped(Activity activity, int startedCount) {
        inForeground = startedCount > 0;
        if (activity.getClass().getName().equals(activityClass) && activity.isFinishing()) {
            activityOpen = false;
        }
    }
}
