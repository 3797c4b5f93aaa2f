/*
 * Keeps launch-related values in a PrefsStore opened on the caller's Context: several timestamps,
 * an int counter and a boolean flag, with store names and keys produced by StringDecoder.decode.
 * Each call builds a new PrefsStore, and nothing is cached except the static reported field. Some
 * methods derive answers from stored values: whole hours since a saved time, whether the counter
 * has reached zero, and an interval that falls back to one day. resetIfNewDay and markReported
 * compare the stored state with the current time before they write. Every method notes its start
 * time and prints the elapsed milliseconds only when they exceed a fixed long threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class LaunchTracker {
    /**
     * Set to true only by markReported's first-time branch and never cleared here, so it lasts for
     * the life of the process.
     */
    public static boolean reported = false;

    /**
     * Writes System.currentTimeMillis() under a decoded key; the same write appears in
     * saveCurrentTime and updateTimestamp.
     */
    public static void saveTimestamp(Context c) {
        long start = System.currentTimeMillis();
        new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        // Elapsed time is measured from start, and the print below runs only when it is greater
        // than the long constant; the same pattern closes every method.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Any value of zero or less counts as empty, so a counter decremented past zero (0 to -1)
     * still reports empty.
     */
    public static boolean isCounterEmpty(Context c) {
        long start = System.currentTimeMillis();
        boolean result = getCounter(c) <= 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void saveCounter(Context c, int value) {
        long start = System.currentTimeMillis();
        new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{})).putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A stored time of zero or less clears the flag at once and returns without formatting any
     * dates.
     */
    public static void resetIfNewDay(Context c) {
        long start = System.currentTimeMillis();
        long saved = readTimestamp(c);
        if (saved <= 0) {
            writeFlag(c, false);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            // Both times go through the same decoded pattern, and the flag is cleared only when
            // the two formatted strings differ, so the pattern sets how coarse "same day" is. Any
            // exception, such as one thrown for a bad pattern, is swallowed and leaves the flag as
            // it was.
            SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String savedDay = fmt.format(saved);
            String todayDay = fmt.format(System.currentTimeMillis());
            if (!savedDay.equals(todayDay)) {
                writeFlag(c, false);
            }
        } catch (Exception e) {}
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Math.max clamps a negative stored value to 0, so callers never see a time below zero.
     */
    public static long readSavedTime(Context c) {
        long start = System.currentTimeMillis();
        long result = Math.max(new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{})), 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void saveCurrentTime(Context c) {
        long start = System.currentTimeMillis();
        new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long readTimestamp(Context c) {
        long start = System.currentTimeMillis();
        long result = new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns 0 when readSavedTime yields 0. Otherwise the gap in milliseconds is truncated to
     * whole hours. For example, 9,000,000 ms is 9000 s, which becomes 2 hours. A saved time less
     * than an hour in the future also gives 0.
     */
    public static int getHoursSince(Context c) {
        long start = System.currentTimeMillis();
        long saved = readSavedTime(c);
        if (saved <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        long diff = System.currentTimeMillis() - saved;
        int result = (int) (diff / 1000 / 3600);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static void updateTimestamp(Context c) {
        long start = System.currentTimeMillis();
        new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long readLastSeen(Context c) {
        long start = System.currentTimeMillis();
        long result = new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Each flag write is followed by updateTimestamp, so changing the flag always records the
     * current time too.
     */
    public static void writeFlag(Context c, boolean flag) {
        long start = System.currentTimeMillis();
        new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        updateTimestamp(c);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Falls back to false when the store has no value for the key.
     */
    public static boolean readFlag(Context c) {
        long start = System.currentTimeMillis();
        boolean result = new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * One PrefsStore instance serves both the read and the write. When the stored long is zero or
     * less, the method sets reported, logs one message and writes the current time. Once that
     * value is positive, later calls take only the else branch and log the other message.
     */
    public static void markReported(Context c) {
        long start = System.currentTimeMillis();
        PrefsStore prefs = new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) <= 0) {
            reported = true;
            DebugLog.infoBlock(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            DebugLog.infoBlock(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long readStoredTime(Context c) {
        long start = System.currentTimeMillis();
        long result = new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * A stored value of zero or less is replaced by 86400, the number of seconds in 24 hours. A
     * stored 3600 is returned as is.
     */
    public static int getIntervalSeconds(Context c) {
        long start = System.currentTimeMillis();
        int seconds = new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (seconds <= 0) seconds = 86400;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return seconds;
    }

    /**
     * Reads through getCounter and writes through saveCounter, with no lower bound. For example, 3
     * becomes 2 and 0 becomes -1, while Integer.MIN_VALUE wraps to Integer.MAX_VALUE under Java
     * int arithmetic.
     */
    public static void decrementCounter(Context c) {
        long start = System.currentTimeMillis();
        int current = getCounter(c);
        saveCounter(c, current - 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973172L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has the same write shape as saveCounter but takes its own decoded store name and key.
     */
    public static void storeCounter(Context c, int value) {
        long start = System.currentTimeMillis();
        new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{})).putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The raw stored int, on which isCounterEmpty and decrementCounter both rely.
     */
    public static int getCounter(Context c) {
        long start = System.currentTimeMillis();
        int result = new PrefsStore(c, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973171L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
