/*
 * Coordinates a waterfall of ad loaders kept as an ordered list of slot states: it decides which
 * index range to start next and which finished ad wins. requestLoad is the entry point. It claims
 * the busy flag and runs doLoad off the caller's thread, or sets pending so the running round
 * replays one request when it ends. doLoad asks computeWindow (findReadyLevel plus findNextLoader)
 * for an inclusive index range, and startLoadersInRange marks those slots loading and posts
 * delayed messages to a main-looper handler, which calls performLoad. Results come back through
 * updateState/addToQueue and setLoadState, which post MSG_REQUEST and re-run isAdReady. Once
 * isAdReady picks a successful slot it sets started, and from then on rounds stop and requests go
 * to releaseIfIdle.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager implements AdController {
    /**
     * Handler message kinds: MSG_REQUEST is posted by addToQueue once per handled result,
     * MSG_FINISH re-enters requestLoad, and MSG_DELAYED_LOAD carries a loader queued by
     * scheduleLoad.
     */
    private static final int MSG_REQUEST = 2;
    private static final int MSG_FINISH = 3;
    private static final int MSG_DELAYED_LOAD = 4;
    /**
     * arg1 values of MSG_REQUEST; only ARG_RETRY makes the handler forward arg2 (the loader's
     * priority) as the next hint.
     */
    private static final int ARG_FIRST = 1;
    private static final int ARG_RETRY = 2;
    /**
     * Returned by findReadyLevel when no slot holds a usable ad, and passed as the hint by
     * requests that carry none.
     */
    private static final int NONE = -1;
    /**
     * Ordered slot list stored by setAdList and set to null by destroy; computeWindow takes the
     * last element's index as the highest index, and every scan here walks it front to back.
     */
    public List<AdSlotState> loaders;
    private final BaseAdDispatcher host;
    /**
     * Set by requestLoad when a round is already running; doLoad clears it and posts a single
     * MSG_FINISH, so several requests during one round collapse into one replay.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);
    /**
     * True from requestLoad's successful compareAndSet until doLoad's inner finally, so at most
     * one doLoad round runs at a time.
     */
    public final AtomicBoolean busy;
    /**
     * Set by load() or when isAdReady picks a winning slot. While true, doLoad returns at once,
     * isAdReady skips its scan, and MSG_REQUEST leads to releaseIfIdle instead of a new round.
     */
    private final AtomicBoolean started;
    /**
     * Unique keys of loaders whose result addToQueue has already handled; resume and destroy clear
     * it so results can be reported again.
     */
    public final Set<String> loadedKeys;
    /**
     * Bound to the main looper, so handleMessage, performLoad and the MSG_FINISH-driven
     * requestLoad calls run on the main thread.
     */
    public final Handler handler;
    /**
     * Maps a loader to the AdChannel that gates and records its loads.
     */
    private final CacheSelector selector;
    /**
     * Used only inside the winner log line in isAdReady.
     */
    private String adId;
    /**
     * Log prefix and tags, all assigned together by reportEvent and read only when building log
     * messages.
     */
    private String logPrefix;
    private String errorTag;
    private String infoTag;

    public AdLoadManager(BaseAdDispatcher host) {
        super();
        this.host = host;
        this.busy = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        // Handles the three message kinds and ignores any other what value.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                if (msg.what == MSG_REQUEST) {
                    // addToQueue puts the loader's priority in arg2. A retry with priority 5 gives
                    // nextIdx 5, while a first result gives -1.
                    boolean isRetry = msg.arg1 == ARG_RETRY;
                    int nextIdx = isRetry ? msg.arg2 : -1;
                    String adKey = (String) msg.obj;
                    // After a winner is chosen, a result only triggers releaseIfIdle. Otherwise
                    // the source id is sent on as the flag of a new round.
                    if (AdLoadManager.getStarted(AdLoadManager.this).get()) {
                        String text = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isRetry ? StringDecoder.decode(new byte[]{-48, -112, -99, -35, -75, -79, -48, -79, -87, -48, -69, -87}, new byte[]{}) : StringDecoder.decode(new byte[]{-48, -112, -99, -35, -75, -79, -45, -99, -120, -35, -123, -109}, new byte[]{})).toString();
                        DebugLog.info(AdLoadManager.getInfoTag(AdLoadManager.this), AdLoadManager.getLogPrefix(AdLoadManager.this) + text + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        releaseIfIdle();
                    } else {
                        // Posting MSG_FINISH instead of calling requestLoad here defers the next
                        // round to a later pass of the main looper.
                        obtainMessage(MSG_FINISH, nextIdx, 0, adKey).sendToTarget();
                    }
                } else if (msg.what == MSG_FINISH) {
                    Object target = msg.obj;
                    // A null obj, as posted by doLoad's replay, becomes a null flag, which
                    // requestLoad's logging skips through TextUtils.isEmpty.
                    String currentKey = target == null ? null : (String) target;
                    int nextIndex = msg.arg1;
                    // A released host gets no further rounds, although messages already queued are
                    // still delivered.
                    if (!host.released) {
                        requestLoad(currentKey, nextIndex);
                    }
                } else if (msg.what == MSG_DELAYED_LOAD) {
                    // obj is the same loader object that cancelScheduledLoad uses to remove this
                    // message, so a cancelled load never arrives here.
                    AdLoader loader = (AdLoader) msg.obj;
                    AdLoadManager.runLoad(AdLoadManager.this, loader);
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1714356973093L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.selector = new CacheSelector();
    }

    /**
     * Static accessor that lets the anonymous handler read the private started flag.
     */
    public static AtomicBoolean getStarted(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean started = adLoadManager.started;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973094L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Posts MSG_DELAYED_LOAD keyed by the loader, delayed by host.expireTime milliseconds; its
     * delivery calls performLoad on the main thread.
     */
    private void scheduleLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Handler h = this.getHandler();
        h.sendMessageDelayed(h.obtainMessage(MSG_DELAYED_LOAD, loader), this.host.expireTime);
        long end = System.currentTimeMillis();
        long elapsed = end - startTime;
        if (elapsed > 1714356973093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the index of the first slot, in list order, whose loader has finished successfully
     * and has not expired, or NONE. For example, with slots indexed 1, 2 and 3 where only slot 2
     * is finished, successful and fresh, it returns 2.
     */
    private int findReadyLevel() {
        long t0 = System.currentTimeMillis();
        for (AdSlotState c : this.loaders) {
            AdLoader loader = c.loader;
            if (loader.finished && loader.success && !loader.isExpired()) {
                DebugLog.debugSplit(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.loader.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.index + StringDecoder.decode(new byte[]{}, new byte[]{}));
                int lvl = c.index;
                long end = System.currentTimeMillis();
                long dur = end - t0;
                if (dur > 1714356973094L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return lvl;

            }
        }
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973094L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return NONE;
    }

    /**
     * Runs when a delayed message arrives. It prepares the loader, records it through addToQueue
     * (which posts MSG_REQUEST only the first time its key is seen), re-runs winner selection, and
     * only then hands the loader to host.doLoad.
     */
    private void performLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        DebugLog.warn(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        loader.prepare();
        this.addToQueue(loader, false);
        this.isAdReady(loader);
        DebugLog.debugSplit(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.host.doLoad(loader);
        long end = System.currentTimeMillis();
        long dur = end - start;
        if (dur > 1714356973093L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the handler call the private performLoad.
     */
    public static void runLoad(AdLoadManager adLoadManager, AdLoader loader) {
        long start = System.currentTimeMillis();
        adLoadManager.performLoad(loader);
        long end = System.currentTimeMillis();
        long dur = end - start;
        if (dur > 1714356973094L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops the loader's delayed load if it has not fired yet; removal matches on the loader
     * object passed to scheduleLoad.
     */
    private void cancelScheduledLoad(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        this.getHandler().removeMessages(MSG_DELAYED_LOAD, loader);
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973093L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the worker thread started by requestLoad. flag and nextHint only shape the log text,
     * because the range comes from computeWindow and slot state alone.
     */
    private void doLoad(String flag, int nextHint) {
        long t0 = System.currentTimeMillis();
        try {
            try {
                // With a winner already chosen, no new loaders are started. Busy is still released
                // by the finally below.
                if (this.started.get()) {
                    if (DebugLog.isFilterEnabled()) {
                        String s = new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(flag)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(nextHint > 0
                                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                        : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .toString();
                        DebugLog.info(
                                this.infoTag,
                                this.logPrefix + s + StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                    }
                    return;
                }
                // A null window means findNextLoader found no slot left to start.
                int[] window = this.computeWindow();
                if (window == null) {
                    return;
                }
                // Window bounds are inclusive index values, not list positions.
                this.startLoadersInRange(window[0], window[1]);
                DebugLog.info(
                        this.infoTag,
                        this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            } finally {
                // Releases busy on every exit of the inner block, including the early returns and
                // exceptions, so the next requestLoad can claim it.
                this.busy.compareAndSet(true, false);
            }
            // A request that came in while busy is replayed once the current round is done.
            if (this.pending.compareAndSet(true, false)) {
                // The replay is skipped if a winner appeared meanwhile. Otherwise it goes through
                // the main-thread handler as MSG_FINISH with a NONE hint and a null flag. An
                // exception from the inner block propagates past this point and leaves pending
                // set.
                if (!this.started.get()) {
                    DebugLog.info(
                            this.infoTag,
                            this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                    this.handler.obtainMessage(MSG_FINISH, NONE, 0, null).sendToTarget();
                }
            }
        } finally {
            long end = System.currentTimeMillis();
            long dur = end - t0;
            if (dur > 1714356973094L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Thin wrapper over DebugLog.isFilterEnabled that isAdReady uses to skip building its
     * messages.
     */
    private boolean isLogEnabled() {
        long t0 = System.currentTimeMillis();
        boolean en = DebugLog.isFilterEnabled();
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973094L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return en;
    }

    /**
     * Static accessor for the handler's log lines; returns null until reportEvent has run.
     */
    public static String getInfoTag(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        String infoTag = adLoadManager.infoTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973094L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoTag;
    }

    /**
     * Returns the main-looper handler used by scheduleLoad and cancelScheduledLoad.
     */
    private Handler getHandler() {
        long startTime = System.currentTimeMillis();
        Handler handler = this.handler;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973093L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Static accessor for the handler's log lines; returns null until reportEvent has run.
     */
    public static String getLogPrefix(AdLoadManager adLoadManager) {
        long startTime = System.currentTimeMillis();
        String logPrefix = adLoadManager.logPrefix;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973094L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logPrefix;
    }

    @Override
    public void setAdId(String adId) {
        long t0 = System.currentTimeMillis();
        this.adId = adId;
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973093L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles a loader result at most once per unique key. The first call records the key, reports
     * the result to the loader's channel and posts MSG_REQUEST. Later calls with the same key do
     * nothing until resume or destroy clears loadedKeys. It is reached from performLoad with
     * needRetry false and from updateState.
     */
    public void addToQueue(AdLoader loader, boolean needRetry) {
        long t0 = System.currentTimeMillis();
        if (isLoaded(loader)) {
            long end = System.currentTimeMillis();
            long dur = end - t0;
            if (dur > 1714356973094L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.loadedKeys.add(loader.getUniqueKey());
        getChannelFor(loader).onLoadResult(loader, needRetry);
        int retryFlag = needRetry ? ARG_RETRY : ARG_FIRST;
        // arg1 marks a retry, arg2 carries the priority that becomes the next hint on a retry, and
        // obj is the source id used as the round's flag.
        this.handler.obtainMessage(MSG_REQUEST, retryFlag, loader.priority, loader.getSourceId()).sendToTarget();
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973094L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes every queued message, including scheduled loads and pending rounds, forgets handled
     * keys, and drops the slot list.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        this.loadedKeys.clear();
        this.loaders = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973094L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only writes a debug line; the position is not stored anywhere.
     */
    @Override
    public void setLoaderPosition(AdLoader loader, int position) {
        long t0 = System.currentTimeMillis();
        boolean finished = loader.finished;
        DebugLog.debug(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973094L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a status label for logs: an expired marker, then one of finished-successful,
     * finished-failed, finished-other, loading or idle, tested in that order.
     */
    @Override
    public String getAdId(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        String adName = (loader.isExpired()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : ""
        ) + (loader.finished
                ? (loader.success
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : (loader.isFailed()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})))
                : (loader.isLoading()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{})));
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973094L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adName;
    }

    /**
     * Starts every slot whose index lies in the inclusive range startIndex..endIndex; a window of
     * 2..4 covers indices 2, 3 and 4. Slots already loading are skipped, as are slots whose
     * channel refuses the load. Each slot that is started adds one attempt for the host's
     * placement and is marked loading before its delayed load is queued. That lets findNextLoader
     * and isAdReady treat it as started before the message fires.
     */
    public void startLoadersInRange(int startIndex, int endIndex) {
        long t0 = System.currentTimeMillis();
        for (AdSlotState c : this.loaders) {
            int idx = c.index;
            if (idx >= startIndex && idx <= endIndex) {
                if (c.loading.get()) {
                    // When logging is off, a slot that is already loading is passed over silently.
                    if (!DebugLog.isFilterEnabled()) continue;
                    String adName = this.getAdId(c.loader);
                    DebugLog.debugSplit(this.errorTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.index + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                AdChannel ch = this.getChannelFor(c.loader);
                if (!ch.canLoad(c.loader)) {
                    DebugLog.debugSplit(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.index + StringDecoder.decode(new byte[]{}, new byte[]{}) + ch.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                this.host.getAdSlot().incrementAttempts(this.host.placementId);
                c.loading.set(true);
                this.scheduleLoad(c.loader);
                DebugLog.info(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + c.index + StringDecoder.decode(new byte[]{}, new byte[]{}) + ch.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973093L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Claims busy with compareAndSet. The winner runs doLoad on a worker through ThreadUtil, so
     * the caller never blocks on window computation. A caller that loses only sets pending, and
     * the running round replays it once.
     */
    public void requestLoad(String flag, int nextHint) {
        long t0 = System.currentTimeMillis();
        if (this.busy.compareAndSet(false, true)) {
            if (DebugLog.isFilterEnabled() && !TextUtils.isEmpty(flag)) {
                String s = nextHint > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextHint + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.info(
                        this.infoTag,
                        this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                );
            }
            ThreadUtil.executeTask(() -> this.doLoad(flag, nextHint));
        } else {
            if (DebugLog.isFilterEnabled() && !TextUtils.isEmpty(flag)) {
                String s = nextHint > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextHint + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.info(
                        this.infoTag,
                        this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                );
            }
            this.pending.set(true);
        }
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973093L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parameter order is infoTag, logPrefix, errorTag. All three only affect log output.
     */
    @Override
    public void reportEvent(String infoTag, String logPrefix, String errorTag) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.errorTag = errorTag;
        this.infoTag = infoTag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973093L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the started flag, which is true after load() or once isAdReady has picked a winner.
     */
    @Override
    public boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean result = this.started.get();
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973094L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Setting started stops new doLoad rounds and makes isAdReady return true without scanning.
     */
    @Override
    public void load() {
        long start = System.currentTimeMillis();
        this.started.set(true);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973093L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long start = System.currentTimeMillis();
        this.loadedKeys.clear();
        this.handler.removeCallbacksAndMessages(null);
        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1714356973093L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first slot, in list order, that is either not loading or loading but unfinished.
     * Finished slots are passed over, except that a positive hint ends the scan with null at the
     * first finished slot whose index exceeds it. With finished slots 1 and 2, an idle slot 3 and
     * hint 1, slot 1 passes (1 is not above 1), slot 2 stops the scan, and the result is null.
     */
    public AdSlotState findNextLoader(int hint) {
        long startTime = System.currentTimeMillis();
        AdSlotState result = null;
        for (AdSlotState loaderItem : this.loaders) {
            if (!loaderItem.loading.get()) {
                result = loaderItem;
                break;
            }

            if (!loaderItem.loader.finished) {
                result = loaderItem;
                break;
            }

            if (hint > 0 && loaderItem.index > hint) {
                DebugLog.info(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973094L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns an inclusive [start, end] pair of slot indices, or null when findNextLoader finds
     * nothing. A ready index of 0 is not above 0, so it takes the offset branch like NONE.
     */
    @WorkerThread
    public int[] computeWindow() {
        long startTime = System.currentTimeMillis();
        int[] loadIndexes = new int[2];
        int sourceLevel = this.findReadyLevel();
        AdSlotState nextLoader = this.findNextLoader(sourceLevel);
        if (nextLoader == null) {
            if (DebugLog.isFilterEnabled()) {
                // When nothing is ready, the log reports the last slot's index; otherwise it
                // reports the ready index.
                int lastIndex = sourceLevel == NONE ? this.loaders.get(this.loaders.size() - 1).index : sourceLevel;
                String logMsg = sourceLevel > 0
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + lastIndex + StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.warn(
                        this.infoTag,
                        this.logPrefix + logMsg + StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973093L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // With a ready slot at index L, the window runs from the next slot's index up to L, so no
        // slot ranked after the ready ad is started. With ready slot 1 and idle slot 2, the pair
        // is [2, 1], and startLoadersInRange starts nothing.
        if (sourceLevel > 0) {
            loadIndexes[0] = nextLoader.index;
            loadIndexes[1] = sourceLevel;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973093L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadIndexes;
        }
        int nextIndex = nextLoader.index;
        AdConfigResponse2 config = AdCacheStore.loadSourceConfig();
        // Without a ready slot, the window spans the configured sourceIndex beyond the next slot,
        // or 3 when no config is stored.
        int offset = config != null ? config.sourceIndex : 3;
        int endIndex = nextIndex + offset;
        AdSlotState lastLoader = this.loaders.get(this.loaders.size() - 1);
        int maxIndex = lastLoader.index;
        // Capped at the last slot's index. For a next index of 2, an offset of 3 and a last index
        // of 4, the window is [2, 4].
        int actualEnd = Math.min(maxIndex, endIndex);
        if (DebugLog.isFilterEnabled()) {
            DebugLog.debugSplit(
                    this.infoTag,
                    this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            nextLoader.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            nextLoader.loader.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            nextIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            offset + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            nextIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            actualEnd + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        loadIndexes[0] = nextIndex;
        loadIndexes[1] = actualEnd;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973093L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loadIndexes;
    }

    /**
     * Membership test on loadedKeys by the loader's unique key.
     */
    public boolean isLoaded(AdLoader loader) {
        long t0 = System.currentTimeMillis();
        boolean contains = this.loadedKeys.contains(loader.getUniqueKey());
        long end = System.currentTimeMillis();
        long dur = end - t0;
        if (dur > 1714356973094L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it are seen by every scan
     * here.
     */
    @Override
    public void setAdList(List<AdSlotState> loaderList) {
        long startTime = System.currentTimeMillis();
        this.loaders = loaderList;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973093L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a round with no flag and the NONE hint.
     */
    @Override
    public void execute() {
        long startTime = System.currentTimeMillis();
        this.requestLoad(null, NONE);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973093L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the winning slot and returns whether one was found in this call. It returns true at
     * once when the list is null or empty or a winner already exists.
     */
    @Override
    public boolean isAdReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String loaderAdId = loader != null ? loader.getSourceId() : "";
        if (this.isLogEnabled()) {
            String logMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAdId + StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.debugSplit(this.errorTag, logMessage);
        }

        // The scan rule is: a loading, finished, successful slot wins; a loading, finished, failed
        // slot is skipped; an unfinished or idle slot sets pendingSeen. After that only slots
        // sharing that index are checked. So idx 1 failed, idx 2 loading, idx 2 successful picks
        // the third slot, while idx 1 loading, idx 2 successful stops at idx 2 and returns false.
        if (this.loaders != null && this.loaders.size() != 0 && !this.started.get()) {
            AdSlotState targetLoader = null;
            // Set once a slot that has not finished yet is passed; from then on only slots of the same index are checked.
            boolean pendingSeen = false;
            int lastProcessedIndex = 0;
            Iterator<AdSlotState> iterator = this.loaders.iterator();
            while (iterator.hasNext()) {
                AdSlotState currentLoader = iterator.next();
                int currentIndex = currentLoader.index;
                if (pendingSeen) {
                    if (this.isLogEnabled()) {
                        String indexMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastProcessedIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
                        DebugLog.debugSplit(this.errorTag, indexMessage);
                    }

                    if (lastProcessedIndex != currentIndex) {
                        if (this.isLogEnabled()) {
                            String breakMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastProcessedIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
                            DebugLog.debugSplit(this.errorTag, breakMessage);
                        }

                        break;
                    }
                }

                if (currentLoader.loading.get()) {
                    if (!currentLoader.loader.finished) {
                        if (this.isLogEnabled()) {
                            String loadingMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
                            DebugLog.debugSplit(this.errorTag, loadingMessage);
                        }
                    } else if (currentLoader.loader.success) {
                        if (this.isLogEnabled()) {
                            String adName = this.getAdId(currentLoader.loader);
                            String completeMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName + StringDecoder.decode(new byte[]{}, new byte[]{});
                            DebugLog.debugSplit(this.errorTag, completeMessage);
                        }

                        targetLoader = currentLoader;
                        break;
                    } else {
                        if (this.isLogEnabled()) {
                            String adName = this.getAdId(currentLoader.loader);
                            String errorMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + adName;
                            DebugLog.debugSplit(this.errorTag, errorMessage);
                        }
                        // A failed slot updates lastProcessedIndex but does not set pendingSeen,
                        // so failures never block later slots.
                        lastProcessedIndex = currentIndex;
                        continue;
                    }
                } else if (this.isLogEnabled()) {
                    String notLoadingMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentIndex + StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.debugSplit(this.errorTag, notLoadingMessage);
                }

                lastProcessedIndex = currentIndex;
                pendingSeen = true;
            }

            if (targetLoader != null) {
                AdLoader loaderObj = targetLoader.loader;
                // Marking started here stops further rounds. Each loader on the host's chain that
                // is no longer loading is then passed to logDetach with true.
                this.started.set(true);
                String readyMessage = this.logPrefix + this.adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderObj.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderObj.priority + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderObj.getSourceInfo() + StringDecoder.decode(new byte[]{}, new byte[]{});
                DebugLog.debugSplit(this.infoTag, readyMessage);

                AdLoader queueHead = this.host.head;
                while (queueHead != null) {
                    // The next link is read before logDetach runs on the current node.
                    AdLoader nextLoader = queueHead.getNext();
                    if (!queueHead.isLoading()) {
                        this.host.logDetach(queueHead, true);
                        if (this.isLogEnabled()) {
                            String freeMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + queueHead.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + queueHead.priority + StringDecoder.decode(new byte[]{}, new byte[]{});
                            DebugLog.debugSplit(this.errorTag, freeMessage);
                        }
                    }
                    queueHead = nextLoader;
                }
            }

            // True only when this call chose a winner.
            boolean hasTarget = targetLoader != null;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973093L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hasTarget;
        } else {
            // This branch covers a null or empty list or an already chosen winner, and returns
            // true in every case.
            if (this.isLogEnabled()) {
                String stateMessage = this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderAdId + StringDecoder.decode(new byte[]{}, new byte[]{});

                DebugLog.debugSplit(this.errorTag, stateMessage);
            }

            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973093L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Passes results through addToQueue, so a repeated result for the same unique key is ignored.
     */
    @Override
    public void updateState(AdLoader loader, boolean needRetry) {
        long startTime = System.currentTimeMillis();
        this.addToQueue(loader, needRetry);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973094L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when adLoader1 ranks ahead: higher priority wins, and on equal priority the
     * loader found later in the list wins.
     */
    @Override
    public boolean isSameAd(AdLoader adLoader1, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (adLoader1.priority == adLoader2.priority) {
            // Positions are 1-based, and 0 means the loader was not found. With equal priorities,
            // adLoader1 at position 4 and adLoader2 at position 2 gives true.
            int i = 0;
            int pos = 0;
            int pos2 = pos;

            for (AdSlotState loader : this.loaders) {
                ++i;
                if (loader.loader == adLoader1) {
                    pos = i;
                } else if (loader.loader == adLoader2) {
                    pos2 = i;
                }

                // Stops once both loaders have been found; otherwise the whole list is walked.
                if (pos > 0 && pos2 > 0) {
                    break;
                }
            }

            result = pos > pos2;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973094L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        } else {
            result = adLoader1.priority > adLoader2.priority;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1714356973094L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Called when a result arrives after a winner exists. It calls host.ensureLoaded only while
     * host.isLoading() is true.
     */
    public void releaseIfIdle() {
        long startTime = System.currentTimeMillis();
        if (this.host.isLoading()) {
            DebugLog.debugSplit(this.infoTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.host.ensureLoaded();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973094L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the loader's delayed load if it has not fired yet, then re-runs winner selection
     * with the updated slot states.
     */
    @Override
    public void setLoadState(AdLoader loader, boolean loaded) {
        long startTime = System.currentTimeMillis();
        this.cancelScheduledLoad(loader);
        this.isAdReady(loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973094L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the loader's channel through the selector.
     */
    public AdChannel getChannelFor(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdChannel result = this.selector.getCache(loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1714356973093L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
