/*
 * Singleton that remembers the latest activity reported through onCreate or onResume. It holds the
 * activity weakly, so the activity can still be collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityProvider {

    private static final ActivityProvider INSTANCE = new ActivityProvider();

    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityProvider getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    public void onCreate(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public void onResume(Activity activity) {
        current = new WeakReference<>(activity);
    }

    public void onDestroy(Activity activity) {
        // Clears the reference only when the destroyed activity is the one held, so a newer
        // activity survives an older one's destroy.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
