/*
 * Decides whether a reward ad's eCPM string passes either of two tests against ad statistics from
 * ConfigManager. The tiered test finds the first tier whose inclusive [startVideoTimes,
 * endVideoTimes] range holds the finished reward-video count, and passes if the eCPM is at least
 * that tier's ecpm. Otherwise the average test averages the last recentTimes stored eCPMs, scales
 * the average by beyondPercent and a decoded factor, and passes if the eCPM is at least the
 * result. It returns false when the statistics are missing or neither test passes.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class ThresholdChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Either the tier list or the percentile record may be null, which skips that test. If
     * rewardEcpm does not parse as a number, the caught exception makes that test fail.
     */
    public static boolean meetsThreshold(List<VideoAdStats> globalRewardEcpms, PercentileRecord rewardEcpmPercentileRecord, String rewardEcpm) {
        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (globalRewardEcpms != null)
                globalRewardEcpms.toString();
            if (rewardEcpmPercentileRecord != null)
                rewardEcpmPercentileRecord.toString();
        }
        AdStatistics adStatistics = ConfigManager.getAdStatistics();
        if (adStatistics != null) {
            String strAdStatistics = StringDecoder.decode(new byte[]{}, new byte[]{}) + adStatistics.toString();
            // 阶梯价格模式
            if (globalRewardEcpms != null) {
                long rewardVideoFinishCount = adStatistics.rewardVideoFinishCount;
                // Tiers are checked in list order, and only the first one whose range holds the
                // count is used.
                for (VideoAdStats globalRewardEcpm : globalRewardEcpms) {
                    // 找到位于rewardVideoFinishCount区间内的那条数据，然后比较ecpm
                    if (globalRewardEcpm.startVideoTimes <= rewardVideoFinishCount && rewardVideoFinishCount <= globalRewardEcpm.endVideoTimes) {
                        // 大于等于阶梯值就返回true
                        if (DebugFlags.isDebug()) {
                            String strVideoAdStats = StringDecoder.decode(new byte[]{}, new byte[]{}) + globalRewardEcpm.toString();
                        }
                        try {
                            if (new BigDecimal(rewardEcpm).compareTo(new BigDecimal(globalRewardEcpm.ecpm)) >= 0) {
                                if (DebugFlags.isDebug())
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                        // After the first matching tier, a lower eCPM or a parse error moves on to
                        // the average test instead of trying later tiers.
                        break;
                    }
                }
            }
            if (DebugFlags.isDebug())
                StringDecoder.decode(new byte[]{}, new byte[]{});
            if (rewardEcpmPercentileRecord != null) {
                String rewardVideoEcpms = adStatistics.lastRewardVideoEcpms;
                if (rewardVideoEcpms != null) {
                    List<String> lastRewardVideoEcpms = Arrays.asList(rewardVideoEcpms.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int recentTimes = rewardEcpmPercentileRecord.recentTimes;
                    if (DebugFlags.isDebug()) {
                        String strThresholdChecker2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + lastRewardVideoEcpms.size();
                    }
                    // 如果数据条数小于recentTimes直接略过
                    if (lastRewardVideoEcpms.size() >= recentTimes) {
                        if (DebugFlags.isDebug())
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        int sizeRewardVideos = lastRewardVideoEcpms.size();
                        // 从集合中取出最后的 recentTimes 条数据
                        if (sizeRewardVideos > recentTimes)
                            lastRewardVideoEcpms = lastRewardVideoEcpms.subList(sizeRewardVideos - recentTimes, lastRewardVideoEcpms.size());
                        BigDecimal sum = new BigDecimal(0);
                        for (String videoEcpm : lastRewardVideoEcpms) {
                            // This parsing is outside the try below, so a malformed stored value
                            // reaches the caller as a NumberFormatException.
                            sum = sum.add(new BigDecimal(videoEcpm));
                        }
                        try {
                            // The division keeps the scale of the sum: values "10","12","9" sum to
                            // 31, and 31/3 rounds HALF_UP to 10 before the multiplying. With
                            // recentTimes 0 the list is empty and dividing by zero throws, which
                            // is caught, so this test fails.
                            BigDecimal threshold = sum.divide(new BigDecimal(lastRewardVideoEcpms.size()), RoundingMode.HALF_UP).multiply(new BigDecimal(rewardEcpmPercentileRecord.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (DebugFlags.isDebug()) {
                                String strThresholdChecker3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold.toString();
                            }
                            int i = new BigDecimal(rewardEcpm).compareTo(threshold);
                            if (i >= 0) {
                                if (DebugFlags.isDebug())
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                return true;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        if (DebugFlags.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return false;
    }
}
