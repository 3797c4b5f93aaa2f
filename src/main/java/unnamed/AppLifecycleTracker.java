/*
 * Tracks whether the app is in the foreground or background by counting started activities in one
 * Application-wide lifecycle callback. When the count falls to zero, it records the time, may
 * schedule delayed main-thread tasks and notifies the component runtime. When the count returns to
 * one, it compares the time spent in the background with a configured limit and may navigate to an
 * ARouter route. Created and destroyed activities are pushed onto and removed from TaskStack. The
 * callbacks share plain counter and timestamp fields, and Android runs them on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 全局生命周期管理者
 */

public class AppLifecycleTracker {
    /**
     * Taken from SingletonHolder, so both getInstance methods hand out the same object.
     */
    private static final AppLifecycleTracker instance = SingletonHolder.getInstance();

    /**
     * 被忽略的界面类名
     */
    private static final List<String> ignoredActivities = new ArrayList<>();

    static {
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredActivities.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class SingletonHolder {
        private static final AppLifecycleTracker instance = new AppLifecycleTracker();

        private SingletonHolder() {

        }

        public static AppLifecycleTracker getInstance() {
            return instance;
        }
    }

    public static AppLifecycleTracker getInstance() {
        return instance;
    }

    private AppLifecycleTracker() {

    }

    /**
     * 标记启动时间
     */
    private long appStartTime = System.currentTimeMillis();

    /**
     * 后台时间
     */
    private long backgroundTime = -1;

    /**
     * 已启动的界面数
     */
    private int resumedCount;
    /**
     * 计时累计秒数，每次轮询加 10
     */
    private int tickCount = 0;

    /**
     * 上次刷新时间（elapsedRealtime，毫秒）
     */
    private long lastRefreshTime = 0;

    /**
     * 上次同步时间（elapsedRealtime，毫秒）
     */
    private long lastCheckTime = 0;

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Each run calls onTick, which posts this same task again after 10 000 ms, so a single post
     * starts a repeating ten-second loop.
     */
    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    /**
     * 注册全局 Activity 生命周期回调
     */
    public void registerLifecycleCallbacks(Application context) {
        context.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logEntry = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                String activityName = activity.getLocalClassName();
                // If the local class name contains either marker and equals the name the activity
                // helper reports as current, this return also skips the MainActivity handling and
                // the TaskStack push below.
                if (activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        activityName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (TextUtils.equals(ComponentManager.INSTANCE.getComponent().getActivityHelper().getCurrentActivityName(), activityName)) {
                        return;
                    }
                    ActivityProvider.getInstance().onCreate(activity);
                }
                // Creating MainActivity clears the background timestamp, so the next foreground
                // transition skips the background-duration check. AppBootstrap starts only while
                // isFlagOff is false.
                if (activity instanceof MainActivity) {
                    backgroundTime = -1;
                    if (!AppPrefs.getInstance().isFlagOff()) {
                        AppBootstrap.getInstance().start();
                    }
                }
                // 将activity加入任务栈
                AdCacheEntry.AdTaskHandler handler = new AdCacheEntry.AdTaskHandler();
                // onActivityDestroyed builds an entry from the same local class name to remove it
                // from TaskStack.
                handler.className = activity.getLocalClassName();
                AdCacheEntry task = AdCacheEntry.build(handler);
                TaskStack.getInstance().pushTask(task);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logEntry = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Incremented here and decremented in onActivityStopped, so this holds the number
                // of started activities. The step from 0 to 1 marks the return to the foreground.
                resumedCount = resumedCount+1;
                // 应用进入前台
                if (resumedCount == 1) {
                    UsageTimer2.getInstance().resume();

                    appStartTime = System.currentTimeMillis();
                    // backgroundTime is -1 on a fresh process and after MainActivity is created,
                    // so the duration check runs only when coming back from a recorded background
                    // period.
                    if (backgroundTime != -1) {
                        String ignoredLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + isIgnoredActivity(activity);
                        if (!isIgnoredActivity(activity)) {
                            // The cached setting is in seconds, for example 30 becomes 30 000 ms,
                            // and a negative result falls back to
                            // AppStrings.defaultBackgroundLimitMs. If the app was away 45 000 ms,
                            // then 45 000 > 30 000. When both AppPrefs conditions hold and the
                            // runtime is not blocked, the route opens from this activity with no
                            // transition animation.
                            long stayTimeSetting = AppPrefs.getInstance().getCachedInt() * 1000L;
                            if (stayTimeSetting < 0) {
                                stayTimeSetting = AppStrings.defaultBackgroundLimitMs;
                            }
                            long timeDiff = appStartTime - backgroundTime;
                            if (timeDiff > stayTimeSetting && AppPrefs.getInstance().isStoredFlagDefaultOn() && AppPrefs.getInstance().isFlagOff()) {
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                if (!ComponentManager.INSTANCE.getComponent().getRuntime().isBlocked()) {
                                    ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withTransition(0, 0).navigation(activity);
                                }
                            }
                        }
                        // Reset so the same background period is never measured twice.
                        backgroundTime = -1;
                    }
                    // Cancels the timeoutTask posted when going to the background and starts the
                    // tick loop.
                    MainThreadPoster.remove(timeoutTask);
                    MainThreadPoster.post(tickTask);
                    // Ignored activities still count toward resumedCount, but they do not trigger
                    // onForeground or the config refresh.
                    if (!isIgnoredActivity(activity)) {
                        ComponentManager.INSTANCE.getComponent().getRuntime().onForeground();
                        refreshWithThrottle();
                    }
                }
            }


            @Override
            public void onActivityResumed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logEntry = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Unlike onCreate, every resumed activity is passed to ActivityProvider without
                // the name filter.
                ActivityProvider.getInstance().onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logEntry = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                resumedCount--;
                // 应用进入后台
                if (resumedCount == 0) {
                    UsageTimer2.getInstance().stop();
                    backgroundTime = System.currentTimeMillis();
                    PreferenceStore preference = PreferenceStore.getSession(AppHelper.getApplication());
                    boolean lockShown = preference.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    int lockDelay = preference.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String lockLog = StringDecoder.decode(new byte[]{}, new byte[]{}) + lockShown + lockDelay;
                    // Delayed tasks are posted only if the stored boolean is false, the app is not
                    // restricted and the stored delay is positive. A delay of 5 posts timeoutTask
                    // after 5 000 ms and the tick loop after 10 000 ms.
                    if (!lockShown && !AppPrefs.getInstance().isRestricted()) {
                        if (lockDelay > 0) {
                            MainThreadPoster.postDelayedMillis(timeoutTask, lockDelay * 1000);
                            MainThreadPoster.postDelayed(tickTask, 10000L);
                        }
                    }
                    // Runs whatever the stored lock settings are.
                    ComponentManager.INSTANCE.getComponent().getRuntime().onBackground();
                    syncWithThrottle();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logEntry = StringDecoder.decode(new byte[]{}, new byte[]{}) + activity + StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName();
                // Runs for every activity, including one whose creation was skipped by the early
                // return in onActivityCreated.
                ActivityProvider.getInstance().onDestroy(activity);
                // 将activity从任务栈删除
                AdCacheEntry.AdTaskHandler handler = new AdCacheEntry.AdTaskHandler();
                handler.className = activity.getLocalClassName();
                AdCacheEntry task = AdCacheEntry.build(handler);
                TaskStack.getInstance().removeTask(task);
            }
        });
    }

    private void onTick() {
        // Grows by 10 per run to match the ten-second spacing, so it reads 30 after three ticks.
        // Nothing in this class resets it.
        tickCount += 10;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logEntry = StringDecoder.decode(new byte[]{}, new byte[]{}) + tickCount;
        MainThreadPoster.postDelayed(tickTask, 10000L);
    }

    /**
     * 有节制的上报
     */
    private void refreshWithThrottle() {
        // A zero timestamp means no refresh has run yet. Otherwise at least 1000 ms of
        // elapsedRealtime must have passed, which is monotonic and ignores wall-clock changes.
        // Example: last refresh at 5 000, so a call at 5 600 is skipped and a call at 6 000 runs.
        if (lastRefreshTime == 0 || (SystemClock.elapsedRealtime() - lastRefreshTime >= 1000)) {
            lastRefreshTime = SystemClock.elapsedRealtime();
            ComponentManager.INSTANCE.getComponent().getRuntime().refreshConfig();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * 有节制的上报
     */
    private void syncWithThrottle() {
        // Same one-second throttle as refreshWithThrottle, but with its own timestamp.
        // TaskStack.showTop runs before the runtime sync.
        if (lastCheckTime == 0 || (SystemClock.elapsedRealtime() - lastCheckTime >= 1000)) {
            lastCheckTime = SystemClock.elapsedRealtime();
            TaskStack.getInstance().showTop();
            ComponentManager.INSTANCE.getComponent().getRuntime().syncData();
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }


    /**
     * Exact local-name matches return true first. Otherwise, only classes whose fully qualified
     * name contains the marker are checked, by calling a static method, loaded by reflection, with
     * the activity. Any failure returns false: a missing class or method, an exception inside the
     * call, or a null result that fails to unbox.
     */
    private boolean isIgnoredActivity(Activity activity) {
        if (ignoredActivities.contains(activity.getLocalClassName())) {
            return true;
        }
        if (activity.getClass().getName().contains(AppStrings.ignoreClassMarker)) {
            try {
                Class<?> LockActivityIgnoreChecker = Class.forName(AppStrings.ignoreCheckerClass);
                Method method = LockActivityIgnoreChecker.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Activity.class);
                Object invoke = method.invoke(null, activity);
                return (Boolean) invoke;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
