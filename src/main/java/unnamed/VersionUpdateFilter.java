/*
 * Passes an update result only when its version code is higher than the installed app's, and then
 * only if the update is forced or that code is absent from the ignored-versions store.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUpdateFilter extends ResultFilter {

    // Accepts versions newer than the installed one, unless ignored and not forced.
    @Override
    public boolean accept(AdCallback2 callback) throws Exception {
        Context context = ActivityTracker2.getInstance().getContext();
        int versionCode = getVersionCode(context);

        // Equal codes fail too, e.g. installed 12 and candidate 12 returns false.
        if (callback.getVersionCode() <= versionCode) {
            return false;
        }

        return callback.isForceUpdate()
                || !IgnoreVersionStore.getIgnoredVersions().contains(String.valueOf(callback.getVersionCode()));
    }

    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
