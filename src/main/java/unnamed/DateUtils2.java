/*
 * Static helpers turn millisecond timestamps and Date objects into strings, parse strings back
 * into dates, and measure day differences. Every formatting or parsing method creates its own
 * SimpleDateFormat on each call, so no formatter instance is shared between threads, and each uses
 * the default time zone and locale. Two methods read the time from ServerClock and the others from
 * the device clock. Day comparison comes in three forms: comparing formatted strings, rounding raw
 * epoch milliseconds, and truncating Calendar fields to local midnight.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 时间相关工具
 */
public class DateUtils2 {
    /**
     * Day and hour lengths in milliseconds (86,400,000 and 3,600,000), used only by
     * isSameRoundedDay.
     */
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * 将字符串解析为毫秒时间戳
     *
     */
    public static long parseDateToMillis(String dateString) {
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));//设置日期格式
        // Parsing with a ParsePosition that starts at 0 does not throw ParseException; it stops
        // where the pattern match ends, so any characters after a matching prefix are ignored.
        Date date = df.parse(dateString, new ParsePosition(0));
        return date.getTime();
    }

    public static String formatServerTime() {
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));//设置日期格式
        // Formats ServerClock's current reading instead of the device clock, so the result can
        // differ from formatNow whenever the two clocks disagree.
        return df.format(ServerClock.getInstance().currentMillis());
    }

    public static boolean isSameDay(long date1, long date2) {
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));//设置日期格式
        // Two instants count as the same day only when their formatted strings are identical, so
        // the pattern alone sets the granularity, and both are rendered in the default time zone.
        String str1 = df.format(date1);
        String str2 = df.format(date2);
        return str1.equals(str2);
    }

    public static String formatNow() {
        Date currentTIme = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(currentTIme);
    }

    public static String formatMillis(long timeMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(new Date(timeMillis));
    }

    public static int daysBetween(Date smdate, Date bdate) {
        // Elapsed milliseconds are divided by 86,400,000 and truncated toward zero, so this counts
        // whole 24-hour spans rather than calendar dates: 36 hours apart gives 1, 23 hours
        // spanning midnight gives 0, and a bdate earlier than smdate gives a negative count.
        long between_days = (bdate.getTime() - smdate.getTime()) / (1000 * 3600 * 24);
        return (int) between_days;
    }

    public static String formatDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(date);
    }

    /**
     * 获取时间date
     *
     */
    public static Date parseDate(String date) {
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));//设置日期格式
        return df.parse(date, new ParsePosition(0));
    }

    public static String formatToday() {
        Date currentTIme = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(currentTIme);
    }

    /**
     * 是否同一天
     */
    public static boolean isSameRoundedDay(long date1, long date2) {
        // Both timestamps are floored to a multiple of 86,400,000, which is midnight UTC, and the
        // hour within that UTC day (0 to 23) is taken from the remainder.
        long floor1 = date1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long floor2 = date2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS;
        long mod1 = date1 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS;
        long mod2 = date2 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS;

        // Hours 16 and later move to the next floor, so the day boundary sits at 16:00 UTC: 15:59
        // and 16:00 UTC on the same date compare unequal, while 16:00 on one date and 15:00 on the
        // next compare equal.
        long roundedDate1 = mod1 >= 16 ? floor1 + ONE_DAY_MILLIS : floor1;
        long roundedDate2 = mod2 >= 16 ? floor2 + ONE_DAY_MILLIS : floor2;
        return roundedDate1 == roundedDate2;
    }

    public static String formatServerNow() {
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));//设置日期格式
        return df.format(ServerClock.getInstance().currentMillis());
    }

    public static String formatDateTime(long timeMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(new Date(timeMillis));
    }

    /**
     * 一小时之内的分钟
     *
     */
    public static String minutesOfHour(long timeMillis) {
        // Takes the remainder within the UTC day and then within its hour; dividing by 60,000
        // gives the minute, 0 to 59. For 90,061,000 ms (1 day, 1 hour, 1 minute, 1 second) the
        // steps give 3,661,000, then 61,000, then "1".
        long millisecond = timeMillis - timeMillis / 86400000L * 86400000L;
        // 当前时间所对应这一小时内的毫秒数
        long millisecondInAnHour = millisecond - millisecond / 3600000L * 3600000L;
        // Concatenating with an empty string yields the bare decimal, so single-digit minutes are
        // not zero-padded ("5", not "05").
        return millisecondInAnHour / (60 * 1000) + "";
    }

    public static String formatNowTime() {
        Date currentTIme = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(currentTIme);
    }

    /**
     * 得到两个日期相差的天数
     *
     */
    public static long daysBetweenIgnoringTime(long day1, long day2) {
        // Both instants are truncated to midnight in the default time zone before subtracting, so
        // the time of day is ignored: 23:30 on one day and 00:10 the next give 1, although only 40
        // minutes separate them.
        Calendar startDay = Calendar.getInstance();
        startDay.setTime(new Date(day1));
        startDay.set(Calendar.HOUR_OF_DAY, 0);
        startDay.set(Calendar.MINUTE, 0);
        startDay.set(Calendar.SECOND, 0);
        startDay.set(Calendar.MILLISECOND, 0);

        Calendar endDay = Calendar.getInstance();
        endDay.setTime(new Date(day2));
        endDay.set(Calendar.HOUR_OF_DAY, 0);
        endDay.set(Calendar.MINUTE, 0);
        endDay.set(Calendar.SECOND, 0);
        endDay.set(Calendar.MILLISECOND, 0);
        // Math.abs makes the order of the two arguments irrelevant.
        return Math.abs((endDay.getTime().getTime() - startDay.getTime().getTime()) / (86400000L));
    }

    public static String formatDay(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return df.format(date);
    }
}
