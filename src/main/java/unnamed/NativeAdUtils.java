/*
 * Helpers for ad display that turn a publish timestamp into a relative-time label and shorten
 * large counts into units of ten thousand. They also check that a NativeResponse has action type 2
 * and a non-empty app version, publisher, permission link and privacy link. Date patterns, labels
 * and unit suffixes come from StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NativeAdUtils {
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 60 * 60;
    private static final long SECONDS_PER_DAY = 60 * 60 * 24;
    /**
     * A month is a fixed 30 days and a year a fixed 365 days. Each product fits in an int before
     * it widens to long.
     */
    private static final long SECONDS_PER_MONTH = 60 * 60 * 24 * 30;
    private static final long SECONDS_PER_YEAR = 60 * 60 * 24 * 365;
    /**
     * Parses with Locale.US and returns the input unchanged when parsing yields null or the time
     * lies in the future. Otherwise it picks the first unit whose threshold the gap is below. For
     * example, a 90-minute gap is 5400 seconds, which is not below 3600 but is below a day, so the
     * result is 1 plus the hour suffix. A gap under a minute returns a fixed label.
     */
    public static String toRelativeTime(String publishTime) {
        String TIME_FORMAT_BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT_BAIDU, Locale. US);
            Date date = sdf.parse(publishTime);
            if (date != null) {
                long currentTime = System.currentTimeMillis();
                if (currentTime < date.getTime()) {
                    return publishTime;
                }
                long timeDiffSeconds = (currentTime - date.getTime()) / 1000;
                // Each count is the millisecond gap divided and floored, so 59 minutes 59 seconds
                // reports 59 minutes.
                long timeDiffMinutes = (currentTime - date.getTime()) / (1000 * SECONDS_PER_MINUTE);
                long timeDiffHours = (currentTime - date.getTime()) / (1000 * SECONDS_PER_HOUR);
                long timeDiffDays = (currentTime - date.getTime()) / (1000 * SECONDS_PER_DAY);
                long timeDiffMonths = (currentTime - date.getTime()) / (1000 * SECONDS_PER_MONTH);
                long timeDiffYears = (currentTime - date.getTime()) / (1000 * SECONDS_PER_YEAR);
                if (timeDiffSeconds < SECONDS_PER_MINUTE) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (timeDiffSeconds < SECONDS_PER_HOUR) {
                    return timeDiffMinutes + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (timeDiffSeconds < SECONDS_PER_DAY) {
                    return timeDiffHours + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (timeDiffSeconds < SECONDS_PER_MONTH) {
                    return timeDiffDays + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (timeDiffSeconds < SECONDS_PER_YEAR) {
                    return timeDiffMonths + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return timeDiffYears + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                return publishTime;
            }
        } catch (Throwable e) {
            // Catching Throwable also covers a null publishTime, a ParseException and an invalid
            // pattern, all of which fall back to the raw input.
            return publishTime;
        }
    }
    public static boolean isAppAd(NativeResponse ad) {
        // All five conditions must hold; a null or empty string in any checked field makes the
        // result false.
        return ad.getAdActionType() == 2 && !TextUtils.isEmpty(ad.getAppVersion()) && !TextUtils.isEmpty(ad.getPublisher()) && !TextUtils.isEmpty(ad.getAppPermissionLink()) && !TextUtils.isEmpty(ad.getAppPrivacyLink());
    }
    /**
     * Negative counts show 0, and counts below 10000 show as they are. Larger counts split into
     * whole ten-thousands plus one truncated decimal digit. For example, 123456 gives 12 with
     * remainder 3456 and digit 3, shown as 12, separator, 3, then the suffix. A remainder under
     * 1000 still adds the separator and 0, so 120500 shows 12, separator, 0.
     */
    public static String formatCount(int count) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            // 计数不为负数,负数就按0展示
            sb.append(0);
            return sb.toString();
        }
        if (count < 10000) {
            // 不到一万,按原区间段展示,如:456
            sb.append(count);
            return sb.toString();
        }
        int ten_thousand = count / 10000;
        int thousand = (count % 10000);

        // 整数部分
        sb.append(ten_thousand);
        if (thousand > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 余数的千位作为一位小数
            sb.append(thousand / 1000);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }
}
