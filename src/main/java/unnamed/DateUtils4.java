/*
 * Static date helpers. They parse local date-time text, GMT-style date text or plain second
 * counts, format the current time, and compare two dates while tolerating null. The parse methods
 * return null instead of throwing when text cannot be parsed.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils4 {
    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static Date parseDateTime(String dateTime) {
        // A new formatter is built on every call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared; it uses the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN);
        try {
            return dateFormat.parse(dateTime);
        } catch (ParseException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    public static Date parseDate(String dateValue) {
        // Text without GMT is read as whole seconds since the epoch, so "1700000000" becomes a
        // Date of 1700000000000 ms. Non-numeric text, or text with surrounding spaces, makes
        // Long.valueOf throw, and the method returns null.
        if (dateValue.indexOf("GMT") < 0) {
            // 使用秒数的情况
            try {
                long timeSeconds = Long.valueOf(dateValue);
                return new Date(timeSeconds * 1000);
            } catch (Exception ignored) {

            }
            return null;
        }

        // Locale.US makes parsing expect English day and month abbreviations whatever the device
        // locale is; surrounding spaces are trimmed before parsing.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        try {
            return dateFormat.parse(dateValue.trim());
        } catch (ParseException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * A null argument fails when it is unboxed for the multiplication; that exception is caught,
     * so the method returns null.
     */
    public static Date fromSeconds(Long seconds) {
        try {
            return new Date(seconds * 1000);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    public static String currentDateTimeString() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN);
        return simpleDateFormat.format(new Date());
    }

    public static boolean isAfter(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        // Strictly later only: equal times give false, and a null on either side also gives false.
        return date1.getTime() - date2.getTime() > 0;
    }

}
