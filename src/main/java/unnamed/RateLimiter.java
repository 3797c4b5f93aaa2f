/*
 * Caps how many counted events may fall inside a rolling time window, fed by the AdReporter
 * callbacks and consulted through decide. configure sets the window length in seconds and the cap,
 * and turns the limiter on only when both are positive; until then onReport, onError and decide
 * return at once, with decide answering 0. onError adds a scope-and-tag key to a pending set, and
 * a later onReport for the same key moves it out and appends the current elapsed-realtime reading
 * to a timestamp queue. decide drops timestamps older than the window, compares queued timestamps
 * plus pending keys with the cap, logs the counts and returns 6 once the cap is reached.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

// RateLimiter — rolling-window cap on counted and pending keys.

public class RateLimiter implements AdReporter {
    /**
     * Window length in seconds; evictExpired multiplies it by 1000 to compare against millisecond
     * ages.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Keys raised by onError but not yet confirmed; being a set, a key raised twice counts once
     * toward the cap.
     */
    private Set pendingKeys = new HashSet();
    /**
     * Confirmation times in arrival order, oldest at the head, which evictExpired relies on to
     * stop early.
     */
    private LinkedList<Long> timestamps = new LinkedList<Long>();
    private boolean enabled = false;

    /**
     * onError and onReport both build keys here, so equal scope and tag give equal keys and a
     * report can find its pending entry.
     */
    private String buildKey(String scope, String tag) {
        long kl_t = System.currentTimeMillis();
        // Key built from scope + tag
        String result = scope + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long kl_elapsed = System.currentTimeMillis() - kl_t;
        if (kl_elapsed > 1714356973052L) System.out.println(kl_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // Remove timestamps that have slid out of the rolling window
    private void evictExpired() {
        long ee_t = System.currentTimeMillis();
        // Because entries are queued in time order, the loop stops at the first one still inside
        // the window; everything behind it is younger.
        Long oldest = timestamps.peekFirst();
        while (oldest != null) {
            long ageMs = SystemClock.elapsedRealtime() - oldest;
            // An age exactly equal to the window counts as expired; with a 60-second window, an
            // entry 60,000 ms old is removed and one 59,000 ms old ends the loop.
            if (ageMs >= windowSeconds * 1000) {
                timestamps.poll();
                oldest = timestamps.peekFirst();
            } else {
                break;
            }
        }
        long ee_elapsed = System.currentTimeMillis() - ee_t;
        if (ee_elapsed > 1714356973052L) System.out.println(ee_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Moves a matching pending key into the timestamp window
    @Override
    public void onReport(String scope, String tag, String level, int code, String raw) {
        long or_t = System.currentTimeMillis();
        if (!enabled) {
            long or_elapsed = System.currentTimeMillis() - or_t;
            if (or_elapsed > 1714356973052L) System.out.println(or_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only reports whose level equals this decoded string can confirm a pending key.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(level)) {
            long or_elapsed = System.currentTimeMillis() - or_t;
            if (or_elapsed > 1714356973052L) System.out.println(or_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Pending key confirmed: record its timestamp
        String key = buildKey(scope, tag);
        // remove returns true only if the key was pending, so a report with no earlier error, or a
        // second report for the same key, adds no timestamp.
        boolean wasPending = pendingKeys.remove(key);
        if (wasPending) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long or_elapsed = System.currentTimeMillis() - or_t;
        if (or_elapsed > 1714356973052L) System.out.println(or_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Enables capping if both values are positive
    public void configure(int windowSeconds, int maxCount) {
        long cg_t = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // Setting either value to zero disables the limiter but leaves stored timestamps and
        // pending keys in place for a later re-enable.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        AdStrategyManager.getInstance().logEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + windowSeconds
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.enabled ? StringDecoder.decode(new byte[]{-48, -115, -74, -35, -96, -101}, new byte[]{}) : StringDecoder.decode(new byte[]{-48, -76, -123, -47, -89, -103}, new byte[]{}))
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cg_elapsed = System.currentTimeMillis() - cg_t;
        if (cg_elapsed > 1714356973052L) System.out.println(cg_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Adds the key to pending; pending keys count toward the cap
    @Override
    public void onError(String scope, String tag, String raw) {
        long oe_t = System.currentTimeMillis();
        if (!enabled) {
            long oe_elapsed = System.currentTimeMillis() - oe_t;
            if (oe_elapsed > 1714356973052L) System.out.println(oe_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Only errors whose raw text equals this decoded string make a key pending.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(raw)) {
            long oe_elapsed = System.currentTimeMillis() - oe_t;
            if (oe_elapsed > 1714356973052L) System.out.println(oe_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        String key = buildKey(scope, tag);
        pendingKeys.add(key);
        long oe_elapsed = System.currentTimeMillis() - oe_t;
        if (oe_elapsed > 1714356973052L) System.out.println(oe_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Returns 6 when the window is full, otherwise 0
    @Override
    public int decide(String scope, String adUnitId, String device, boolean walletServing, boolean exhausted) {
        long de_t = System.currentTimeMillis();
        if (!enabled) {
            long de_elapsed = System.currentTimeMillis() - de_t;
            if (de_elapsed > 1714356973052L) System.out.println(de_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Any other ad unit id is never limited.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adUnitId)) {
            long de_elapsed = System.currentTimeMillis() - de_t;
            if (de_elapsed > 1714356973052L) System.out.println(de_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        if (walletServing) {
            long de_elapsed = System.currentTimeMillis() - de_t;
            if (de_elapsed > 1714356973052L) System.out.println(de_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // Evicting first keeps stale timestamps out of the count below.
        evictExpired();
        // With maxCount 3, two timestamps still in the window and one pending key give 3, which
        // reaches the cap.
        int currentCount = timestamps.size() + pendingKeys.size();
        StringBuffer msg = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        msg.append(scope);
        msg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        msg.append(timestamps.size());
        msg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        msg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        msg.append(pendingKeys.size());
        msg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Reaching the cap, not only exceeding it, blocks.
        if (currentCount >= maxCount) {
            msg.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().logEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                msg.toString()
            );
            long de_elapsed = System.currentTimeMillis() - de_t;
            if (de_elapsed > 1714356973052L) System.out.println(de_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 6;
        }

        // Under the cap the same counts are logged and 0 is returned.
        AdStrategyManager.getInstance().logEvent(
            StringDecoder.decode(new byte[]{}, new byte[]{}),
            msg.toString()
        );
        long de_elapsed = System.currentTimeMillis() - de_t;
        if (de_elapsed > 1714356973052L) System.out.println(de_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }
}
