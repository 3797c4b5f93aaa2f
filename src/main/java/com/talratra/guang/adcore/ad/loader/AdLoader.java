/*
 * Models one ad source of a position as a loader node that holds the ids and price taken from one
 * PositionConfigItem, a load status, many public result flags, links to a next and a previous
 * loader, a waterfall owner and a load controller. A load runs begin, loadAd and one delegating
 * step after another down to startBidding, and a show runs showAd down to bindActivity and
 * markShown; a subclass overrides the step it needs, and unoverridden a load fails while a show
 * only marks shown. Results go through notifyLoaded, notifyLoadFailed and loadNext, which set the
 * status and flags and call the wrapped listener; copy clones a loader and rebind moves it to
 * another controller and listener.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdBaseController;
import unnamed.AdListener;
import unnamed.AdPositionStrategy;
import unnamed.AdLoadController2;
import unnamed.AdWaterfall;
import unnamed.BaseAdDispatcher;
import unnamed.BaseAdPresenter;
import unnamed.Catalog;
import unnamed.CompositeAdListener;
import unnamed.NativeAdHolder;
import unnamed.PlaceLookup;
import unnamed.StatRecord;
import unnamed.TaskEventHandler;
import unnamed.TextHolder2;
import unnamed.TextViewHolder;
import unnamed.ViewState;

/**
 * One ad source of a position: the loader the ad framework chains into waterfalls, caches and bids.
 * Subclasses load and show the ad of one SDK; this class holds the slot, its state and its links.
 */
public abstract class AdLoader implements Cloneable {
    /**
     * The status values are 0, 1, 2, 5 and 6; getStatus, getState and getLoadState return the raw
     * int, and setState may store any int.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_LOADED = 5;
    public static final int STATUS_SHOWN = 6;
    /**
     * Shared by every loader, so each new instance gets a distinct loaderId counting from 1, even
     * when created on several threads.
     */
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    /**
     * Read through getCacheExpireMinutes, which a subclass may override; isExpired turns 30
     * minutes into 1,800,000 ms.
     */
    private static final int DEFAULT_CACHE_EXPIRE_MINUTES = 30;

    protected Context context;
    public Context appContext;
    protected AdBaseController adController;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected AdListener adListener;
    /**
     * Holds the same wrapper object as adListener after the constructor and after rebind; the
     * result methods call through adListener.
     */
    protected AdListener listener;
    protected ViewState viewState;
    protected String positionId;
    protected String placementId;
    protected String codeId;
    protected String posId;
    protected String slotId;
    protected String unitId;
    protected String adName;
    protected String sourceId;
    public String logTag;
    protected String tag;
    protected int bidType;
    /**
     * volatile so that a status set on an SDK callback thread is seen by other threads.
     */
    protected volatile int loadStatus = STATUS_IDLE;
    protected boolean closed;
    protected String statusMessage;
    protected int statusCode;
    protected Object adObject;

    /**
     * Public flags written by the mark methods below: markLoaded and markLoadFailed set different
     * subsets, and reset clears only loadStatus, processed, finished, success, isFailed,
     * isAvailable, loadSuccess and failReason.
     */
    public volatile boolean processed;
    public volatile boolean chained;
    public volatile boolean available = true;
    public volatile boolean bypassable;
    public volatile boolean valid = true;
    public volatile boolean active = true;
    /**
     * Not read by isAvailable(), which checks only the status and expiry; markLoaded sets this
     * field, and markLoadFailed, markShowFailed and reset clear it.
     */
    public volatile boolean isAvailable;
    public volatile boolean isFailed;
    public volatile boolean loadSuccess;
    public volatile boolean biddingFlag;
    public volatile boolean finished;
    public volatile boolean success;
    public volatile boolean ecpmAvailable;
    public volatile boolean isSuccess;
    public volatile boolean isFinished;
    public volatile boolean loadSucceeded;
    public volatile boolean preloadDone;
    public volatile boolean preloadSucceeded;
    public volatile boolean filled;
    public volatile boolean failureReported;
    public volatile boolean discarded;
    public Double bidPrice;
    public BaseAdPresenter<?> nativeAdData;
    public String sourceName;
    public String sourceTag;
    /**
     * Starts at the item's priorityS; setPriority changes rankIndex, not this.
     */
    public int priority;
    public int adIndex;
    public int rankIndex;

    /**
     * Assigned once per instance; a clone keeps the value, so a copy has the same id as its
     * original.
     */
    private final int loaderId = SEQUENCE.incrementAndGet();
    /**
     * Starts from the item's getEcpmPrice; setEcpm and its aliases replace it, a null becoming 0.
     */
    private double ecpm;
    private AdLoader next;
    private AdLoader prev;
    private AdWaterfall owner;
    private AdLoadController2 loadController;
    public String positionKey;
    private TextHolder2 adParams;
    private long timeout;
    private int aimCount;
    private boolean ecpmLimited;
    private boolean bidModeAvailable = true;
    /**
     * Time in ms of the latest markLoaded, or of prepareForCache while still 0; a value of 0 makes
     * isExpired ignore age.
     */
    private long cacheTime;
    private boolean fromCache;
    private boolean preloaded;
    public boolean loading;
    private boolean shared;
    private boolean pooled;
    private boolean cached;
    private boolean used;
    private boolean recycled;
    public boolean shown;
    private boolean clicked;
    private boolean expired;
    /**
     * Raised by each begin and returned by getLoadCount and getVersion.
     */
    private int loadCount;
    private String failReason;
    private AdLoader winner;
    private AdLoader competitor;
    /**
     * registerObserver skips an observer already equal to one in the list.
     */
    private final List<Observer> observers = new ArrayList<>();
    private final Statistics statistics = new Statistics();
    private final StatRecord statRecord = new StatRecord();
    public AdPositionStrategy strategy;
    private PlaceLookup.Place place;
    private Catalog.Measurement measurement;

