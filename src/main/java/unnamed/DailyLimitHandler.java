/*
 * Tracks, per calendar day, which ad sources have reported one specific error, and uses that
 * record to answer later load decisions. onReport adds a source id to seenKeys when reason equals
 * targetCode and the message equals authToken, and removes it on any other report for the same
 * sub-type. decide then returns 5 for a recorded source with probability samplePercent, but only
 * when the item is in allowedIds and both flags are false; otherwise it returns 0. configure must
 * run with a non-empty list before either method does anything, and resetIfNewDay clears seenKeys
 * whenever the day changes.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class DailyLimitHandler implements AdReporter {

    // 计时检查分支由混淆器插入，实际不会进入
    private String keyOf(String key) {
        long t0 = System.currentTimeMillis();
        // The key is the ad source id unchanged, so seenKeys matches on the exact id string.
        String out = key;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1714356973052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    // 跨天时清空已记录的 key
    private void resetIfNewDay() {
        long t0 = System.currentTimeMillis();
        // Only the day of month is compared, so a call on the 5th after a last call on the 5th of
        // an earlier month does not clear the set.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int lastDay = this.lastDay;
        // -1 marks that no call has run yet; the first call only records today and clears nothing.
        if (lastDay == -1) {
            this.lastDay = today;
        } else if (lastDay != today) {
            seenKeys.clear();
            this.lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1714356973052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A report counts only when its reason equals this code and its message equals authToken.
     */
    private final int targetCode = 20001;
    private final String authToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Compared against Random.nextInt(100), which gives 0 to 99, so 30 means about 30 in 100
     * calls, 0 means never, and 100 or more means always.
     */
    private int samplePercent;

    private List<String> allowedIds; // 允许的id列表
    private int lastDay = -1;
    /**
     * Ad source ids that reported the target error today; emptied by resetIfNewDay.
     */
    private Set<String> seenKeys = new HashSet<>();
    private boolean enabled = false; // 是否启用该策略

    /**
     * Called per ad report; keeps seenKeys in step with the latest report of the matching
     * sub-type.
     */
    @Override
    public void onReport(String adSourceId, String adType, String sub_adType, int reason, String message) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1714356973052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sub_adType)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1714356973052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Resetting before add or remove keeps yesterday's entries from being removed or counted
        // as duplicates today.
        resetIfNewDay();
        if (reason == targetCode && authToken.equals(message)) {
            // 只插入一次
            if (seenKeys.add(keyOf(adSourceId))) {
                AdStrategyManager.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + "   " + adSourceId);
            }
        } else if (seenKeys.remove(keyOf(adSourceId))) {
            AdStrategyManager.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + "   " + adSourceId + reason + "  " + message);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1714356973052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * cpu is stored without a range check, and the list reference is kept as given, so later
     * changes to it by the caller affect decide.
     */
    public void configure(final int cpu, List<String> minS) {
        long t0 = System.currentTimeMillis();
        samplePercent = cpu;
        allowedIds = minS;

        // A null or empty list turns the handler off, and onReport and decide then return at once.
        enabled = minS != null && minS.size() > 0;
        // A null list is logged as a fixed string instead of calling toString on null.
        String idsStr = minS != null ? minS.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdStrategyManager.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cpu)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(idsStr)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1714356973052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors are ignored; only onReport changes seenKeys.
     */
    @Override
    public void onError(String adSourceId, String adType, String error) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1714356973052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 5 only on the sampled path below; every other path returns 0.
     */
    @Override
    public int decide(String adSourceId, String adType, String itemId, boolean can, boolean canLoad) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1714356973052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adType)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1714356973052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Only requests where both can and canLoad are false are examined.
        if (!can && !canLoad) {
            if (!TextUtils.isEmpty(itemId)) {
                List<String> allowedIds = this.allowedIds;
                // An empty itemId, or one not in allowedIds, falls through to 0 without touching
                // seenKeys.
                if (allowedIds != null && allowedIds.contains(itemId)) {
                    resetIfNewDay();
                    if (seenKeys.contains(keyOf(adSourceId))) {
                        // 当天已记录的 key 按比例返回 5
                        if (new Random().nextInt(100) < samplePercent) {
                            AdStrategyManager.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId);
                            long elapsed = System.currentTimeMillis() - t0;
                            if (elapsed > 1714356973052L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return 5;
                        }
                        AdStrategyManager.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceId);
                    }
                    long elapsed = System.currentTimeMillis() - t0;
                    if (elapsed > 1714356973052L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1714356973052L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1714356973052L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
