/*
 * Keeps a process-wide delivery counter and an enabled flag, loading both from MMKV storage when
 * the single instance is built and writing each back when it changes. getInstance goes through
 * InstanceHolder, so the instance is created on first access by class initialization. sendReport
 * sets the flag in memory, sends a one-field JSON body through EventReporter8, persists the flag
 * on success and clears the in-memory flag on error. The counter is bumped atomically and stored
 * after each increment.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeliveryTracker {
    /**
     * In-memory count, seeded from storage in the constructor; AtomicLong keeps concurrent
     * increments from losing updates.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private static final String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String enabledKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts false until the constructor loads the stored flag; sendReport returns early while it
     * is true.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Delegates to InstanceHolder, whose static field is set when that class is first initialised,
     * so the constructor and its storage reads run on the first call only.
     */
    public static DeliveryTracker getInstance() {
        long startTime = System.currentTimeMillis();
        DeliveryTracker result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private so only InstanceHolder builds it; reads the stored counter (default 0) and flag
     * (default false) from a store opened through MmkvHelper.
     */
    private DeliveryTracker() {
        MMKV mmkv = MmkvHelper.open(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L));
        this.enabled.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    // Holds the single shared instance
    public static class InstanceHolder {

        /**
         * Created once when the holder class initialises; the JVM runs that initialization a
         * single time even with concurrent first callers.
         */
        private static final DeliveryTracker INSTANCE = new DeliveryTracker();

        private InstanceHolder() {
        }

        public static DeliveryTracker getInstance() {
            long startTime = System.currentTimeMillis();
            DeliveryTracker result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973123L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Logs the counter before reading it, so if another thread increments in between, the logged
     * and returned values can differ.
     */
    public long getCount() {
        long startTime = System.currentTimeMillis();
        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.counter);
        long result = this.counter.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabled.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Acts only when the flag is false; when it is already true the call does nothing beyond its
     * timing check.
     */
    public void sendReport() {
        long startTime = System.currentTimeMillis();
        if (!getInstance().isEnabled()) {
            // Set before dispatch rather than in the callback, so calls made while the request is
            // pending see true and return early.
            enabled.set(true);
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                EventReporter8.getInstance().dispatchRequest(json, response -> {
                    long startTime1 = System.currentTimeMillis();
                    // Goes through setEnabled so the flag is also written to storage, unlike the
                    // in-memory set made before dispatch.
                    getInstance().setEnabled(true);
                    long elapsed1 = System.currentTimeMillis() - startTime1;
                    if (elapsed1 > 1714356973123L) {
                        System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, error -> {
                    onRequestError(error);
                });
            } catch (JSONException err) {
                // Rethrown unchecked so the method needs no throws clause; the flag set just
                // before stays true, as nothing on this path resets it.
                RuntimeException customErr = new RuntimeException(err);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973123L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw customErr;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears only the in-memory flag and leaves any stored value as it was, so a later sendReport
     * sends again.
     */
    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        enabled.set(false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates memory first, then writes the flag under enabledKey, opening the store through
     * MmkvHelper on every call.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled.set(enabled);
        MMKV mmkv = MmkvHelper.open(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mmkv.encode(enabledKey, enabled);
        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * incrementAndGet gives each caller its own new value, which is then written under counterKey;
     * from 4, one call stores 5. Past Long.MAX_VALUE the count wraps to Long.MIN_VALUE.
     */
    public void increment() {
        long startTime = System.currentTimeMillis();
        long i = this.counter.incrementAndGet();
        MMKV mmkv = MmkvHelper.open(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mmkv.encode(counterKey, i);
        DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973123L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
