/*
 * Tracks when each ad loader last loaded and which load-frequency limits apply to it, all in
 * static maps shared by every caller. refreshConfig rebuilds the rules as position type → platform
 * → PlatformLimit, and getTimeout walks that nesting for a loader to yield a limit in seconds or
 * null. recordLoadTime stores the current elapsed-realtime clock under the loader key, and
 * isRecentlyLoaded later compares the time since then against that limit. Without a prior
 * recordLoadTime for the same key, isRecentlyLoaded always answers false. isCached only reports
 * whether a limit applies.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdConfigResponse2.AdImpressionLimit;
import unnamed.AdConfigResponse2.PlatformLimit;

public class AdLoadCache {
    private static final String logTag = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * 加载时间缓存<key, 加载时间><br/>
     * 记录一个广告上次加载的时间
     */
    private static final Map<String, Long> loadTimes = new HashMap<>();

    /**
     * 用于保存加载限制规则<br/>
     * 用于校验是否可以加载，靠它来取限制时长<br/>
     * <广告位类型, <平台, 限制规则对象>><br/>
     */
    private static final Map<String, Map<String, PlatformLimit>> loaderMap = new HashMap<>();

    /**
     * 使用配置刷新缓存
     *
     * @param config 配置
     */
    public static void refreshConfig(AdConfigResponse2 config) {
        // Wall-clock start used only for the duration print at the end, which fires only when the
        // elapsed milliseconds exceed the fixed constant; every method repeats this pattern.
        long start = System.currentTimeMillis();
        DebugLog.debugSplit(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // Clearing first means position types missing from the new config lose their rules, and a
        // null config or null impressionLimits leaves the map empty, so getTimeout then limits
        // nothing.
        loaderMap.clear();
        if (config != null && config.impressionLimits != null) {
            for (AdImpressionLimit impressionLimit : config.impressionLimits) {
                Map<String, PlatformLimit> map = new HashMap<>();
                // platformLimits is iterated directly, so each entry must carry a non-null list.
                for (PlatformLimit platformLimit : impressionLimit.platformLimits) {
                    // If two rules name the same limitedPlatform, the later one replaces the
                    // earlier.
                    map.put(platformLimit.limitedPlatform, platformLimit);
                }
                DebugLog.debugSplit(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + impressionLimit.adPositionType);
                // A repeated adPositionType replaces the whole platform map built for the earlier
                // entry rather than merging with it.
                loaderMap.put(impressionLimit.adPositionType, map);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714356973087L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * True when no rules are loaded at all, as before the first refreshConfig.
     */
    private static boolean isMapEmpty() {
        long start = System.currentTimeMillis();
        boolean result = loaderMap.size() == 0;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973087L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 获取加载限制时长
     *
     * @param loader    加载器
     * @param clearMode 是否输出日志
     * @return 限制时长（秒），不限制时为 null
     */
    public static Integer getTimeout(AdLoader loader, boolean clearMode) {
        long start = System.currentTimeMillis();
        // 限制列表为空，不限制加载
        if (isMapEmpty()) {
            if (clearMode) {
                DebugLog.debugSplit(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getSourceName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getLoaderKey());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1714356973087L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // Config keys are strings, so the numeric position type is converted to match; for example
        // 3 becomes "3".
        String slotId = String.valueOf(loader.getAdPositionType());
        // Despite its name, this holds the source's channel name, which is matched against the
        // limitedPlatform keys of the inner map.
        String adPositionType = loader.getSource().fetchChannelName();
        // Both client-side and server-side bidding count as bidding for the exemption below.
        boolean abTesting = loader.isBidding() || loader.isServerBidding();
        Map<String, PlatformLimit> typeMap = loaderMap.get(slotId);
        // 没有配置限制，不限制加载
        if (typeMap == null || typeMap.size() == 0) {
            if (clearMode) {
                DebugLog.debugSplit(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + slotId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getSourceName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getLoaderKey());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1714356973087L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        PlatformLimit limit = typeMap.get(adPositionType);
        // 不存在限制规则，不限制加载
        if (limit == null) {
            if (clearMode) {
                DebugLog.debugSplit(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + slotId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adPositionType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getSourceName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getLoaderKey());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1714356973087L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // 规则不限制竞价广告
        if (!limit.limitedBidding && abTesting) {
            if (clearMode) {
                DebugLog.debugSplit(logTag, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + slotId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + adPositionType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getSourceName() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + loader.getLoaderKey());
            }
            long end = System.currentTimeMillis();
            if (end - start > 1714356973087L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        if (clearMode) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + slotId + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + adPositionType + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + limit.limitedTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getSourceName());
        }

        // Reached only when a rule matches both position type and platform and the bidding
        // exemption does not apply.
        Integer result = limit.limitedTime;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973087L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 当前广告是否有适用的加载限制规则
     *
     * @param loader 加载器
     * @return 是否有限制规则
     */
    public static boolean isCached(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Passes false so this check does not log; true exactly when getTimeout reaches its final
        // return with a non-null limit.
        boolean result = getTimeout(loader, false) != null;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973087L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 这个渠道是否刚刚加载过<br/>
     * 具体逻辑：距上次加载的时间不超过限制时长，即刚刚加载过<br/>
     *
     * @return true：刚刚加载过
     */
    public static boolean isRecentlyLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        String key = loader.getLoaderKey();
        // The key is the loader key, not the position or platform, so each loader has its own
        // timestamp.
        Long value = loadTimes.get(key);
        // A loader that was never recorded is not recent, whatever rules exist.
        if (value == null) {
            DebugLog.debugSplit(logTag, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getSourceName() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            long end = System.currentTimeMillis();
            if (end - start > 1714356973087L) {
                System.out.println((end - start) + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Passes true so the rule lookup logs which branch decided the limit.
        Integer timeout = getTimeout(loader, true);
        // With no applicable rule the window stays 0, so only a delta of 0 or less counts as
        // recent.
        long _timeout = 0;
        if (timeout != null) {
            // The value is widened to long before multiplying by 1000 so large second counts
            // cannot overflow int; a limit of 30 gives 30000 ms.
            _timeout = (long) timeout * 1000;
        }
        // elapsedRealtime keeps counting through device sleep and ignores wall-clock changes,
        // matching the clock used by recordLoadTime.
        long delta = SystemClock.elapsedRealtime() - value;
        // The boundary is inclusive: with a 30000 ms window, a load 12000 ms ago is recent, 30000
        // ms ago is still recent, and 31000 ms ago is not.
        boolean result = delta <= _timeout;
        DebugLog.debugSplit(logTag, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getSourceName() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getLoaderKey() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + loader.getAdPositionType() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + delta + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + _timeout + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + result);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973087L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * 记录加载时间
     *
     * @param loader 将要加载的广告加载器
     */
    public static void recordLoadTime(AdLoader loader) {
        long start = System.currentTimeMillis();
        String key = loader.getLoaderKey();
        // Overwrites any earlier time for the same key; entries are never removed, so the map
        // grows with each distinct loader key.
        loadTimes.put(key, SystemClock.elapsedRealtime());
        long end = System.currentTimeMillis();
        if (end - start > 1714356973087L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
