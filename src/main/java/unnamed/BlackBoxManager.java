/*
 * Obtains a device black box string from the TDRisk SDK and hands it to callers who ask for it
 * through requestResult. initialize sets up the SDK in a background task and collects the value
 * twice: once through an asynchronous TDRiskCallback and once through a direct getBlackBox call.
 * Each value goes to notifyResult, which answers any waiting callbacks on the main thread and
 * reports metrics on its first run. requestResult answers at once from a held or stored value, or
 * queues the callback and answers the queue after a delay read from MmkvStore.getCounter. The
 * static fields below are the state these paths share, coordinated by two AtomicBoolean flags.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    /**
     * Source codes passed with a result to notifyResult and EventReporter; the callback path
     * stores 0 in callbackResult directly, which equals SOURCE_CALLBACK.
     */
    public static final int SOURCE_CALLBACK = 0;
    public static final int SOURCE_BLACK_BOX = 1;
    public static final int NONE = -1;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Callbacks waiting for a result. Because the list is copy-on-write, the main-thread loops
     * iterate a snapshot and do not throw ConcurrentModificationException if requestResult adds to
     * it from another thread.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Last result handed to callers; it stays null until notifyResult or requestResult sets it, so
     * getResult can return null.
     */
    private static String cachedResult;
    /**
     * True once the current round is answered; requestResult resets it to false, and notifyResult
     * and the delayed task both skip answering when it is already true.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Latest value from each SDK path, paired with its source code; readCachedResult prefers
     * callbackResult when both are set.
     */
    public static Pair<String, Integer> callbackResult;
    public static Pair<String, Integer> blackBoxResult;
    /**
     * Set by the first notifyResult run so that EventReporter.reportMetrics is called only once
     * while the class stays loaded.
     */
    private static final AtomicBoolean initDone = new AtomicBoolean(false);
    /**
     * Base for the elapsed times sent to logs and EventReporter; initialize resets it, and the SDK
     * callback reads the field when it fires, not when it was registered.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /**
     * Returns right after queueing the SDK work on ThreadUtil.executeTask, so values arrive later
     * through notifyResult; callers get them through requestResult.
     */
    public static void initialize(Context context) {
        long methodStartTime = System.currentTimeMillis();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startTime = SystemClock.elapsedRealtime();
        // The builder is built on the calling thread and captured by the task, with install
        // package list and sensor collection turned off.
        TDRisk.Builder builder = new TDRisk.Builder().partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{})).appKey(StringDecoder.decode(new byte[]{}, new byte[]{})).country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor();
        ThreadUtil.executeTask(() -> {
            long long2 = System.currentTimeMillis();
            try {
                // A failed init is logged, and toasted in debug builds, but the task still goes on
                // to request the black box below.
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (AppContext.isDebug()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            // Asynchronous path: the value becomes callbackResult and is published. When it is
            // non-empty it is also saved with a timestamp for the seven-day fallback in
            // requestResult. It is posted through ApiClient either way.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String s) {
                    long long2 = System.currentTimeMillis();
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                    BlackBoxManager.callbackResult = new Pair<>(s, 0);
                    BlackBoxManager.publishResult(s, SOURCE_CALLBACK, startTime);
                    if (!TextUtils.isEmpty(s)) {
                        MmkvStore.saveValueWithTimestamp(s);
                    }
                    new ApiClient(context).postJson(s, null, null);
                    long long3 = System.currentTimeMillis() - long2;
                    if (long3 > 1714356973262L) {
                        System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            try {
                // Synchronous path, run right after the callback is registered; its value also
                // reaches notifyResult, so one initialize can run notifyResult twice.
                String blackBox = TDRisk.getBlackBox();
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                blackBoxResult = new Pair<>(blackBox, SOURCE_BLACK_BOX);
                notifyResult(blackBox, SOURCE_BLACK_BOX, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long long3 = System.currentTimeMillis() - long2;
            if (long3 > 1714356973263L) {
                System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long long2 = System.currentTimeMillis() - methodStartTime;
        if (long2 > 1714356973263L) {
            System.out.println(long2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does its work on the main thread, which serializes it with the delayed answer in
     * requestResult that also posts there. An empty result never answers callbacks; it only counts
     * toward the one-time metrics.
     */
    private static void notifyResult(String result, int source, long startTime) {
        long methodStartTime = System.currentTimeMillis();
        ThreadUtil.postToMainThread(() -> {
            long long2 = System.currentTimeMillis();
            if (!TextUtils.isEmpty(result)) {
                List<ResultCallback> callbacks = BlackBoxManager.pendingCallbacks;
                // Answers only when someone is waiting and the round is open. With no pending
                // callbacks, cachedResult is not set here; later requestResult calls find the
                // value through readCachedResult.
                if (!callbacks.isEmpty() && !BlackBoxManager.resultReady.get()) {
                    BlackBoxManager.resultReady.set(true);
                    BlackBoxManager.cachedResult = result;
                    Iterator<ResultCallback> iterator = callbacks.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onResult(result);
                    }
                    // Cleared after the loop so each queued callback hears once from this path.
                    BlackBoxManager.pendingCallbacks.clear();
                    EventReporter.logState(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - startTime);
                    DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                }
            }
            // metrics are reported only for the first result
            if (!BlackBoxManager.initDone.get()) {
                BlackBoxManager.initDone.set(true);
                // Whichever SDK path reaches the main thread first supplies the source reported
                // here.
                EventReporter.reportMetrics(false, SystemClock.elapsedRealtime() - startTime, source);
                long long3 = System.currentTimeMillis() - long2;
                if (long3 > 1714356973263L) {
                    System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long long4 = System.currentTimeMillis() - long2;
            if (long4 > 1714356973263L) {
                System.out.println(long4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long long3 = System.currentTimeMillis() - methodStartTime;
        if (long3>1714356973263L) {
            System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without waiting: null before any answer, otherwise whatever the last answered round
     * stored, possibly an empty string.
     */
    public static String getResult() {
        long long2 = System.currentTimeMillis();
        String cachedResult = BlackBoxManager.cachedResult;
        long long3 = System.currentTimeMillis() - long2;
        if (long3 > 1714356973263L) {
            System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedResult;
    }

    public static boolean isFinished() {
        long long2 = System.currentTimeMillis();
        boolean ready = resultReady.get();
        long long3 = System.currentTimeMillis() - long2;
        if (long3 > 1714356973263L) {
            System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public static void requestResult(ResultCallback callback) {
        long long2 = System.currentTimeMillis();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
        // Resetting first opens a new round; a null callback closes it again at once without
        // reading anything.
        resultReady.set(false);
        if (callback == null) {
            resultReady.set(true);
            long long3 = System.currentTimeMillis() - long2;
            if (long3 > 1714356973263L) {
                System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String result = readCachedResult();
        if (TextUtils.isEmpty(result)) {
            // fall back to the stored value while it is less than seven days old
            long long4 = MmkvStore.getTimestamp();
            // Age of the stored value. A timestamp from three days ago gives 259200000, which is
            // under the 604800000 limit, so the stored value is used.
            long long5 = System.currentTimeMillis() - long4;
            if (long5 < 604800000L) {
                result = MmkvStore.getValue();
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            } else {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long counter = MmkvStore.getCounter();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);
        // A counter of 0 means no waiting, so the callback is answered now even when the result is
        // empty.
        if (!TextUtils.isEmpty(result) || counter == 0) {
            resultReady.set(true);
            cachedResult = result;
            callback.onResult(result);
            EventReporter.logState(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - startTime);
            DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        } else {
            // no result yet: wait for the configured delay, then answer all pending callbacks
            pendingCallbacks.add(callback);
            // The counter doubles as the delay in milliseconds. When the delay ends, nothing
            // happens if the round was already answered or the queue is empty; otherwise every
            // queued callback gets whatever readCachedResult returns then, possibly an empty
            // string.
            ThreadUtil.postBackgroundDelayed(() -> {
                long delayStartTime = System.currentTimeMillis();
                if (BlackBoxManager.resultReady.get() || BlackBoxManager.pendingCallbacks.size() < 1) {
                    long long3 = System.currentTimeMillis() - delayStartTime;
                    if (long3>1714356973263L) {
                        System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                ThreadUtil.postToMainThread(() -> {
                    long postStartTime = System.currentTimeMillis();
                    BlackBoxManager.resultReady.set(true);
                    // Read when the delay ends, so a value from either SDK path that arrived
                    // during the wait is used.
                    String latestResult = BlackBoxManager.readCachedResult();
                    BlackBoxManager.cachedResult = latestResult;
                    for (ResultCallback pendingCallback : BlackBoxManager.pendingCallbacks) {
                        pendingCallback.onResult(latestResult);
                    }
                    DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + latestResult + StringDecoder.decode(new byte[]{}, new byte[]{}) + BlackBoxManager.pendingCallbacks.size());
                    BlackBoxManager.pendingCallbacks.clear();
                    EventReporter.logState(!TextUtils.isEmpty(latestResult), -1, SystemClock.elapsedRealtime() - startTime);
                    long long3 = System.currentTimeMillis() - postStartTime;
                    if (long3 > 1714356973263L) {
                        System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long long3 = System.currentTimeMillis() - delayStartTime;
                if (long3>1714356973263L) {
                    System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, counter);
        }
        long long3 = System.currentTimeMillis() - long2;
        if (long3 > 1714356973263L) {
            System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the value to MmkvStore.setCounter; requestResult reads MmkvStore.getCounter and
     * treats 0 as answer now and anything else as the wait in milliseconds.
     */
    public static void setTimeoutMillis(long timeoutMillis) {
        long long2 = System.currentTimeMillis();
        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis);
        MmkvStore.setCounter(timeoutMillis);
        long long3 = System.currentTimeMillis() - long2;
        if (long3 > 1714356973263L) {
            System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the callback value over the direct getBlackBox value, and falls back to an empty
     * string when neither has arrived; each hit also logs the source code stored in its pair.
     */
    private static String readCachedResult() {
        long long2 = System.currentTimeMillis();
        if (BlackBoxManager.callbackResult != null) {
            EventReporter.logState(true, BlackBoxManager.callbackResult.second, SystemClock.elapsedRealtime() - startTime);
            String string = BlackBoxManager.callbackResult.first;
            long long3 = System.currentTimeMillis() - long2;
            if (long3 > 1714356973263L) {
                System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string;
        } else if (BlackBoxManager.blackBoxResult != null) {
            EventReporter.logState(true, BlackBoxManager.blackBoxResult.second, SystemClock.elapsedRealtime() - startTime);
            String string2 = BlackBoxManager.blackBoxResult.first;
            long long3 = System.currentTimeMillis() - long2;
            if (long3 > 1714356973263L) {
                System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return string2;

        }
        long long3 = System.currentTimeMillis() - long2;
        if (long3 > 1714356973263L) {
            System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Receives the black box string, which may be empty when no value was available in time.
     */
    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * Public wrapper around notifyResult, called by the SDK callback in initialize.
     */
    public static void publishResult(String result, int source, long startTime) {
        long long2 = System.currentTimeMillis();
        notifyResult(result, source, startTime);
        long long3 = System.currentTimeMillis() - long2;
        if (long3 > 1714356973263L) {
            System.out.println(long3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
