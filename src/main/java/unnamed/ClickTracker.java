package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ClickTracker implements Application.ActivityLifecycleCallbacks {

    private static ContentConfig config;
    private final Map<String, Long> activityTimes = new HashMap<>();

    public static void track(ContentConfig config) { setConfig(config); }

    public static void setConfig(ContentConfig config) {
        long start = System.currentTimeMillis();
        ClickTracker.config = config;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356978657L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long start = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            activityTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356978657L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long startTime = activityTimes.get(AppActivity.class.getName());
            if (startTime == null) {
                startTime = 0L;
            }
            long duration = System.currentTimeMillis() - startTime;
            StatsReporter.begin(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withConfig(config)
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), duration).send();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356978657L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356978657L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356978657L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356978657L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356978657L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356978657L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
