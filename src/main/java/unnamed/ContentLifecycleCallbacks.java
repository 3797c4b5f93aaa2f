/*
 * Measures how long two SDK activity types, DPNewsDetailActivity and DPDrawPlayActivity, live from
 * creation to destruction, and reports that duration in milliseconds through StatsReporter. The
 * start time is stored in onActivityCreated and read in onActivityDestroyed. Each report carries
 * the ContentConfig last passed to the static setter, so that setter should run before any tracked
 * activity is destroyed. The other lifecycle callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.core.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.act.DPNewsDetailActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ContentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance shares it. A null here is passed as-is to withContentConfig.
     */
    private static ContentConfig contentConfig;
    /**
     * Keyed by class name, not by instance. Two live activities of the same class share one slot,
     * and the later creation overwrites the earlier start time.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    public static void setContentConfig(ContentConfig config) {
        ContentLifecycleCallbacks.contentConfig = config;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            // Only the two tracked types get a start time; other activities pass through
            // untouched.
            activityStartTimes.put(activity.getClass().getName(), System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        if (activity instanceof DPNewsDetailActivity || activity instanceof DPDrawPlayActivity) {
            Long startTime = activityStartTimes.get(activity.getClass().getName());
            // With no recorded start, the start falls back to 0, so the duration equals the
            // current epoch time in milliseconds.
            if (startTime == null) {
                startTime = 0L;
            }

            // The entry is left in the map and is only overwritten by the next creation of that
            // class. Example: created at 1000 and destroyed at 4500 gives 3500.
            long duration = System.currentTimeMillis() - startTime;
            StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContentConfig(contentConfig)
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), duration)
                    .send();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // No implementation needed
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // No implementation needed
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        // No implementation needed
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // No implementation needed
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // No implementation needed
    }
}
