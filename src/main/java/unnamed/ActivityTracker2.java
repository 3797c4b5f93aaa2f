package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public final class ActivityTracker2 {

    private static final ActivityTracker2 INSTANCE = new ActivityTracker2();

    public static ActivityTracker2 getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    /** Leaves the app: closes every open screen (the way out of a forced update whose download failed). */
    public void startDownload() {
        ActivityUtils.finishAllActivities();
    }

    public Context getContext() {
        return Utils.getApp();
    }
}
