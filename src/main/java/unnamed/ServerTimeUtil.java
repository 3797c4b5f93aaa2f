/*
 * Estimates server time by pairing a recorded server timestamp with the monotonic elapsedRealtime
 * clock, falling back to the device clock until one is recorded. It also groups timestamps into
 * 24-hour slots counted from the epoch.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTimeUtil {

    /**
     * -2147483648 marks "unset"; getServerTime uses the stored values only when both fields differ
     * from it.
     */
    private static long serverTime = -2147483648L;
    private static long elapsedBaseMillis = -2147483648L;
    private static final long dayMillis = TimeUnit.DAYS.toMillis(1L);
    private static final long hourMillis = TimeUnit.HOURS.toMillis(1L);

    // Two times are in the same slot when they fall in the same day, with days starting at hour 16
    public static boolean isSameTimeSlot(long t1, long t2) {
        long b_ad_time = System.currentTimeMillis();
        // Example: t1 = 61,200,000 (17:00 into day 0) gives st1 = 0 and hour 17, so st1 moves to
        // 86,400,000. t2 = 122,400,000 (10:00 into day 1) keeps st2 = 86,400,000, so the result is
        // true.
        long st1 = t1 / dayMillis * dayMillis;
        long st2 = t2 / dayMillis * dayMillis;
        long s1 = t1 % dayMillis;
        long s2 = t2 % dayMillis;
        if (s1 / hourMillis >= 16L) {
            st1 += dayMillis;
        }

        if (s2 / hourMillis >= 16L) {
            st2 += dayMillis;
        }

        boolean a_re = st1 == st2;
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973729L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a_re;
    }

    public static void setServerTime(long serverTime) {
        long b_ad_time = System.currentTimeMillis();
        ServerTimeUtil.serverTime = serverTime;
        // Records the monotonic clock at the same moment, so later reads ignore changes to the
        // device wall clock.
        elapsedBaseMillis = SystemClock.elapsedRealtime();
        long e_ad_time = System.currentTimeMillis() - b_ad_time;
        if (e_ad_time > 1714356973729L) {
            System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static long getServerTime() {
        long b_ad_time = System.currentTimeMillis();
        if (serverTime != -2147483648L && elapsedBaseMillis != -2147483648L) {
            // Example: server time 1,000,000 set at elapsedRealtime 500 and read at 2,500 gives
            // 1,002,000.
            long diff = SystemClock.elapsedRealtime() - elapsedBaseMillis;
            long a_re = serverTime + diff;
            long e_ad_time = System.currentTimeMillis() - b_ad_time;
            if (e_ad_time > 1714356973729L) {
                System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return a_re;
        } else {
            // Reached when setServerTime has never run.
            long a_re = System.currentTimeMillis();
            long e_ad_time = System.currentTimeMillis() - b_ad_time;
            if (e_ad_time > 1714356973729L) {
                System.out.println(e_ad_time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return a_re;
        }
    }
}
