/*
 * Static helpers that parse, format, shift and compare dates, either with an explicit pattern or
 * DateStyle or by detecting which DateStyle a string matches. The string-based helpers funnel
 * through detectStyle, which tries each detectable DateStyle and uses closestTimestamp to pick one
 * when several parse. Parsing and formatting then go through parseDate and formatDate, which share
 * one SimpleDateFormat per thread from getFormatter. Date arithmetic and field reads go through
 * addToDate and getField with Calendar field constants. Parse and format failures are printed and
 * surface as null rather than being thrown.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils3 {
    private static final String decodedConstant = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds one SimpleDateFormat per thread, so these non-thread-safe formatters are never shared;
     * getFormatter re-points it to each requested pattern, so a returned formatter is only valid
     * until the same thread's next getFormatter call.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal();
    private static final Object formatLock = new Object();

    // Of the two closest candidate timestamps, returns the one with the larger magnitude
    private static Date closestTimestamp(List<Long> sortDate) {
        // Maps each pairwise absolute difference to the pair that produced it; when two pairs have
        // the same difference, the later pair overwrites the earlier and is the one used below.
        Map<Long, long[]> dict = new HashMap();
        List<Long> timestampBucket = new ArrayList();
        long res;
        if (sortDate != null && sortDate.size() > 0) {
            if (sortDate.size() <= 1) {
                // A single candidate is returned as-is, without any pairing.
                res = sortDate.get(0);
            } else {
                // Builds all n*(n-1)/2 pairs; e.g. [100, 250, 130] gives differences 150, 30 and
                // 120, so 30 is the minimum and its pair {100, 130} is chosen.
                for(int i = 0; i < sortDate.size(); ++i) {
                    for(int j = i + 1; j < sortDate.size(); ++j) {
                        long absVal = Math.abs(sortDate.get(i) - sortDate.get(j));
                        timestampBucket.add(absVal);
                        long[] array = new long[]{sortDate.get(i), sortDate.get(j)};
                        dict.put(absVal, array);
                    }
                }

                if (!timestampBucket.isEmpty()) {
                    res = timestampBucket.get(0);

                    for(int i = 1; i < timestampBucket.size(); ++i) {
                        if (res > timestampBucket.get(i)) {
                            res = timestampBucket.get(i);
                        }
                    }
                } else {
                    res = -1;
                }

                if (res != -1) {
                    long[] pair = dict.get(res);
                    res = pair[0];

                    long timestamp2 = pair[1];
                    if (timestampBucket.size() > 0) {
                        // Ties in magnitude go to the second element of the pair, so {100, 130}
                        // yields 130 and {-5, 5} yields 5.
                        if (Math.abs(res) <= Math.abs(timestamp2)) {
                            res = timestamp2;
                        }
                    } else {
                        res = 0;
                    }
                } else {
                    res = 0;
                }
            }
        } else {
            res = 0;
        }
        // Zero doubles as the no-result marker, so a null or empty list, or a chosen timestamp of
        // exactly 0 ms, all return null.
        return res != 0 ? new Date(res) : null;
    }

    public static String convertFormat(String dateValue, String dateFormat, DateStyle newDateStyle) {
        // Returns null without parsing when no target style is given; the source string is read
        // with the explicit dateFormat pattern.
        return newDateStyle == null ? null : reformat(dateValue, dateFormat, newDateStyle.getValue());
    }

    public static long[] toDurationParts(long duration) {
        // Leftover milliseconds are dropped; e.g. 90061000 ms gives 90061 s, then {1, 1, 1, 1}: 1
        // day, 1 hour, 1 minute, 1 second. Negative input yields negative parts because Java
        // remainders keep the sign.
        duration /= 1000;
        long second = duration % 60;
        duration /= 60;
        long minute = duration % 60;
        duration /= 60;
        long hour = duration % 24;
        long day = duration / 24;
        return new long[]{day, hour, minute, second};
    }

    public static int getYear(Date date) {
        // Field 1 is Calendar.YEAR; a null date yields 0 through getField.
        return getField(date, 1);
    }

    public static int getDayOfMonth(Date date) {
        return getField(date, 5);
    }

    public static int parseYear(String dateString) {
        // An unrecognized string parses to null, so the result is 0.
        return getYear(parseDateAuto(dateString));
    }

    public static Date addMonths(Date date, int months) {
        // Field 2 is Calendar.MONTH; Calendar.add pins the day when the target month is shorter,
        // so Jan 31 plus one month lands on that month's last day.
        return addToDate(date, 2, months);
    }

    public static String toDateString(String datetime) {
        return convertToFormat(datetime, DateStyle.YYYY_MM_DD);
    }

    public static String toTimeString(Date date) {
        return formatDateWithStyle(date, DateStyle.HH_MM_SS);
    }

    public static Date addYears(Date date, int years) {
        return addToDate(date, 1, years);
    }

    private static Date addToDate(Date date, int calendarField, int amount) {
        Date result = null;
        // Null dates pass through as null; the shift runs in the default time zone of
        // Calendar.getInstance().
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            c.add(calendarField, amount);
            result = c.getTime();
        }

        return result;
    }

    public static Week getWeek(Date date) {
        Week week = null;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.DAY_OF_WEEK (field 7) runs from 1 for Sunday to 7 for Saturday, so subtracting
        // 1 maps it onto cases 0 to 6.
        switch(c.get(7) - 1) {
            case 0:
                week = Week.SUNDAY;
                break;
            case 1:
                week = Week.MONDAY;
                break;
            case 2:
                week = Week.TUESDAY;
                break;
            case 3:
                week = Week.WEDNESDAY;
                break;
            case 4:
                week = Week.THURSDAY;
                break;
            case 5:
                week = Week.FRIDAY;
                break;
            case 6:
                week = Week.SATURDAY;
        }

        return week;
    }

    public static int daysBetweenStrings(String a, String b) {
        // Each string's style is detected separately, so the two inputs may use different layouts;
        // an unrecognized one yields -1 from daysBetween.
        Date firstDate = parseDateAuto(a);
        Date secondDate = parseDateAuto(b);
        return daysBetween(firstDate, secondDate);
    }

    public static long toDays(long base) {
        // Truncating division by 86,400,000 ms per day; e.g. 129,600,000 ms (36 hours) gives 1.
        return base / 86400000;
    }

    private static int getField(Date date, int field) {
        // A null date yields 0 rather than throwing, which getMonth then turns into 1.
        int result = 0;
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
            result = c.get(field);
        }

        return result;
    }

    public static String reformat(String s, String oldPattern, String newPattern) {
        // Parses with one pattern and formats with the other, both through this thread's shared
        // formatter; a failed parse gives null output.
        return formatDate(parseDate(s, oldPattern), newPattern);
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH is zero-based, so 1 is added to give 1 for January.
        return getField(date, 2) + 1;
    }

    public static int getSecond(Date date) {
        return getField(date, 13);
    }

    public static Date parseDate(String s, String pattern) {
        Date date = null;

        try {
            if (s != null) {
                // The formatter is non-lenient, so out-of-range fields such as a 13th month fail
                // here; the exception is printed and null is returned.
                date = getFormatter(pattern).parse(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    public static int parseSecond(String dateString) {
        return getSecond(parseDateAuto(dateString));
    }

    public static int getHour(Date date) {
        return getField(date, 11);
    }

    public static String toTimeStringFromText(String datetime) {
        return convertToFormat(datetime, DateStyle.HH_MM_SS);
    }

    public static int parseMonth(String dateString) {
        return getMonth(parseDateAuto(dateString));
    }

    public static int daysBetween(Date a, Date b) {
        // -1 means that either date was null or failed the round trip.
        int between_days = -1;
        String dateTimeA = toDateStringFromDate(a);
        String dateTimeB = toDateStringFromDate(b);
        // Formatting and re-parsing with YYYY_MM_DD drops whatever that style does not print, so
        // both dates are compared at the style's granularity rather than as raw instants.
        a = parseDateWithStyle(dateTimeA, DateStyle.YYYY_MM_DD);
        b = parseDateWithStyle(dateTimeB, DateStyle.YYYY_MM_DD);
        if (a != null && b != null) {
            long between_ms = Math.abs(a.getTime() - b.getTime());
            // Absolute difference truncated to whole days, so argument order does not matter and
            // the only negative result is the -1 marker.
            between_days = (int)(between_ms / 86400000L);
        }

        return between_days;
    }

    public static String toDateStringFromDate(Date date) {
        return formatDateWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    public static long normalizeToDay(long timeMillis) {
        try {
            String strDateFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Formatting and then parsing back with this pattern resets every field the pattern
            // omits.
            SimpleDateFormat sdf = getFormatter(strDateFormat);
            String date = sdf.format(new Date(timeMillis));
            return sdf.parse(date).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a pattern that cannot be applied or a value that cannot be
            // parsed back, returns the input millis unchanged.
            return timeMillis;
        }
    }

    public static String addYearsToText(String datetime, int years) {
        return addToText(datetime, 1, years);
    }

    public static Date addSeconds(Date date, int seconds) {
        return addToDate(date, 13, seconds);
    }

    public static int parseDayOfMonth(String dateString) {
        return getDayOfMonth(parseDateAuto(dateString));
    }

    public static String formatWith(String datetime, DateStyle newDateStyle) {
        return convertToFormat(datetime, newDateStyle);
    }

    public static int parseMinute(String dateString) {
        return getMinute(parseDateAuto(dateString));
    }

    public static Date addHours(Date date, int hours) {
        return addToDate(date, 11, hours);
    }

    public static String formatDate(Date date, String pattern) {
        String dateString = null;

        try {
            if (date != null) {
                // A null date yields null, and format errors are printed and also yield null.
                dateString = getFormatter(pattern).format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dateString;
    }

    public static Week getWeekOf(String dateString) {
        Week week = null;
        // Returns null when no style matches, instead of calling getWeek.
        DateStyle dateStyle = detectStyle(dateString);
        if (dateStyle != null) {
            Date myDate = parseDateWithStyle(dateString, dateStyle);
            week = getWeek(myDate);
        }

        return week;
    }

    public static String convertToFormat(String dateValue, DateStyle newDateStyle) {
        // A null or unrecognized source gives a null old style, which convertBetween turns into
        // null.
        DateStyle oldDateStyle = detectStyle(dateValue);
        return convertBetween(dateValue, oldDateStyle, newDateStyle);
    }

    public static Date addDays(Date date, int days) {
        // Field 5 is Calendar.DAY_OF_MONTH; Calendar.add rolls over month and year boundaries.
        return addToDate(date, 5, days);
    }

    public static Date parseDateWithStyle(String dateValue, DateStyle newDateStyle) {
        return newDateStyle == null ? null : parseDate(dateValue, newDateStyle.getValue());
    }

    @SuppressLint({"SimpleDateFormat"})
    private static SimpleDateFormat getFormatter(String pattern) throws RuntimeException {
        // Creation is guarded by formatLock, but the stored formatter is per thread, so threads
        // never share one instance.
        SimpleDateFormat sdf = formatCache.get();
        if (sdf == null) {
            synchronized(formatLock) {
                sdf = new SimpleDateFormat(pattern);
                // Strict parsing is set once at creation and kept across later applyPattern calls,
                // which only change the pattern.
                sdf.setLenient(false);
                formatCache.set(sdf);
            }
        }

        // Re-applied on every call because the cached instance may still hold this thread's
        // previous pattern.
        sdf.applyPattern(pattern);
        return sdf;
    }

    public static DateStyle detectStyle(String dateTime) {
        DateStyle result = null;
        Map<Long, DateStyle> dict = new HashMap();
        List<Long> sortDate = new ArrayList();
        DateStyle[] styles = DateStyle.values();
        int styleCount = styles.length;

        int index;
        for(index = 0; index < styleCount; ++index) {
            DateStyle dateStyle = styles[index];
            // Styles flagged show-only are skipped, so strings can be formatted to them but never
            // detected as them.
            if (!dateStyle.isShowOnly()) {
                Date newDate = null;
                if (dateTime != null) {
                    try {
                        ParsePosition pos = new ParsePosition(0);
                        SimpleDateFormat sdf = getFormatter(dateStyle.getValue());
                        newDate = sdf.parse(dateTime, pos);
                        // Parsing must consume the whole string, so a style that matches only a
                        // prefix of a longer input is rejected.
                        if (pos.getIndex() != dateTime.length()) {
                            newDate = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (newDate != null) {
                    sortDate.add(newDate.getTime());
                    // Keyed by parsed time, so when two styles yield the same instant, only the
                    // later style in enum order is kept.
                    dict.put(newDate.getTime(), dateStyle);
                }
            }
        }

        // When several styles parse the string, closestTimestamp picks among their instants and
        // the style that produced the chosen instant is returned; null if none parsed.
        Date resultTimestamp = closestTimestamp(sortDate);
        result = resultTimestamp != null ? dict.get(resultTimestamp.getTime()) : result;
        return result;
    }

    public static boolean isDate(String dateString) {
        return dateString != null && detectStyle(dateString) != null;
    }

    public static String addMonthsToText(String t, int months) {
        return addToText(t, 2, months);
    }

    public static String addSecondsToText(String t, int seconds) {
        return addToText(t, 13, seconds);
    }

    public static String convertTo(String dateValue, DateStyle oldDateStyle, String newPattern) {
        return oldDateStyle == null ? null : reformat(dateValue, oldDateStyle.getValue(), newPattern);
    }

    public static String addDaysToText(String t, int days) {
        return addToText(t, 5, days);
    }

    public static String convertAuto(String dateValue, String newPattern) {
        DateStyle oldDateStyle = detectStyle(dateValue);
        return convertTo(dateValue, oldDateStyle, newPattern);
    }

    public static String addHours(String dateString, int hours) {
        return addToText(dateString, 11, hours);
    }

    public static int getMinute(Date date) {
        return getField(date, 12);
    }

    public static String formatDateWithStyle(Date date, DateStyle newDateStyle) {
        return newDateStyle == null ? null : formatDate(date, newDateStyle.getValue());
    }

    public static String addMinutesToText(String t, int minutes) {
        return addToText(t, 12, minutes);
    }

    private static String addToText(String dateString, int calendarField, int amount) {
        String result = null;
        // The result is written back in the style the input was detected in, so the output keeps
        // the input's layout; an unrecognized string gives null.
        DateStyle dateStyle = detectStyle(dateString);
        if (dateStyle != null) {
            Date date = parseDateWithStyle(dateString, dateStyle);
            result = formatDateWithStyle(addToDate(date, calendarField, amount), dateStyle);
        }

        return result;
    }

    public static Date parseDateAuto(String dateValue) {
        // Null or unrecognized input gives a null style, and parseDateWithStyle then returns null
        // without parsing.
        return parseDateWithStyle(dateValue, detectStyle(dateValue));
    }

    public static int daysBetweenMillis(long a, long b) {
        // Signed and truncated toward zero, unlike daysBetween; e.g. a 36-hour gap gives 1 or -1
        // depending on argument order, with no alignment to calendar days.
        return (int)((a - b) / 86400000L);
    }

    public static Date addMinutes(Date date, int minutes) {
        return addToDate(date, 12, minutes);
    }

    public static int parseHour(String dateString) {
        return getHour(parseDateAuto(dateString));
    }

    public static String convertBetween(String dateValue, DateStyle oldDateStyle, DateStyle newDateStyle) {
        // Both styles must be non-null; otherwise null is returned without parsing.
        return oldDateStyle != null && newDateStyle != null ? reformat(dateValue, oldDateStyle.getValue(), newDateStyle.getValue()) : null;
    }
}