    /**
     * Every id field takes the item's ad id; a null item leaves the ids, name and source null and
     * the bid type, priority and price at 0.
     */
    public AdLoader(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem slotConfig,
                    AdListener adListener, ViewState inlayBase, String operation) {
        this.context = context;
        // The application context outlives an activity passed in; a null context leaves both
        // fields null.
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.adController = adController;
        this.positionConfigItem = slotConfig;
        // the subclasses report their load to this listener alone: it marks the loader loaded, as AdLoaderBase reads
        this.adListener = wrapListener(adListener);
        this.listener = this.adListener;
        this.viewState = inlayBase;
        this.positionId = operation;
        String adId = slotConfig != null ? slotConfig.getAdId() : null;
        this.placementId = adId;
        this.codeId = adId;
        this.posId = adId;
        this.slotId = adId;
        this.unitId = adId;
        this.adName = slotConfig != null ? slotConfig.getAdName() : null;
        this.sourceId = slotConfig != null ? slotConfig.getAdPlatform() : null;
        this.bidType = slotConfig != null ? slotConfig.getBidStrategyType() : 0;
        this.priority = slotConfig != null ? slotConfig.getPriorityS() : 0;
        this.ecpm = slotConfig != null ? slotConfig.getEcpmPrice() : 0;
        // An item with no third-party eCPM gives 0, so ecpmAvailable starts false.
        this.ecpmAvailable = ecpm > 0;
        // Without a controller the source name falls back to the item's platform; this field is
        // fixed here, while getSourceName asks again on each call.
        this.sourceName = adController != null ? adController.fetchChannelName() : sourceId;
        this.logTag = getClass().getSimpleName();
        this.tag = logTag;
    }

    // ---- the ad of the subclass: load, show, destroy ----

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    /**
     * The status, count and start time are set before loadAd, because a subclass may report its
     * result inside loadAd itself, and that result must replace STATUS_LOADING rather than be
     * replaced by it.
     */
    public void begin() {
        loadStatus = STATUS_LOADING;
        loadCount++;
        statistics.setStartTime(System.currentTimeMillis());
        loadAd();
    }

    public void prepare() {
        begin();
    }

    /**
     * Clears the shown state so a loader already shown can load again; the other result flags keep
     * their values until the new result sets them.
     */
    public void refresh() {
        loadStatus = STATUS_IDLE;
        shown = false;
        begin();
    }

    /**
     * Each load step only calls the next; a subclass overrides the step it needs, and the steps it
     * leaves alone keep passing down to startBidding.
     */
    public void loadAd() {
        startLoad();
    }

    public void startLoad() {
        load();
    }

    public void load() {
        requestAd();
    }

    public void requestAd() {
        requestFeedAd();
    }

    public void requestFeedAd() {
        requestBid();
    }

    public void requestBid() {
        startBidding();
    }

    /**
     * The end of the base load chain: with no ad of its own the load fails at once, the reason
     * being the class's simple name, and the listener gets onAdFailed with it.
     */
    public void startBidding() {
        reportLoadFailure(getClass().getSimpleName());
        notifyLoadFailed();
    }

    /**
     * Each show step only calls the next, down to bindActivity.
     */
    public void showAd(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        showInContainer(activity);
    }

    /**
     * The container id is dropped, and the call re-enters the chain at showAd.
     */
    public void show(Activity activity, int containerId) {
        showAd(activity);
    }

    public void showInContainer(Activity activity) {
        addBannerToContainer(activity);
    }

    public void addBannerToContainer(Activity activity) {
        attachActivity(activity);
    }

    public void attachActivity(Activity activity) {
        attachAdView(activity);
    }

    public void attachAdView(Activity activity) {
        attachDrawView(activity);
    }

    public void attachDrawView(Activity activity) {
        attachFeedView(activity);
    }

    public void attachFeedView(Activity activity) {
        bindActivity(activity);
    }

    /**
     * The end of the base show chain: unoverridden, showing only marks the loader shown and tells
     * the listener.
     */
    public void bindActivity(Activity activity) {
        markShown();
    }

    public void destroy() {
        destroyAd();
    }

    public void destroyAd() {
        destroyBanner();
    }

    /**
     * Drops the ad object and sets the status back to idle; the flags set by markLoaded stay, but
     * canShow3 reads the status, so the loader no longer counts as available.
     */
    public void destroyBanner() {
        adObject = null;
        loadStatus = STATUS_IDLE;
    }

