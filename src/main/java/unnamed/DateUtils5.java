/*
 * Date formatting helpers that share a cache of SimpleDateFormat instances keyed by pattern plus
 * locale, each wrapped in a ThreadLocal so every thread gets its own formatter. The format methods
 * fall back to PARSE_PATTERN when the pattern is null or empty. They return an empty string when
 * no formatter can be created or when formatting throws IllegalArgumentException. The two checks
 * parse a fixed decoded date string with PARSE_PATTERN and compare the result with the given date
 * or timestamp, giving false on a parse failure.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils5 {
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PARSE_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Key is the pattern concatenated with the locale's string form, for example a pattern
     * followed by en_US; a null locale gives the suffix null. The map is only touched inside the
     * synchronized getFormat, since a HashMap has no locking of its own.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    public static String formatDate(Date date, String pattern) {
        return formatDateWith(date, pattern, Locale.getDefault());
    }

    public static String formatTime(long timestamp, String pattern) {
        String format = TextUtils.isEmpty(pattern) ? PARSE_PATTERN : pattern;
        SimpleDateFormat simpleDateFormat = getFormat(format, Locale.getDefault());
        if (simpleDateFormat == null) {
            return "";
        }
        try {
            // SimpleDateFormat.format(Object) accepts the boxed Long and takes it as milliseconds
            // since the epoch.
            return simpleDateFormat.format(timestamp);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * The ThreadLocal is stored only when its first get yields a formatter. An invalid pattern is
     * therefore never cached and is retried on every call, returning null each time. That first
     * get also creates the calling thread's instance ahead of its use.
     */
    private static synchronized SimpleDateFormat getFormat(String pattern, final Locale locale) {
        ThreadLocal<SimpleDateFormat> simpleDateFormatThreadLocal = formatCache.get(pattern + locale);
        if (simpleDateFormatThreadLocal == null) {
            simpleDateFormatThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    return createFormat();
                }

                public SimpleDateFormat createFormat() {
                    try {
                        // A null locale falls back to the default locale. Any constructor
                        // exception, such as IllegalArgumentException for a bad pattern, yields
                        // null.
                        return locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                        return null;
                    }
                }
            };
            if (simpleDateFormatThreadLocal.get() != null) {
                formatCache.put(pattern + locale, simpleDateFormatThreadLocal);
            }
        }
        return simpleDateFormatThreadLocal.get();
    }

    public static String formatDateLocale(Date date, Locale locale) {
        return formatDateWith(date, PARSE_PATTERN, locale);
    }

    public static String formatDateWith(Date date, String pattern, Locale locale) {
        String format = TextUtils.isEmpty(pattern) ? PARSE_PATTERN : pattern;
        SimpleDateFormat simpleDateFormat = getFormat(format, locale);
        if (simpleDateFormat == null) {
            return "";
        }
        try {
            return simpleDateFormat.format(date);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public static boolean isAfterMinDate(Date date) {
        SimpleDateFormat simpleDateFormat = getFormat(PARSE_PATTERN, Locale.getDefault());
        Date minDate;
        try {
            minDate = simpleDateFormat.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ParseException e) {
            return false;
        }
        // True only when date is strictly after the parsed reference date; an equal date gives
        // false.
        return date.after(minDate);
    }

    public static String formatDefault(Date date) {
        return formatDate(date, PARSE_PATTERN);
    }

    public static boolean isExpired(long timestamp) {
        SimpleDateFormat simpleDateFormat = getFormat(PARSE_PATTERN, Locale.getDefault());
        try {
            Date date = simpleDateFormat.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (date == null) {
                return false;
            }
            // True when the reference date lies strictly before timestamp; for example, a
            // reference of 1000 ms and a timestamp of 2000 gives true. A null parse result gives
            // false.
            return date.getTime() < timestamp;
        } catch (ParseException e) {
            return false;
        }
    }
}
