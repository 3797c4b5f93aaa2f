/*
 * Builds the load chain for one ad position from its config and returns its entry point. Bidding
 * items go into one shared tracker. Waterfall items are grouped into linked priority tiers.
 * loadAds drives the whole flow: it runs the bidding loop first so that every tier can be given
 * the tracker, then it returns the tracker with the first tier as its delegate, or else the first
 * tier alone. createLoader, fetchBidResult and createAdLoader turn each config item into a
 * configured AdLoader, or into a reason to drop that item.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

public class AdLoadHelper {

    /**
     * Chooses the callback chain that wraps a tracker, checking the flags in order: the first flag
     * wins, then the second, else the plain step. loadAds passes the auto-strategy flag first and
     * the usable-bidding flag second, so with both true the first kind is built. The tracker
     * passed in is handed to the chain's constructor.
     */
    private static AdTaskCallbacks createChain(AbstractAdLoadTracker waterfallAd, boolean belongToBidding, boolean betweenBid) {
        long startTime = System.currentTimeMillis();
        AdTaskCallbacks chain = belongToBidding ? new AdLoadHandler(waterfallAd) : betweenBid ? new BiddingController(waterfallAd) : new AdLoadStep(waterfallAd);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1714356973081L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * Reads every input from the request and its config, so positionConfig and adContext must be
     * non-null, and the source config looked up by position type must exist. The result is the
     * bidding tracker when at least one bidding loader was accepted, otherwise the first waterfall
     * tier. It is null when neither loop produced anything.
     */
    public static AdWaterfall loadAds(LoadRequest request) {
        long startTime = System.currentTimeMillis();
        String alias = request.positionKey;
        boolean autoDelivery = request.bidMode;
        Context context = request.context;
        PositionConfigBean bean = request.positionConfig;
        AdLoadController2 ecpmAccumulator = request.adContext;
        // The name passed to loaders and settings comes from the controller, while the request's
        // positionKey is used as label and position key. Both are passed on separately, so they
        // may differ.
        String pureAlias = ecpmAccumulator.getPositionKey();
        String bigAlias = request.requestId;
        TaskEventHandler listener = ecpmAccumulator.getListener();
        ViewState caller = ecpmAccumulator.getAdCallback();
        TextHolder2 params = request.adParams;
        long responseTimeout = request.timeout;
        int version = bean.getAutoStrategyType();
        boolean visible = bean.isAutoStrategy();
        boolean enabled = bean.isBidStrategy();
        // Bidding counts as usable only when bid strategy is on, the bid list is non-empty and the
        // config was not served from cache. Example: strategy on, 2 bid configs, not cached gives
        // true. The same config marked cached gives false.
        boolean not_intercepted = enabled && bean.getBidConfigs() != null && bean.getBidConfigs().size() > 0 && !bean.isConfigFromCache();
        // Warns only when bid strategy was asked for but cannot be used; the two branches separate
        // the cached-config case from the empty-bid-list case.
        if (DebugLog.isFilterEnabled() && enabled && !not_intercepted) {
            if (bean.isConfigFromCache()) {
                String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb3 = new StringBuilder();
                DebugLog.warn(str2, sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pureAlias).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            } else {
                String str3 = StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb4 = new StringBuilder();
                DebugLog.warn(str3, sb4.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(pureAlias).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
        }
        String customTitle = bean.getAutoStrategyId();
        LoaderSlotTracker strategySlot = new LoaderSlotTracker(pureAlias);

        int type = bean.getAdPositionType();
        AdConfigResponse2.PositionAdType source = ConfigManager2.getInstance().getSourceConfig(type);
        // The source's expireTime becomes each loader's aim count, while overTime becomes the
        // expire time of trackers, tiers and loader statistics.
        int aim_count = source.expireTime;
        int timeoutMs = source.overTime;
        // A null bid list is replaced by an empty one, so the bidding loop simply runs zero times.
        ArrayList<PositionConfigBean.PositionConfigItem> bidItems = bean.getBidConfigs() != null ? bean.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adItems = bean.getAdConfig();
        // When bidding is usable, the waterfall list is replaced by one empty item. The second
        // loop then runs exactly once and builds a single tier that holds no loader of its own.
        if (not_intercepted) {
            adItems = new ArrayList<>();
            adItems.add(new PositionConfigBean.PositionConfigItem());
        }
        PositionFilter filter;
        // With the setting off, no item is ever rejected here. With it on, an item for which
        // accept returns true is dropped, and the user sees a toast at the end.
        if (AdSdkSettings.isPositionFilterEnabled()) {
            filter = new AdPlatformFilter();
        } else {
            filter = null;
        }
        // One counter object is shared by every Settings2 built in both loops; it carries the
        // request's ad params and timeout.
        Settings2.Counter meta = new Settings2.Counter();
        meta.setKey(params);
        meta.setTimestamp(responseTimeout);
        // The trackers are created lazily by the first accepted bidding loader. autoDelivery does
        // not change during the call, so at most one of the two is ever non-null.
        AdWaterfallLoader bidTracker = null;
        TimedAdCallback bidModeTracker = null;
        boolean filtered = false;
        // Bidding sources are collected into one shared tracker
        for (PositionConfigBean.PositionConfigItem item : bidItems) {
            if (filter != null && filter.accept(item)) {
                filtered = true;
                continue;
            }
            AdLoader loader2 = createLoader(alias, context, item, listener, caller, params, responseTimeout, pureAlias, ecpmAccumulator, aim_count);
            // A null loader means no source was registered for the platform or no creator could
            // build one; the item is logged and left out.
            if (loader2 == null) {
                String adId = item.getAdPlatform();
                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
                DebugLog.error(null, adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                loader2.setPositionConfig(bean);
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());
                // The three checks run in order (blocked, skipped, limited). The first match
                // records partial code 1, 2 or 3 on the loader's statistics, and the loader is
                // then not added to any tracker.
                ItemFilter itemFilter = new ItemFilter();
                if (itemFilter.isBlocked(item)) {
                    EventReporter4.buildPartialReport(loader2.getStatistics(), 1);
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (itemFilter.isSkipped(item)) {
                    EventReporter4.buildPartialReport(loader2.getStatistics(), 2);
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (itemFilter.isLimited(item)) {
                    EventReporter4.buildPartialReport(loader2.getStatistics(), 3);
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Loaders from the bid list that are not bidding loaders are dropped here
                    // without a report. They do not join the waterfall either, because that loop
                    // reads only the ad config list.
                    if (loader2.isBidding()) {
                        // A settings object is built for each bidding loader, but only the one
                        // built with the first accepted loader is handed to a tracker. Size 0 here
                        // contrasts with the tier priority used for waterfall settings.
                        Settings2 item2 = new Settings2();
                        item2.setHandler(ecpmAccumulator);
                        item2.setSize(0);
                        item2.setName(pureAlias);
                        item2.setUrl(bigAlias);
                        item2.setListener(listener);
                        item2.setContext(context);
                        item2.setOwner(caller);
                        item2.setTag(bean.getStgId());
                        item2.setLevel(type);
                        item2.setLabel(alias);
                        item2.setPriority(bean.getFillAdTargetNum());
                        item2.setMeta(meta);
                        item2.setVisible(visible);
                        item2.setVersion(version);
                        item2.setTitle(customTitle);
                        item2.setEnabled(enabled);
                        if (autoDelivery) {
                            // In bid mode, a loader without bid-mode support is marked
                            // unavailable, reported with failure code 508 and skipped. This
                            // happens before it could create or join the tracker.
                            if (!loader2.isBidModeSupported()) {
                                loader2.setBidModeAvailable(false);
                                EventReporter4.reportFailure(loader2.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                                continue;
                            }
                            // The first supported loader creates the tracker, sets its expire time
                            // and attaches the callback chain; later loaders only join it.
                            if (bidModeTracker == null) {
                                bidModeTracker = new TimedAdCallback(item2);
                                bidModeTracker.setExpireTime(timeoutMs);
                                bidModeTracker.setConfig(createChain(bidModeTracker, visible, not_intercepted));
                            }
                            bidModeTracker.addLoader(loader2);
                            // Copying the tracker's expire time into each loader's statistics
                            // keeps the two values equal for reporting.
                            loader2.getStatistics().setExpireTime(bidModeTracker.getExpireTime());
                        } else {
                            if (bidTracker == null) {
                                bidTracker = new AdWaterfallLoader(item2);
                                bidTracker.setExpireTime(timeoutMs);
                                bidTracker.setConfig(createChain(bidTracker, visible, not_intercepted));
                            }
                            bidTracker.addLoader(loader2);
                            loader2.getStatistics().setExpireTime(bidTracker.getExpireTime());
                        }
                    }
                }
            }
        }

        // -1 marks that no tier is open yet. A new tier is opened whenever an item's priority
        // differs from the previous item's priority.
        int piority = -1;
        AdWaterfall head = null;
        AdWaterfall tail = null;
        // Only adjacent equal priorities share a tier, so list order matters. Example: priorities
        // 1, 1, 2, 1 yield three tiers (1, 2, 1), with the first two items in the first tier.
        for (PositionConfigBean.PositionConfigItem item3 : adItems) {
            // This flag has the same value on every pass; it is true when auto strategy is on or
            // bidding is usable.
            boolean is_bidding = visible || not_intercepted;
            AdLoader acLoader;
            // In plain waterfall mode each item goes through the same filter chain as
            // fetchBidResult. A position-filter skip sets the toast flag, and a null loader leaves
            // the item out without opening a tier. Accepted loaders are also recorded in the
            // strategy slot.
            if (!is_bidding) {
                LoadResult result = fetchBidResult(request, item3, source, filter);
                filtered |= result.skipped;
                acLoader = result.loader;
                if (acLoader == null) {
                    continue;
                }
                strategySlot.bindLoader(acLoader);
            } else {
                acLoader = null;
            }
            int piority2 = item3.getPriorityS();
            // In bidding or auto-strategy mode the priority is forced to 1, so all items fall into
            // one tier.
            if (is_bidding) {
                piority2 = 1;
            }
            AdWaterfall curPiority;
            if (piority != piority2) {
                Settings2 item4 = new Settings2();
                item4.setHandler(ecpmAccumulator);
                item4.setSize(piority2);
                item4.setName(pureAlias);
                item4.setUrl(bigAlias);
                item4.setListener(listener);
                item4.setContext(context);
                item4.setOwner(caller);
                item4.setTag(bean.getStgId());
                item4.setLabel(alias);
                item4.setMeta(meta);
                item4.setLevel(type);
                item4.setPriority(bean.getFillAdTargetNum());
                item4.setMeta(meta);
                item4.setVisible(visible);
                item4.setVersion(version);
                item4.setTitle(customTitle);
                item4.setEnabled(enabled);
                // The tier class comes from a three-by-two table. Auto strategy, usable bidding or
                // neither picks the row, and bid mode picks the column.
                if (visible) {
                    if (autoDelivery) {
                        curPiority = new BidAutoChain(item4, bean);
                    } else {
                        curPiority = new FallbackAdSlot(item4, bean);
                    }
                } else if (not_intercepted) {
                    if (autoDelivery) {
                        curPiority = new AdLoadListener2(item4, bean);
                    } else {
                        curPiority = new RewardAdController(item4, bean);
                    }
                } else if (autoDelivery) {
                    curPiority = new AdSourceWrapper(item4);
                } else {
                    curPiority = new WaterfallAd(item4);
                }
                // The tier is linked to the tracker from the bidding loop when one exists. This is
                // why that loop must finish before tiers are built.
                AbstractAdLoadTracker tracker;
                if (autoDelivery) {
                    tracker = bidModeTracker;
                } else {
                    tracker = bidTracker;
                }
                if (tracker != null) {
                    curPiority.setBidTracker(tracker);
                }
                curPiority.setExpireTime(timeoutMs);
                // The first tier becomes the head. Each later tier is set as the parent of the
                // previous tail, which forms a chain from head to the last tier.
                if (head == null) {
                    head = curPiority;
                } else {
                    tail.setParent(curPiority);
                }
                piority = piority2;
            } else {
                // The priority equals the previous one, so the item joins the tier that is
                // currently the tail.
                curPiority = tail;
            }
            // In bidding or auto-strategy mode the tier is left without a loader, since acLoader
            // is null there.
            if (!is_bidding && acLoader != null) {
                curPiority.addLoader(acLoader);
            }
            tail = curPiority;
        }
        // At most one toast is shown per call, whichever loop dropped items through the position
        // filter.
        if (filtered) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AbstractAdLoadTracker tracker;
        if (autoDelivery) {
            tracker = bidModeTracker;
        } else {
            tracker = bidTracker;
        }
        // The slot's recorded waterfall loaders are applied only when auto strategy is off, and
        // the tracker passed in may be null here.
        if (!visible) {
            strategySlot.applyToChain(tracker, pureAlias);
        }
        // Example: in bid mode, two accepted bidding loaders plus waterfall tiers return the
        // tracker, with the head tier as its delegate. With no bidding loader accepted, the head
        // tier is returned instead.
        if (tracker != null) {
            if (head != null) {
                tracker.setDelegate(head);
            }
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973081L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tracker;
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1714356973081L) {
            System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return head;
    }

    /**
     * Input bundle for loadAds and fetchBidResult. bidMode selects between the bid-mode and plain
     * tracker and tier classes, and the loaders' bid-mode checks apply only when it is true.
     */
    public static final class LoadRequest {
        public boolean bidMode;
        public String requestId;
        public PositionConfigBean positionConfig;
        public AdLoadController2 adContext;
        public Context context;
        public long timeout;
        public String positionKey;
        public TextHolder2 adParams;
    }

    /**
     * Outcome of one waterfall item. loader is set only when every check passes. skipped is set
     * only by the position filter. message holds the reason on the other drop paths.
     */
    public static final class LoadResult {
        public boolean skipped;
        public String message;
        public AdLoader loader;
    }

    /**
     * Returns null in two cases. If no source is registered for the item's platform, a placeholder
     * loader is built only so failure 501 can be reported on its statistics. If neither creator
     * could build a real loader, failure 502 is reported. Otherwise the loader is returned fully
     * configured.
     */
    private static AdLoader createLoader(String alias, Context context, PositionConfigBean.PositionConfigItem item, TaskEventHandler a, ViewState b, TextHolder2 params, long responseTimeout, String pu, AdLoadController2 ecpmAcc, int aim_count) {
        long startTime = System.currentTimeMillis();
        String adId = item.getAdPlatform();
        AdBaseController sourceParams = AdSourceManager.requireInstance().findSource(adId);
        if (sourceParams == null) {
            DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            NamedAdHandler mark = new NamedAdHandler(adId);
            EventReporter4.reportFailure(new KuaishouBannerAd(context, mark, item, a, b, pu).getStatistics(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973081L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The settings are applied before the placeholder check, so a 502 report already carries
        // the position key in its statistics.
        AdLoader loader = createAdLoader(context, sourceParams, item, a, b, pu);
        loader.setAdParams(params);
        loader.setTimeout(responseTimeout);
        loader.setAdLoadController(ecpmAcc, alias);
        loader.setPositionKey(alias);
        loader.setAimCount(aim_count);
        loader.getStatistics().setPositionKey(alias);
        // createAdLoader returns this type only after both creators failed, so it marks "no real
        // loader available."
        if (loader instanceof KuaishouBannerAd) {
            EventReporter4.reportFailure(loader.getStatistics(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1714356973081L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long endTime3 = System.currentTimeMillis() - startTime;
        if (endTime3 > 1714356973081L) {
            System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Runs the checks in this order: position filter, floor price, loader creation, bid-mode
     * support, item filters, then the show-count cap. Each early return leaves loader null with a
     * message. Only the final path sets loader and the statistics expire time.
     */
    public static LoadResult fetchBidResult(LoadRequest request, PositionConfigBean.PositionConfigItem config, AdConfigResponse2.PositionAdType source, @Nullable PositionFilter filter) {
        long startTime = System.currentTimeMillis();
        LoadResult payload = new LoadResult();
        String slotKey = request.positionKey;
        boolean enableBid = request.bidMode;
        Context context2 = request.context;
        PositionConfigBean bean2 = request.positionConfig;
        AdLoadController2 ecpmAcc2 = request.adContext;
        String accessKey = ecpmAcc2.getPositionKey();
        TaskEventHandler eventHandler = ecpmAcc2.getListener();
        ViewState owner2 = ecpmAcc2.getAdCallback();
        TextHolder2 holder2 = request.adParams;
        long timeout2 = request.timeout;
        int req_num = source.expireTime;
        int timeout_ms = source.overTime;
        if (filter != null && filter.accept(config)) {
            payload.skipped = true;
            payload.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973081L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
        Double third_ecpm = config.getThirdEcpm();
        // The floor check applies only when the controller has a floor price and both values are
        // non-null. Example: a bid limit of 50.0 drops an item priced at 40.0 or 50.0, but keeps
        // one priced at 60.0.
        if (ecpmAcc2.hasFloorPrice() && ecpmAcc2.getBidLimitEcpm() != null && third_ecpm != null && ecpmAcc2.getBidLimitEcpm() >= third_ecpm) {
            StringBuilder sb = new StringBuilder();
            payload.message = sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(config.getAdId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(third_ecpm).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(ecpmAcc2.getBidLimitEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1714356973081L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
        AdLoader tracker = createLoader(slotKey, context2, config, eventHandler, owner2, holder2, timeout2, accessKey, ecpmAcc2, req_num);
        if (tracker == null) {
            payload.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform();
            DebugLog.error(null, payload.message);
            long endTime3 = System.currentTimeMillis() - startTime;
            if (endTime3 > 1714356973081L) {
                System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
        tracker.setPositionConfig(bean2);
        // Same rule as the bidding loop: in bid mode, a loader without bid-mode support is marked
        // unavailable and reported with code 508.
        if (enableBid && !tracker.isBidModeSupported()) {
            tracker.setBidModeAvailable(false);
            EventReporter4.reportFailure(tracker.getStatistics(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPlatform();
            DebugLog.error(null, payload.message);
            long endTime4 = System.currentTimeMillis() - startTime;
            if (endTime4 > 1714356973081L) {
                System.out.println(endTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAdId());
        ItemFilter itemFilter = new ItemFilter();
        if (itemFilter.isBlocked(config)) {
            EventReporter4.buildPartialReport(tracker.getStatistics(), 1);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime5 = System.currentTimeMillis() - startTime;
            if (endTime5 > 1714356973081L) {
                System.out.println(endTime5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        } else if (itemFilter.isSkipped(config)) {
            EventReporter4.buildPartialReport(tracker.getStatistics(), 2);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime6 = System.currentTimeMillis() - startTime;
            if (endTime6 > 1714356973081L) {
                System.out.println(endTime6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        } else if (itemFilter.isLimited(config)) {
            EventReporter4.buildPartialReport(tracker.getStatistics(), 3);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            payload.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime7 = System.currentTimeMillis() - startTime;
            if (endTime7 > 1714356973081L) {
                System.out.println(endTime7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        } else {
            // The ECPM-limited flag is cleared first and set again only when the show-count rule
            // below applies to this item.
            tracker.setEcpmLimited(false);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String recordShowCountKey = config.getRecordShowCountKey();
            // The show-count rule needs a record key, a limit other than Integer.MAX_VALUE, and a
            // non-null item price at or above that limit.
            if (recordShowCountKey == null) {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + recordShowCountKey);
                int ecpmLimit = bean2.getEcpmLimit();
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLimit);
                if (ecpmLimit == Integer.MAX_VALUE) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + third_ecpm);
                    if (third_ecpm != null) {
                        // Example: limit 30, price 45.0 and max 3 shows. A stored count of 3 drops
                        // the item with partial code 4. A count of 2 keeps it, marked
                        // ECPM-limited.
                        if (third_ecpm >= ecpmLimit) {
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            int maxShowCount = config.getMaxShowCount();
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxShowCount);
                            // The stored count is read under the item's record key, so items that
                            // share a key share one count.
                            int showCount = ShowCountStore.getInstance().readStringCount(recordShowCountKey);
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
                            tracker.setEcpmLimited(true);
                            if (showCount >= maxShowCount) {
                                EventReporter4.buildPartialReport(tracker.getStatistics(), 4);
                                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                payload.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                long endTime8 = System.currentTimeMillis() - startTime;
                                if (endTime8 > 1714356973081L) {
                                    System.out.println(endTime8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return payload;
                            }
                        } else {
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only a loader that passed every check gets the source's overTime as its statistics
            // expire time.
            tracker.getStatistics().setExpireTime(timeout_ms);
            payload.loader = tracker;
            long endTime9 = System.currentTimeMillis() - startTime;
            if (endTime9 > 1714356973081L) {
                System.out.println(endTime9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return payload;
        }
    }

    /**
     * Tries the default creator first, then the factory. If both return null, it builds the
     * placeholder loader type, so the result is never null. Callers must use the instanceof check
     * to detect failure.
     */
    public static AdLoader createAdLoader(Context context, AdBaseController sourceParams, PositionConfigBean.PositionConfigItem item, AdListener inspector, ViewState b, String pu) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = DefaultAdLoaderCreator.createLoader(context, sourceParams, item, inspector, b, pu);
        if (loader != null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973081L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        AdLoader loader2 = AdFactory.loadAd(context, sourceParams, item, inspector, b, pu);
        if (loader2 != null) {
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1714356973081L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader2;
        }
        // The placeholder is built from the same arguments as a real loader, which lets
        // createLoader report failure 502 on its statistics.
        KuaishouBannerAd fail = new KuaishouBannerAd(context, sourceParams, item, inspector, b, pu);
        long endTime3 = System.currentTimeMillis() - startTime;
        if (endTime3 > 1714356973081L) {
            System.out.println(endTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fail;
    }

    /**
     * Stateless per-item checks. The constructor is private, but the enclosing class can still
     * call it under Java's nested-class access rules, so a fresh instance is made for each item.
     */
    public static final class ItemFilter {
        private ItemFilter() {
        }

        /**
         * Every path returns false. The platform comparison only decides whether the second debug
         * line is logged, and the position type result is discarded.
         */
        public boolean isSkipped(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String adId = item.getAdPlatform();
            item.getAdPositionType();
            if (!adId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1714356973080L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1714356973080L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Every path returns false. The platform comparison only decides whether the second debug
         * line is logged.
         */
        public boolean isBlocked(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!item.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1714356973080L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime2 = System.currentTimeMillis() - startTime;
            if (endTime2 > 1714356973080L) {
                System.out.println(endTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Logs one debug line and returns false for any item.
         */
        public boolean isLimited(PositionConfigBean.PositionConfigItem item) {
            long startTime = System.currentTimeMillis();
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1714356973080L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
