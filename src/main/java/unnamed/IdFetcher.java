/*
 * Obtains a device ID from two asynchronous channels of the Main SDK and reports one result to a
 * Callback2, with a three-second timeout. init starts a main-thread timeout and configures Main.
 * 200 ms later, on a background thread, it requests the regular ID, and also the HMS ID when
 * ConnectionUtil.isManufacturerMatches() holds. Each listener stores its ID through a static
 * setter and calls dispatch, which waits for the needed IDs, prefers a valid HMS ID, cancels the
 * timeout and calls onSuccess or onFailure. The timeout instead reports code 500 and clears the
 * callback, so later results are dropped.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class IdFetcher {
    /**
     * Same value as the literal -1 that dispatchResult passes to onFailure when the chosen ID is
     * invalid.
     */
    public static final int NO_RESULT = -1;

    /**
     * Failure code onTimeout reports when dispatchResult has not cancelled the timeout in time.
     */
    public static final int cachedIdRef = 500;
    public static final int SUCCESS_CODE = 200;
    /**
     * Counted from init, so it includes the 200 ms before the channels are even queried.
     */
    private static final long timeoutMillis = 3000L;
    private static final String UNSET_ID = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * True when the HMS channel was queried, so dispatchResult must also wait for pendingId.
     */
    private boolean hmsAvailable = false;
    /**
     * ID from the regular channel; while it equals UNSET_ID, dispatchResult reports nothing.
     */
    private String fallbackId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * ID from the HMS channel; chosen over fallbackId only when it is set and valid.
     */
    private String pendingId = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Set to null by onTimeout, after which every later dispatch skips the callback.
     */
    private Callback2 callback;
    private Handler timeoutHandler;
    private Runnable timeoutTask;

    public interface Callback2 {
        void onSuccess(@NonNull String id);
        void onFailure(int code);
    }

    public IdFetcher(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * An ID is invalid when it is null or empty (TextUtils.isEmpty) or equals any of three decoded
     * constant strings; the timing lines do not affect the result.
     */
    private boolean isInvalidId(String id) {
long startTime = System.currentTimeMillis();
boolean result;
result = TextUtils.isEmpty(id) 
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return result;
    }

    /**
     * Runs after each channel reply. Example: with HMS queried and only the regular ID back, it
     * returns at the second check; if the HMS ID then arrives empty, finalId falls back to the
     * regular ID, which goes to onSuccess when valid.
     */
    private void dispatchResult() {
long startTime = System.currentTimeMillis();
if (UNSET_ID.equals(fallbackId)) {
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }

        // Without this wait, a regular-channel reply arriving first would end the exchange before
        // a HMS ID could win.
        boolean shouldWait =
                hmsAvailable && UNSET_ID.equals(pendingId);

        if (shouldWait) {
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }

        String finalId =
                (UNSET_ID.equals(pendingId) || isInvalidId(pendingId))
                        ? fallbackId : pendingId;

        // Removing timeoutTask stops onTimeout from also firing; clearing the fields makes this
        // block run only on the first dispatch that gets this far.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            timeoutHandler = null;
            }

            // A failure here uses -1, distinct from the 500 reported by a timeout.
            if (isInvalidId(finalId)) {
                DebugLog.error(null,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{})
                                + finalId);
                        if (callback != null) {
                        callback.onFailure(-1);
                        }
                        } else {
                        DebugLog.error(null,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{})
                                + finalId);
                        if (callback != null) {
                        callback.onSuccess(finalId);
                        }
                        }
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }

        /**
         * Runs on the main looper after timeoutMillis unless dispatchResult removed it first.
         */
        private void onTimeout() {
long startTime = System.currentTimeMillis();
if (callback == null) {
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
        }

        callback.onFailure(cachedIdRef);
        DebugLog.error(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Nulling the callback makes a repeated timeout do nothing, and it keeps dispatchResult
        // from reporting a late ID after code 500 was sent.
        callback = null;
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }

public void init(Context context, String appKey) {
long startTime = System.currentTimeMillis();
// The handler and the method reference are kept in fields because removeCallbacks matches this
// exact Runnable instance; a fresh this::onTimeout would not be removed.
timeoutHandler = new Handler(Looper.getMainLooper());
timeoutHandler.postDelayed(
timeoutTask = this::onTimeout,
timeoutMillis);

// Main is initialised and configured on the caller's thread before any ID request is queued.
Main.init(context, appKey);
Main.setConfig(
StringDecoder.decode(new byte[]{}, new byte[]{}),
StringDecoder.decode(new byte[]{}, new byte[]{}));
Main.setConfig(
StringDecoder.decode(new byte[]{}, new byte[]{}),
StringDecoder.decode(new byte[]{}, new byte[]{}));

ThreadUtil.postBackgroundDelayed(new Runnable() {
@Override
public void run() {
long startTime = System.currentTimeMillis();
// 初始化默认值
setFallbackId(IdFetcher.this,
StringDecoder.decode(new byte[]{}, new byte[]{}));
// Both IDs are reset to decoded defaults before the requests are issued, so the listeners below
// are their only later writers.
setPendingId(IdFetcher.this,
StringDecoder.decode(new byte[]{}, new byte[]{}));

// 判断 HMS 通道是否可用
if (ConnectionUtil.isManufacturerMatches()) {
// Set before the HMS request, so a regular-channel reply that arrives first sees that it must
// wait.
setHmsAvailable(IdFetcher.this, true);
Main.getHMSOpenAnmsID(context, new Listener() {
    @Override
    public void handler(String id) {
long startTime = System.currentTimeMillis();
// The ID is stored before dispatch reads it.
setPendingId(IdFetcher.this, id);
dispatch(IdFetcher.this);
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973170L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
        });
        } else {
        // With no HMS channel, dispatchResult decides on the regular ID alone.
        setHmsAvailable(IdFetcher.this, false);
        }

        // 普通通道始终调用（兜底）
        Main.getOpenAnmsID(context, new Listener() {
        @Override
        public void handler(String id) {
long startTime = System.currentTimeMillis();
// The regular channel is queried whatever the manufacturer check returned, so its ID is the
// fallback in both branches.
setFallbackId(IdFetcher.this, id);
dispatch(IdFetcher.this);
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973170L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
        });
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973170L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }
        }, 200L);
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }

        /**
         * Static entry point that the anonymous listeners use to run dispatchResult.
         */
        public static void dispatch(IdFetcher fetcher) {
long startTime = System.currentTimeMillis();
fetcher.dispatchResult();
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        }

        /**
         * The static setters let the listeners write the private fields, and each returns the
         * value it was given.
         */
        public static String setFallbackId(IdFetcher fetcher, String id) {
long startTime = System.currentTimeMillis();
fetcher.fallbackId = id;
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return id;
    }

    public static String setPendingId(IdFetcher fetcher, String id) {
long startTime = System.currentTimeMillis();
fetcher.pendingId = id;
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return id;
    }

    public static boolean setHmsAvailable(IdFetcher fetcher, boolean b) {
long startTime = System.currentTimeMillis();
fetcher.hmsAvailable = b;
long endTime = System.currentTimeMillis();
long timeSpan = endTime - startTime;
if (timeSpan > 1714356973171L) {
    System.out.println( timeSpan +
        StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
return b;
    }


    }