    /**
     * Only this loader's own links are cleared, so a neighbour whose next or prev points here
     * keeps pointing here.
     */
    public void release() {
        next = null;
        prev = null;
        owner = null;
        destroy();
    }

    /**
     * Only a loading status goes back to idle, so a loaded or failed result stays; active false
     * makes isLoadable false and isFallback true.
     */
    public void cancel() {
        active = false;
        if (loadStatus == STATUS_LOADING) loadStatus = STATUS_IDLE;
    }

    /**
     * Leaves loadSucceeded, isSuccess, isFinished, filled, available and active as they were.
     */
    public void reset() {
        loadStatus = STATUS_IDLE;
        processed = false;
        finished = false;
        success = false;
        isFailed = false;
        isAvailable = false;
        loadSuccess = false;
        failReason = null;
    }

    public void resume() {
        resumeAd();
    }

    public void resumeAd() {
    }

    public void onResume(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    /**
     * The loader destroys its ad for any activity passed in, without comparing it to its own
     * context.
     */
    public void onActivityDestroyed(Activity activity) {
        destroy();
    }

    public void updateState(String msg) {
        statusMessage = msg;
    }

    // ---- results of a load, reported by subclasses ----

    public void notifyLoaded() {
        // Through the wrapped listener, markLoaded runs here and again in onAdLoaded, setting the
        // same flags and times twice.
        markLoaded();
        if (adListener != null) adListener.onAdLoaded();
    }

    public void markLoaded() {
        loadStatus = STATUS_LOADED;
        finished = true;
        success = true;
        loadSuccess = true;
        loadSucceeded = true;
        isSuccess = true;
        isFinished = true;
        filled = true;
        isAvailable = true;
        statistics.setLoadedTime(System.currentTimeMillis());
        // cacheTime restarts at each load, so expiry counts from the latest fill.
        cacheTime = System.currentTimeMillis();
    }

    /**
     * Sets available false, which markLoaded never sets back; it records the finish time but
     * leaves the loaded time as it was.
     */
    public void markLoadFailed() {
        loadStatus = STATUS_FAILED;
        finished = true;
        success = false;
        isFailed = true;
        isFinished = true;
        isSuccess = false;
        loadSucceeded = false;
        isAvailable = false;
        available = false;
        statistics.setFinishTime(System.currentTimeMillis());
    }

    public void notifyLoadFailed() {
        markLoadFailed();
        // failReason is null here when no reason was reported since the last reset.
        if (adListener != null) adListener.onAdFailed(failReason);
    }

    /**
     * The reason is stored first because notifyLoadFailed hands failReason to the listener.
     */
    public void notifyLoadFailed(String message) {
        reportLoadFailure(message);
        notifyLoadFailed();
    }

    public void reportLoadFailure(String message) {
        failReason = message;
    }

    public void reportLoadFailure(int code, String message) {
        statusCode = code;
        reportLoadFailure(message);
    }

    public void reportError(String message) {
        reportLoadFailure(message);
    }

    public void recordError(String message) {
        reportLoadFailure(message);
    }

    public void reportEvent(String event) {
        statusMessage = event;
    }

    public void setFailReason(String reason) {
        failReason = reason;
    }

    /**
     * Clears only the isAvailable field; the status stays, so isAvailable() can still return true
     * afterwards.
     */
    public void markShowFailed(String reason) {
        failReason = reason;
        isAvailable = false;
    }

    /** The failed loader hands the load on to the next one of its chain. */
    public void loadNext() {
        markLoadFailed();
        // The next loader's begin restarts the whole load chain there; at the chain's end the
        // listener gets this loader's reason. With A linked to B, A failing starts B, and B
        // failing with no next reports B's reason.
        if (next != null) next.begin();
        else if (adListener != null) adListener.onAdFailed(failReason);
    }

    public void markShown() {
        shown = true;
        loadStatus = STATUS_SHOWN;
        if (adListener != null) adListener.onAdShown();
    }

    public void sendNoticeUrls() {
    }

    // ---- bidding ----

    public boolean isBidding() {
        // True once setBidModeAvailable has set the flag, or whenever the bid type is 5.
        return biddingFlag || isBiddingType();
    }

    public boolean isBiddingType() {
        return isServerBidding();
    }

    public boolean isServerBidding() {
        // bidType comes from the item's bid strategy type and no method here changes it after
        // construction.
        return bidType == 5;
    }

    public boolean isBiddingMode() {
        return isBidding();
    }

    public boolean supportsBidding() {
        return isBiddingSupported();
    }

    public boolean isBiddingSupported() {
        return isBidSupported();
    }

    /**
     * False in the base class, so every bid-support query above and below it is false unless a
     * subclass overrides one of them.
     */
    public boolean isBidSupported() {
        return false;
    }

    public boolean isBidModeSupported() {
        return supportsBidding();
    }

    /**
     * biddingFlag needs both the argument and bid support; in the base class it always ends false.
     */
    public void setBidModeAvailable(boolean available) {
        bidModeAvailable = available;
        biddingFlag = available && isBidModeSupported();
    }

    public boolean isBidEnabled() {
        return bidModeAvailable && isBiddingEnabled();
    }

    public boolean isBiddingEnabled() {
        return isBiddingEnabled2();
    }

    public boolean isBiddingEnabled2() {
        return checkBidAvailable();
    }

    public boolean checkBidAvailable() {
        return supportsBidding();
    }

    /**
     * Needs a bidding loader that has finished with a positive price: a finished bidding loader at
     * 0 eCPM has no bid result.
     */
    public boolean hasBidResult() {
        return isBidding() && finished && ecpm > 0;
    }

    public void onBiddingSuccess(AdLoader upperLoader) {
    }

    /**
     * A bid loss passes through several delegating methods to reportBiddingFailure, empty here, so
     * a subclass can hook in at any step.
     */
    public void onBiddingFail(AdLoader loader) {
        notifyBiddingFail(loader);
    }

    public void notifyBiddingFail(AdLoader loader) {
        onBidFailed(loader);
    }

    public void onBidFailed(AdLoader loader) {
        reportBidFailure(loader);
    }

    public void reportBidFailure(AdLoader loader) {
        reportBiddingFail(loader);
    }

    public void reportBiddingFail(AdLoader loader) {
        reportBiddingFailure(loader);
    }

    public void reportBiddingFailure(AdLoader loader) {
    }

    public void onLoaderStart(AdLoader loader) {
    }

    public void onLoaderReady(AdLoader loader) {
    }

    public int getBidType() {
        return bidType;
    }

    // ---- availability ----

    public boolean isAvailable() {
        return isAdAvailable();
    }

    public boolean isAdAvailable() {
        return isAdValid();
    }

    public boolean isAdValid() {
        return isValid();
    }

    public boolean isValid() {
        return isReady();
    }

    public boolean isReady() {
        return canShow();
    }

    public boolean canShow() {
        return canShow2();
    }

    public boolean canShow2() {
        return canShow3();
    }

    /**
     * The single test behind isAvailable and its aliases: the status must be exactly STATUS_LOADED
     * and the loader not expired, so a shown loader, a destroyed one or one older than the expiry
     * is not available.
     */
    public boolean canShow3() {
        return loadStatus == STATUS_LOADED && !isExpired();
    }

    /**
     * Also false when shown is still set while the status says loaded, as after
     * setState(STATUS_LOADED) on a loader already shown.
     */
    public boolean isReadyToShow() {
        return isAvailable() && !shown;
    }

    public boolean isCacheReady() {
        return isAvailable();
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isEnabled() {
        return active;
    }

    public boolean isSplashShowable() {
        return isAvailable();
    }

    public boolean hasActivity() {
        return context instanceof Activity;
    }

    public boolean isRewardShown() {
        return shown;
    }

    public boolean isSupportPreload() {
        return isCacheable();
    }

    public boolean isCacheable() {
        return isCacheEnabled();
    }

    public boolean isCacheEnabled() {
        return true;
    }

    /**
     * A loaded or failed loader can load again as long as it is active; only one already loading
     * is refused.
     */
    public boolean isLoadable() {
        return active && loadStatus != STATUS_LOADING;
    }

    public int getStatus() {
        return loadStatus;
    }

    public int getState() {
        return loadStatus;
    }

    public boolean isLoading() {
        return loadStatus == STATUS_LOADING;
    }

    public boolean isLoaded() {
        // Counts a shown loader as loaded too, unlike isAvailable.
        return loadStatus == STATUS_LOADED || loadStatus == STATUS_SHOWN;
    }

    public boolean hasLoaded() {
        return isLoaded();
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean hasFinished() {
        return finished;
    }

    public boolean isFailed() {
        return loadStatus == STATUS_FAILED;
    }

    public boolean isLoadFailed() {
        return isFailed();
    }

    public boolean isFailedLoad() {
        return isFailed();
    }

    /**
     * True for a finished loader with no next; a finished loader that has a next is not exhausted.
     */
    public boolean isExhausted() {
        return finished && next == null;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean hasClicked() {
        return clicked;
    }


    public boolean isHidden() {
        return closed;
    }

    public boolean isFallback() {
        return !active;
    }

    public boolean isInvalid() {
        return isExpired() || isFailed();
    }

    public int getLoadCount() {
        return loadCount;
    }

    // ---- cache ----

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public int getCacheExpireMinutes() {
        return DEFAULT_CACHE_EXPIRE_MINUTES;
    }

    /**
     * && binds before ||, so the age test applies only when the flag is false: with the default 30
     * minutes, a loader loaded at time t expires once now is past t + 1,800,000 ms.
     */
    public boolean isExpired() {
        return expired || cacheTime != 0
                && System.currentTimeMillis() - cacheTime > getCacheExpireMinutes() * 60_000L;
    }

    /**
     * An existing cacheTime is kept, so the expiry still counts from the load rather than from
     * entering the cache.
     */
    public void prepareForCache() {
        fromCache = true;
        if (cacheTime == 0) cacheTime = System.currentTimeMillis();
    }

    public void markCached() {
        cached = true;
        prepareForCache();
    }

    public void onPooled() {
        pooled = true;
        prepareForCache();
    }

    /**
     * No method of this class clears the expired flag, so the loader stays unavailable even after
     * a later load.
     */
    public void removeFromCache() {
        cached = false;
        pooled = false;
        expired = true;
    }

    /**
     * Gives for example "true/false" for a cached loader that has not expired.
     */
    public String checkCache() {
        return cached + "/" + isExpired();
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isPreloaded() {
        return preloaded;
    }


    public boolean isShared() {
        return shared;
    }


    public boolean isSharedCached() {
        return shared && cached;
    }

    public boolean isPooled() {
        return pooled;
    }

    public boolean isCached() {
        return cached;
    }

    // ---- the loader as a candidate of the caches (AdSourceSettings) ----

    public double getRate() {
        // These read the loader as a cache candidate: rate is the eCPM, label the source name, tag
        // the position id, the three modes the shared, preloaded and pooled flags, and slot the
        // position type.
        return getEcpm();
    }

    public String getLabel() {
        return getSourceName();
    }

    public String getTag() {
        return getPositionId();
    }

    public boolean isModeOne() {
        return isShared();
    }

    public boolean isModeTwo() {
        return isPreloaded();
    }

    public boolean isModeThree() {
        return isPooled();
    }

    public int getSlot() {
        return getPositionType();
    }

    public void markUsed() {
        used = true;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public boolean isRecycled() {
        return recycled;
    }


    // ---- the chain ----

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    /**
     * Puts this loader after target, replacing target's next without relinking the old next; a
     * null target leaves both unchanged.
     */
    public void attachTo(AdLoader target) {
        if (target != null) {
            target.next = this;
            this.prev = target;
        }
    }

    /** The first loaded loader from this one on along the chain. */
    public AdLoader getReadyLoader() {
        // Starts at this loader, so loaders before it in the chain are never checked.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isAvailable()) return loader;
        }
        return null;
    }

    public AdLoader getResultLoader() {
        return getReadyLoader();
    }

    public AdWaterfall getOwner() {
        return owner;
    }

    public void setOwner(AdWaterfall owner) {
        this.owner = owner;
    }

    public void setDispatcher(BaseAdDispatcher dispatcher) {
        // A dispatcher is stored as the waterfall owner, so getOwner and getWaterfall return it.
        this.owner = dispatcher;
    }

    /**
     * Sets both adIndex and rankIndex; a later setPriority changes rankIndex alone.
     */
    public void setIndex(int index) {
        this.adIndex = index;
        this.rankIndex = index;
    }

    public int getLoadIndex() {
        return adIndex;
    }

    public int getSlotIndex() {
        return adIndex;
    }

    public int getPriorityIndex() {
        return adIndex;
    }

    public int getSequence() {
        return loaderId;
    }

    public int getOrder() {
        return priority;
    }

    public int getPriority() {
        return priority;
    }

    public int getPriorityValue() {
        return priority;
    }

    public int getPrimaryRank() {
        return priority;
    }

    public int getSecondaryRank() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    public int getWeight() {
        return getSecondaryRank();
    }

    public boolean isPriorityFixed() {
        return !isBidding();
    }

    /**
     * Preset means a configured priorityS above 0; pinned adds that the loader does not bid.
     */
    public boolean isPriorityPreset() {
        return positionConfigItem != null && positionConfigItem.getPriorityS() > 0;
    }

    public boolean isPriorityPinned() {
        return isPriorityPreset() && !isBidding();
    }

    // ---- the controller ----

    public void setAdLoadController(AdLoadController2 loadController, String positionKey) {
        this.loadController = loadController;
        this.positionKey = positionKey;
    }

    public AdLoadController2 getController() {
        return loadController;
    }

    public AdLoadController2 getLoadController() {
        return loadController;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }


    public void setAdParams(TextHolder2 adParams) {
        this.adParams = adParams;
    }

    public TextHolder2 getTextHolder() {
        return adParams;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }


    public void setAimCount(int aimCount) {
        this.aimCount = aimCount;
    }


    public void setEcpmLimited(boolean ecpmLimited) {
        this.ecpmLimited = ecpmLimited;
    }


    // ---- the source and the slot ----

    public AdBaseController getAdSource() {
        return adController;
    }

    public AdBaseController getAdapter() {
        return adController;
    }

    public AdBaseController getAdController() {
        return adController;
    }

    public AdBaseController getSource() {
        return adController;
    }

    public AdBaseController getSourceInfo() {
        return adController;
    }

    public AdBaseController getPlatformInfo() {
        return adController;
    }

    /**
     * Null unless the loader bids, so callers can tell bidding sources apart.
     */
    public AdBaseController getBidSource() {
        return isBidding() ? adController : null;
    }

    public AdBaseController getBaseController() {
        return adController;
    }

    public AdBaseController getSourceConfig() {
        return adController;
    }

    public PositionConfigBean.PositionConfigItem getAdConfig() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getPositionItem() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfigItem;
    }

    public ViewState getViewState() {
        return viewState;
    }


    public Object getAdObject() {
        return adObject;
    }


    /**
     * Asks the controller on each call, unlike the sourceName field set once at construction.
     */
    public String getSourceName() {
        return adController != null ? adController.fetchChannelName() : sourceId;
    }

    public String getNetworkName() {
        return getSourceName();
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getSourceKey() {
        return sourceId;
    }

    /**
     * The ordinal of the source type enum, so the number shifts if the enum's constants are
     * reordered; the base class gives the ordinal of OTHER.
     */
    public int getSourceCode() {
        return getAdSourceType().ordinal();
    }

    public String getAdPlatform() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public String getAdId() {
        return codeId;
    }

    public String getAdUnitId() {
        return codeId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getPosId() {
        return posId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdPositionId() {
        return positionId;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public int getAdPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public int getPositionType() {
        return getAdPositionType();
    }

    public int getPosType() {
        return getAdPositionType();
    }

    public boolean isExpress() {
        return positionConfigItem != null && positionConfigItem.getAdStyle() != 0;
    }

    public boolean isDraw() {
        // Needs a FEED source with a nonzero ad style; the base class reports OTHER, so this is
        // false unless a subclass changes the source type.
        return getAdSourceType() == AdSourceType.FEED && isExpress();
    }

    public String getUserId() {
        return positionConfigItem != null ? positionConfigItem.getAdProductID() : null;
    }

    public String getLoaderId() {
        return String.valueOf(loaderId);
    }

    public String getId() {
        return String.valueOf(loaderId);
    }

    public String getInstanceKey() {
        return String.valueOf(loaderId);
    }

    public String getUniqueKey() {
        // For platform "p", ad id "42", position "pos" and loader id 7: the key is "p_42", the
        // unique key "p_42#7" and the cache key "pos_p_42".
        return getKey() + "#" + loaderId;
    }

    public String getKey() {
        return getSourceId() + "_" + getAdId();
    }

    public String getLoaderKey() {
        return getKey();
    }

    public String getCacheKey() {
        return positionId + "_" + getKey();
    }

    public String getReportKey() {
        return getKey();
    }

    public String getLogKey() {
        return logTag + "_" + getKey();
    }

    public String getCustomTag() {
        return positionKey;
    }

    public String getLogTag() {
        return logTag;
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getLoaderClassName() {
        return getClass().getName();
    }

    public String getSlotName() {
        return adName;
    }

    public String getDescription() {
        // Gives for example MyLoader[src,42,12.5], and getSummary adds " status=" with the raw
        // status number.
        return getLoaderName() + "[" + getSourceName() + "," + getAdId() + "," + ecpm + "]";
    }

    public String getDescription3() {
        return getDescription();
    }

    public String describe() {
        return getDescription();
    }

    public String getSummary() {
        return getDescription() + " status=" + loadStatus;
    }

    public String getLoaderInfo() {
        return getSummary();
    }

    // ---- price ----

    public double getEcpm() {
        return ecpm;
    }

    /**
     * Null is stored as 0 and ecpmAvailable follows the stored value, so setEcpm(0.0) and
     * setEcpm(null) both leave no price.
     */
    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm != null ? ecpm : 0;
        this.ecpmAvailable = this.ecpm > 0;
    }

    public void applyPrice(double price) {
        setEcpm(price);
    }

    public boolean hasEcpm() {
        return ecpmAvailable;
    }

    public double getPrice() {
        return ecpm;
    }

    public boolean hasPrice() {
        return ecpm > 0;
    }

    public double getBidPrice() {
        return ecpm;
    }

    public double getWinPrice() {
        return ecpm;
    }

    public double getScore() {
        return ecpm;
    }

    public double getEcpmThreshold() {
        return ecpm;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public StatRecord getStatRecord() {
        return statRecord;
    }

    // ---- the load as the trackers and caches see it ----

    public int getLoadState() {
        return loadStatus;
    }

    public void setState(int state) {
        loadStatus = state;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isLoadSuccess() {
        return success;
    }

    public boolean isLoadFinished() {
        return finished;
    }

    public boolean isLoadSucceeded() {
        return success;
    }

    /**
     * used is set by markUsed, lockResult and setUsed, and read by isUsable, isReserved,
     * isTrimmable and isReused.
     */
    public boolean isUsed() {
        return used;
    }

    public boolean isReusable() {
        return isUsable();
    }

    public boolean isUsable() {
        return isAvailable() && !used;
    }

    public void lockResult() {
        used = true;
    }

    public void setEnabled(boolean enabled) {
        active = enabled;
    }

    public void setPrice(double price) {
        setEcpm(price);
    }

    public double getSortEcpm() {
        return ecpm;
    }

    /**
     * The item's configured price, which setEcpm does not change, while getEcpm gives the latest
     * price set.
     */
    public double getFloorPrice() {
        return positionConfigItem != null ? positionConfigItem.getEcpmPrice() : 0;
    }

    public boolean isClientBidding() {
        return isBidding() && !isServerBidding();
    }

    public boolean isStatisticsEnabled() {
        return true;
    }

    public void setCompetitor(AdLoader competitor) {
        this.competitor = competitor;
    }

    public void setWinner(AdLoader winner) {
        this.winner = winner;
    }

    /**
     * Records the winner first, then runs the bidding-failure chain with it.
     */
    public void reportBidLoss(AdLoader winner) {
        setWinner(winner);
        onBiddingFail(winner);
    }

    /**
     * Falls back to this loader when nothing from here on is available, so the result is never
     * null.
     */
    public AdLoader resolveLoader() {
        AdLoader ready = getReadyLoader();
        return ready != null ? ready : this;
    }

    public void registerObserver(Observer observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public int getIndex() {
        return adIndex;
    }

    /** The cache's position for this loader (AdCacheManager numbers its loaders); the configured priority stays. */
    public void setPriority(int position) {
        this.rankIndex = position;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getName() {
        return getLoaderName();
    }

    public int getType() {
        return getAdType();
    }

    public int getLoaderType() {
        return getAdType();
    }

    public int getCacheMode() {
        return cached ? 1 : 0;
    }

    public long getLoadedTime() {
        return statistics.getLoadedTime();
    }

    public String getSessionId() {
        return positionKey;
    }

    public AdWaterfall getWaterfall() {
        return owner;
    }

    public void setWaterfall(AdWaterfall waterfall) {
        this.owner = waterfall;
    }

    public AdLoadController2 getAdSlot() {
        return loadController;
    }

    public AdLoadController2 getOwnerController() {
        return loadController;
    }

    /**
     * The item's position type and strategy id are overwritten only when both item and bean exist;
     * the strategy is rebuilt from the bean even without an item.
     */
    public void setPositionConfig(PositionConfigBean bean) {
        if (positionConfigItem != null && bean != null) {
            positionConfigItem.setAdPositionType(bean.getAdPositionType());
            positionConfigItem.setStgId(bean.getStgId());
        }
        if (bean != null) {
            strategy = AdPositionStrategy.fromPositionConfig(bean);
        }
    }

    /** The strategy of the position this loader was configured for. */
    public AdPositionStrategy getStrategy() {
        return strategy;
    }

    public AdPositionStrategy getPositionStrategy() {
        return strategy;
    }

    public AdLoadController2 getParentController() {
        return loadController;
    }

    /** The place (price group) and measurement the waterfall assigns to this loader. */
    public void attachPlace(PlaceLookup.Place place, Catalog.Measurement measurement) {
        // A null measurement keeps the one set before, while a null place clears the place.
        this.place = place;
        if (measurement != null) {
            this.measurement = measurement;
        }
    }

    public void bindPlace(PlaceLookup.Place place, Catalog.Measurement measurement) {
        attachPlace(place, measurement);
    }

    public Catalog.Measurement getMeasurement() {
        return measurement;
    }

    public boolean isPinned() {
        return isPriorityPinned();
    }

    public boolean isExclusive() {
        return shown;
    }

    public boolean isReserved() {
        return used;
    }

    public boolean isTrimmable() {
        return !used && !shown;
    }

    public int getKeepCount() {
        return aimCount;
    }

    public void applyClosedState() {
        closed = true;
    }

    public void applyCachedState() {
        markCached();
    }

    public void applyFlag1024State() {
        shared = true;
    }

    /**
     * Returns this same loader, marked as coming from the cache, not a new object.
     */
    public AdLoader getCacheCopy() {
        prepareForCache();
        return this;
    }

    public AdLoader getLinkedLoader() {
        return next;
    }

    public boolean shouldDestroyOnClose() {
        return !isCacheable();
    }

    public boolean isReused() {
        return fromCache && used;
    }

    public boolean needsRebind() {
        // True when the loader holds a non-activity context, such as the application context.
        return !(context instanceof Activity);
    }

    public int getLoadMode() {
        return isBidding() ? 1 : 0;
    }

    public int getVersion() {
        return loadCount;
    }

    public String getCategory() {
        return String.valueOf(getAdType());
    }

    public double getAmount() {
        return ecpm;
    }

    public String getRequestName() {
        return getLoaderName();
    }

    public String getPositionInfo() {
        return positionId + "/" + getAdId();
    }

    public String getLoadInfo() {
        return getSummary();
    }

    public String getLoadDetail() {
        return getSummary();
    }

    /** The same ad source, new for another slot of the controller. */
    public AdLoader copy(Context context, AdLoadController2 controller, ViewState viewState, String positionId,
                         TaskEventHandler listener) {
        // Unless a subclass overrides clone, this is Object's shallow copy: the copy keeps this
        // loaderId and shares the next and prev links, observers list, statistics and stat record
        // with the original. Null comes back only when clone throws CloneNotSupportedException.
        try {
            // the loaded ad of the subclass goes with it
            return ((AdLoader) clone()).rebind(context, controller, viewState, positionId, listener);
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /** This loaded ad, handed to another controller and listener. */
    public AdLoader rebind(Context context, AdLoadController2 controller, ViewState viewState, String positionId,
                           TaskEventHandler listener) {
        // The context is replaced but appContext keeps the first one, and positionKey is passed
        // back in unchanged.
        this.context = context;
        this.viewState = viewState;
        this.positionId = positionId;
        // The new listener is wrapped too, so a load reported through it marks this loader loaded.
        this.adListener = wrapListener(listener);
        this.listener = this.adListener;
        setAdLoadController(controller, positionKey);
        return this;
    }

    private AdListener wrapListener(final AdListener adListener) {
        // Null stays null. The wrapper hands the original to CompositeAdListener and, in
        // onAdLoaded, marks this loader loaded before the parent's call; onAdCompleted, onAdTick
        // and beforeAdClosed go straight to the original listener.
        return adListener == null ? null : new CompositeAdListener(adListener, null) {
            @Override
            public void onAdLoaded() {
                markLoaded();
                super.onAdLoaded();
            }

            @Override
            public void onAdCompleted() {
                adListener.onAdCompleted();
            }

            @Override
            public void onAdTick() {
                adListener.onAdTick();
            }

            @Override
            public void beforeAdClosed() {
                adListener.beforeAdClosed();
            }
        };
    }

    // ---- hooks of the subclasses ----

    public void applyAdInfo() {
    }

    public void reportDeviceInfo() {
    }

    public void reportLoadError() {
        notifyLoadFailed();
    }

    public void reportLoadError(String message) {
        reportLoadFailure(message);
        reportLoadError();
    }

    /** The extra data handed to the SDK with a reward ad, returned with the reward check. */
    public String buildExtraInfo(boolean rewarded) {
        // The keys are userId, positionId, adId and rewarded; JSONObject.put removes a key whose
        // value is null, so a loader with no user id gives no userId key. For example
        // {"userId":"u1","positionId":"pos","adId":"42","rewarded":true}.
        JSONObject extra = new JSONObject();
        try {
            extra.put("userId", getUserId());
            extra.put("positionId", positionId);
            extra.put("adId", getAdId());
            extra.put("rewarded", rewarded);
        } catch (JSONException ignored) {
        }
        return extra.toString();
    }

    public void reportRecord() {
    }

    public NativeAdHolder wrapAdView(NativeAdHolder item) {
        return item;
    }

    public NativeAdHolder wrapResult(NativeAdHolder adResult) {
        return wrapAdView(adResult);
    }

    public TextViewHolder wrapCallback(TextViewHolder holder) {
        return holder;
    }

    public String getBiddingKey() {
        return getKey();
    }

    public void finishShow() {
        markShown();
    }

    /**
     * The listener hears a show failure through onAdFailed, the same call as a failed load.
     */
    public void onShowFailed(String reason) {
        markShowFailed(reason);
        if (adListener != null) adListener.onAdFailed(reason);
    }

    public void cancelLoad() {
        cancel();
    }

    // ---- raw ad data of the subclass, for reports ----

    public Object getAdInfo() throws Throwable {
        // Each of these steps only calls the next, down to buildExtraInfo(); a subclass that
        // overrides one step answers for every step above it.
        return getExtraInfo();
    }

    public Object getExtraInfo() throws Throwable {
        return getExtraInfo2();
    }

    public Object getExtraInfo2() throws Throwable {
        return getExtraJson();
    }

    public Object getExtraJson() throws Throwable {
        return getAdInfoJson();
    }

    public Object getAdInfoJson() throws Throwable {
        return getAdJson();
    }

    public Object getAdJson() throws Throwable {
        return getBiddingData();
    }

    public Object getBiddingData() throws Throwable {
        return getBiddingPayload();
    }

    public Object getBiddingPayload() throws Throwable {
        return getMediaExtraInfo();
    }

    public Object getMediaExtraInfo() throws Throwable {
        return getMediaExtraJson();
    }

    public Object getMediaExtraJson() throws Throwable {
        return getMediaInfoJson();
    }

    public Object getMediaInfoJson() throws Throwable {
        return getNativeExtraInfo();
    }

    public Object getNativeExtraInfo() throws Throwable {
        return getRawAdJson();
    }

    public Object getRawAdJson() throws Throwable {
        return getRawInfo();
    }

    public Object getRawInfo() throws Throwable {
        return fetchRawJson();
    }

    public Object fetchRawJson() throws Throwable {
        return parseFeedJson();
    }

    public Object parseFeedJson() throws Throwable {
        return buildExtraInfo();
    }

    /**
     * Not the same as buildExtraInfo(boolean): this one returns the raw ad object, null until a
     * subclass sets it and again after destroyBanner.
     */
    public Object buildExtraInfo() throws Throwable {
        return adObject;
    }


    /** Times of one load of this loader, for the load reports. */
    public static class Statistics {
        /**
         * begin sets startTime, markLoaded sets loadedTime and markLoadFailed sets finishTime;
         * this class sets the other times and positionKey only through their setters.
         */
        private long startTime;
        private long finishTime;
        private long loadedTime;
        private long loadFinishTime;
        private long bidFinishTime;
        private long expireTime;
        private String positionKey;

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public long getLoadedTime() {
            return loadedTime;
        }

        public void setLoadedTime(long loadedTime) {
            this.loadedTime = loadedTime;
        }

        public long getLoadFinishTime() {
            return loadFinishTime;
        }

        public void setLoadFinishTime(long loadFinishTime) {
            this.loadFinishTime = loadFinishTime;
        }

        public long getBidFinishTime() {
            return bidFinishTime;
        }

        public void setBidFinishTime(long bidFinishTime) {
            this.bidFinishTime = bidFinishTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public void setPositionKey(String positionKey) {
            this.positionKey = positionKey;
        }
    }
}
