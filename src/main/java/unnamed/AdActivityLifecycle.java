/*
 * Keeps one shared registry that ties named groups of keyword lists to activities whose local
 * class name contains one of those keywords, and tracks touch coordinates to flag a repeated tap.
 * Callers register lists with putKeywords; onActivityCreated runs matchKeywords, which marks the
 * matching group keys, and removeMatchedKey drops a group only once it has been marked.
 * wrapDecorView moves a matching activity's decor children into a ProxyAdFrameLayout once per
 * class name. onActivityDestroyed clears that mark and the repeated-tap flag. addUniqueEntry is a
 * separate per-key duplicate check.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按关键词匹配页面，包装匹配页面的decorView，并记录重复点击
 */
public class AdActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    /**
     * Volatile so that the unlocked read in getInstance never sees a reference whose construction
     * has not finished.
     */
    private static volatile AdActivityLifecycle instance;
    /**
     * Coordinates of the previous touch, compared by recordTouchPosition; both start at 0, and 0
     * never counts as a repeat.
     */
    private float lastX = 0;
    private float lastY = 0;
    /**
     * Sticky: recordTouchPosition only sets it to true, and only forgetActivity sets it back to
     * false.
     */
    private boolean tapRepeated = false;
    private final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds local class names, not instances, so two live instances of one activity class share a
     * single entry.
     */
    public HashSet<String> shownActivities = new HashSet<>();

    private AdActivityLifecycle() {
    }

    /**
     * activity 销毁取消标记防止内存泄漏
     */
    private void forgetActivity(Activity activity) {
        long current1 = System.currentTimeMillis();

        // Same key as wrapDecorView uses, so this lets the next activity of this class be wrapped
        // again.
        String key = activity.getLocalClassName();
        // Clears the repeated-tap flag of every activity, not only the one being destroyed,
        // because the flag is global.
        tapRepeated = false;
        shownActivities.remove(key);

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdActivityLifecycle getInstance() {
        long current1 = System.currentTimeMillis();

        // Reads the volatile field once into a local, so the fast path makes a single volatile
        // read.
        AdActivityLifecycle AdActivityLifecycle = instance;
        if (AdActivityLifecycle == null) {
            synchronized (AdActivityLifecycle.class) {
                // Reads again under the lock because another thread may have created the instance
                // between the first check and taking the lock.
                AdActivityLifecycle = instance;
                if (AdActivityLifecycle == null) {
                    AdActivityLifecycle = new AdActivityLifecycle();
                    instance = AdActivityLifecycle;
                }
            }
        }

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdActivityLifecycle;
    }


    /**
     * 包装decorView,decorView的子用View需要包
     */
    private void wrapDecorView(Activity activity) {
        long current1 = System.currentTimeMillis();

        String key = activity.getLocalClassName();
        boolean isShow = false;
        // Returns at the first hit across all groups; any keyword that is a substring of the local
        // class name qualifies, e.g. "Splash" matches "ui.SplashActivity".
        for (ArrayList<String> arrayList : keywordsByKey.values()) {
            if (arrayList != null) {
                for (String str : arrayList) {
                    if (activity.getLocalClassName().contains(str)) {
                        isShow = true;
                        break;
                    }
                }
            }
            if (isShow) {
                break;
            }
        }

        if (!isShow) {

            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973117L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Wraps only once per class name, so re-entry for an activity already wrapped leaves its
        // view tree alone.
        if (!shownActivities.contains(key)) {
            Window window = activity.getWindow();
            if (null != window) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (null != decorView) {

                    ProxyAdFrameLayout viewGroup = new ProxyAdFrameLayout(activity);
                    // Walks from the last index down to 0 so each removal leaves the indices still
                    // to visit valid.
                    int count = decorView.getChildCount() - 1;

                    for (int i = count; i >= 0; i--) {
                        View child = decorView.getChildAt(i);
                        if (child != null) {
                            decorView.removeView(child);
                            viewGroup.addView(child);
                        }
                    }
                    // The proxy ends up as the decor view's only child, holding every view the
                    // decor view held before.
                    decorView.addView(viewGroup);
                }
            }
            // The class is marked even when the window or decor view was null, so it is not tried
            // again until it is destroyed.
            shownActivities.add(key);
        }

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void matchKeywords(Activity activity) {
        long current1 = System.currentTimeMillis();

        // Unlike wrapDecorView it checks every group, so a class name can mark several keys;
        // duplicates collapse in the set.
        for (Map.Entry<String, ArrayList<String>> entry : keywordsByKey.entrySet()) {
            ArrayList<String> arrayList = entry.getValue();
            if (arrayList != null) {
                for (String str : arrayList) {
                    if (activity.getLocalClassName().contains(str)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keys whose keyword lists matched some created activity; only these can be removed by
     * removeMatchedKey.
     */
    private HashSet<String> matchedKeys = new HashSet<>();
    /**
     * Group key to keyword list, set by putKeywords; a null list is skipped by both matching
     * loops.
     */
    private ConcurrentHashMap<String, ArrayList<String>> keywordsByKey = new ConcurrentHashMap<>();

    /**
     * (去重)保留内层onTouch事件是否为重复点击事件
     *
     * @return true，重复点击
     */
    public boolean isTapRepeated() {
        long current1 = System.currentTimeMillis();

        // Reading does not clear the flag; it stays true until an activity is destroyed.
        boolean was = tapRepeated;

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973118L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return was;

    }

    /**
     * Key to the set of values already seen for it, filled by addUniqueEntry.
     */
    private ConcurrentHashMap<String, HashSet<String>> entriesByKey = new ConcurrentHashMap<>();

    /**
     * Returns true only when uniqueValue was already recorded for key; e.g. ("k","v") returns
     * false and stores it, and the same call again returns true.
     */
    public boolean addUniqueEntry(String key, String uniqueValue) {
        long current1 = System.currentTimeMillis();

        // A null or empty value is neither stored nor reported as a duplicate.
        if (TextUtils.isEmpty(uniqueValue)) {
            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973118L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }


        try {
            HashSet<String> existingValues = entriesByKey.get(key);
            // The first value for a new key creates its set and counts as new.
            if (existingValues == null) {
                existingValues = new HashSet<>();
                existingValues.add(uniqueValue);
                entriesByKey.put(key, existingValues);

                long cost1 = System.currentTimeMillis() - current1;
                if (cost1 > 1714356973118L) {
                    System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // HashSet.add returns false when the value was present, so the negation turns it into
            // "already seen".
            boolean contains = existingValues.add(uniqueValue);
            contains = !contains;
            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973118L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contains;

        } catch (Throwable ignored) {

        }
        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973118L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;

    }

    public void recordTouchPosition(float newX, float newY) {
        long current1 = System.currentTimeMillis();

        // Exact float equality with the previous touch; e.g. (120.5, 300) twice sets the flag,
        // while (0, 0) twice does not.
        if (lastX == newX && lastY == newY && newX != 0 && newY != 0) {
            tapRepeated = true;
        }

        // Always stored, so only two consecutive identical touches count as a repeat.
        lastX = newX;
        lastY = newY;

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean removeMatchedKey(String key) {
        long current1 = System.currentTimeMillis();

        try {
            // A group is removed only once an activity has matched it; an unmatched key keeps its
            // keywords and returns false.
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                keywordsByKey.remove(key);
                long cost1 = System.currentTimeMillis() - current1;
                if (cost1 > 1714356973118L) {
                    System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (Exception ignored) {
            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973118L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973118L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public void putKeywords(String key, ArrayList<String> arrayList) {
        long current1 = System.currentTimeMillis();

        try {
            // Clearing the mark means a replaced list must be matched again by a later activity
            // before removeMatchedKey can drop it.
            matchedKeys.remove(key);
            keywordsByKey.put(key, arrayList);
        } catch (Exception ignored) {
        }

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973118L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long current1 = System.currentTimeMillis();

        try {
            // Exceptions from matching are swallowed so activity creation is never interrupted.
            matchKeywords(activity);
        } catch (Exception ignored) {
        }

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long current1 = System.currentTimeMillis();

        try {
            // Exceptions are swallowed so activity teardown is never interrupted.
            forgetActivity(activity);
        } catch (Exception ignored) {

        }

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long current1 = System.currentTimeMillis();

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long current1 = System.currentTimeMillis();

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long current1 = System.currentTimeMillis();

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long current1 = System.currentTimeMillis();

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long current1 = System.currentTimeMillis();

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973117L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
