/*
 * Formats a millisecond span as days, hours, minutes and seconds, joined by separator strings from
 * StringDecoder.decode.
 */
package unnamed;

import java.util.Date;

public class TimeSpan {
    private TimeSpan() {

    }

    public static String formatInterval(Date dateFrom, Date dateTo) {
        // If dateTo is earlier than dateFrom, the difference and every formatted part come out
        // negative.
        long diff = dateTo.getTime() - dateFrom.getTime();

        return formatDuration(diff);
    }

    public static String formatDuration(long interval) {
        // Each unit is the remainder below the next larger unit, so 90061000 ms gives 1 day, 1
        // hour, 1 minute and 1 second, with leftover milliseconds dropped.
        long days = interval / (24 * 60 * 60 * 1000);
        long hours = interval % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
        long minutes = interval % (60 * 60 * 1000) / (60 * 1000);
        long seconds = interval % (60 * 1000) / 1000;

        return String.valueOf(days) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                hours + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                seconds + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
