/*
 * Turns a position's ad configuration into an ordered list of slots with bound loaders and
 * delivers that list to a listener. requestAds passes dispatchResult to ThreadUtil.executeTask.
 * From there, getAds builds one AdSlotState per config item, sortAdsBy orders the slots by
 * descending ecpm, filterAds gives them shared ranks, and sortAds creates a loader for each slot
 * through tryLoad and registers it with the pipeline. The result goes to the listener through
 * ThreadUtil.postToMainThread. recordResult sets tag and logPrefix, which prefix every log line,
 * and applyPositionConfig can swap the config between requests.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @Description: 按ecpm从大到小排序
 */

public class AdSessionManager implements AdSortStrategy {
    /**
     * Supplies the ad format, slot key, placement id, context, ad slot and counter for each load
     * request, and receives every loader that sortAds creates.
     */
    public AdWaterfall pipeline;
    public PositionConfigBean positionConfig;
    public Settings2 context;
    /**
     * Copied into each LoadRequest as bidMode by buildRequest.
     */
    public boolean isParallel;
    /**
     * Set by recordResult and prepended to each debug log line, so an unset prefix prints as the
     * text null.
     */
    public String tag, logPrefix;

    public AdSessionManager(AdWaterfall pipeline, PositionConfigBean config, Settings2 context, boolean parallel) {
        this.isParallel = parallel;
        this.positionConfig = config;
        this.pipeline = pipeline;
        this.context = context;

    }

    /**
     * Only stores the log tag and prefix; call it before requestAds so that request's logs carry
     * them.
     */
    @Override
    public void recordResult(String tag, String logPrefix) {
        long flo = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * dispatchResult runs inside the task given to ThreadUtil.executeTask, and the listener is
     * reached from that task through ThreadUtil.postToMainThread.
     */
    @Override
    public void requestAds(@MainThread final ResultCallback15<List<AdSlotState>> listener) {
        long flo = System.currentTimeMillis();
        ThreadUtil.executeTask(() -> {
            dispatchResult(listener);
        });
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters here: filterAds gives equal ranks only to neighbouring slots, so it must run
     * after the ecpm sort. sortAds then copies those ranks into the loaders it creates.
     */
    private void dispatchResult(@MainThread ResultCallback15<List<AdSlotState>> listener) {
        long flo = System.currentTimeMillis();
        DebugLog.debugSplit(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 对查找得到启动配置的广告进行排序
        List<AdSlotState> ads = getAds();
        // Sorts the list in place with the highest ecpm first and returns the same list.
        ads = sortAdsBy(ads, new EcpmComparator());
        ads = filterAds(ads);

        DebugLog.debugSplit(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ads.size());
        // Slots that got no loader are dropped, so list can be shorter than ads, or empty.
        List<AdSlotState> list = sortAds(ads);
        // The listener receives the unmodifiable list from sortAds on the main thread.
        ThreadUtil.postToMainThread(() -> {
            long flo2 = System.currentTimeMillis();
            listener.onResult(list);
            long elapsed2 = System.currentTimeMillis() - flo2;
            if (elapsed2 > 1714356973096L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Affects only later getAds and buildRequest calls; slots already built keep their old config
     * items.
     */
    @Override
    public void applyPositionConfig(PositionConfigBean bean) {
        long flo = System.currentTimeMillis();
        this.positionConfig = bean;
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logResults(List<AdSlotState> list) {
        long flo = System.currentTimeMillis();
        DebugLog.debugSplit(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sorts the given list in place with an EcpmComparator, highest ecpm first. Collections.sort
     * is stable, so slots with equal ecpm keep their config order.
     */
    @Override
    public List<AdSlotState> sortAdsBy(List<AdSlotState> ads, Comparator<AdSlotState> comparator) {
        long flo = System.currentTimeMillis();
        Collections.sort(ads, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }

    /**
     * Expects ads already sorted by ecpm, since each price is compared only with the one before
     * it. The rank starts at 1 and grows by one at each price change; prices 5.0, 5.0, 3.0, 3.0,
     * 1.0 get ranks 1, 1, 2, 2, 3. A first price of exactly -999 matches the starting value and
     * gets rank 0. Slots are changed in place, and an empty list comes back untouched.
     */
    @Override
    public List<AdSlotState> filterAds(List<AdSlotState> ads) {
        long flo = System.currentTimeMillis();
        int index = 0;
        double lastEcpm = -999;
        // 相同ecpm的广告共享同一排名
        for (AdSlotState ad : ads) {
            double ecpm = ad.positionItem.getEcpmPrice();
            if (lastEcpm != ecpm) {
                index++;
            }
            ad.index = index;
            if (DebugLog.isFilterEnabled()) {
                DebugLog.debugSplit(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
            }
            lastEcpm = ecpm;
        }
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }


    /**
     * Wraps each config item in a new AdSlotState, keeping config order. A null or empty
     * getAdConfig list yields an empty list; positionConfig itself must be non-null.
     */
    @Override
    public List<AdSlotState> getAds() {
        long flo = System.currentTimeMillis();
        List<AdSlotState> slots = new ArrayList<AdSlotState>();
        ArrayList<PositionConfigBean.PositionConfigItem> list = positionConfig.getAdConfig();
        if (list != null && list.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : list) {
                AdSlotState slot = new AdSlotState();
                slot.positionItem = item;
                slots.add(slot);
            }
        }
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slots;
    }

    /**
     * The loader takes the slot's ecpm rank as rankIndex, so loaders of equally priced items share
     * a rank. The slot keeps a reference to its loader, which sortAds later reads when logging.
     */
    public void bindLoader(AdSlotState slot, AdLoader loader) {
        long flo = System.currentTimeMillis();
        loader.rankIndex = slot.index;
        slot.loader = loader;
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the incoming order of slots and asks tryLoad for a loader per config item. Only slots
     * that got a loader are kept; each of those loaders is bound to its slot and registered with
     * both the slot tracker and the pipeline.
     */
    @Override
    public List<AdSlotState> sortAds(List<AdSlotState> slots) {
        long flo = System.currentTimeMillis();
        DebugLog.debugSplit(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        final List<AdSlotState> mutableList = new ArrayList<>();

        // Becomes true if any item was skipped; a single toast is then shown after the loop, not
        // one per item.
        boolean ignoredExists = false;
        AdConfigResponse2.PositionAdType positionAdType = ConfigManager2.getInstance().getSourceConfig(pipeline.getAdFormat());
        // A platform filter exists only in debug builds; other builds pass null, which tryLoad's
        // nullable filter parameter accepts.
        AdPlatformFilter platformFilter = null;
        if (AppBootstrap2.isDebug()) {
            platformFilter = new AdPlatformFilter();
        }
        LoaderSlotTracker tracker = new LoaderSlotTracker(pipeline.getSlotKey());
        // One request is built per call and shared by every item in the loop.
        AdLoadHelper.LoadRequest request = buildRequest();

        for (AdSlotState slot : slots) {
            AdLoadHelper.LoadResult result = tryLoad(slot.positionItem, positionAdType, request, platformFilter);
            ignoredExists |= result.skipped;
            AdLoader loader = result.loader;
            if (loader == null) {
                continue;
            }
            bindLoader(slot, loader);
            mutableList.add(slot);
            tracker.bindLoader(loader);
            pipeline.addLoader(loader);
        }

        if (ignoredExists) {
            ToastUtils3.showToast(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (DebugLog.isFilterEnabled()) {
            if (mutableList.size() > 0) {
                for (AdSlotState slot : mutableList) {
                    DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.loader.rankIndex + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // Callers cannot add or remove slots in the returned list.
        List<AdSlotState> list = Collections.unmodifiableList(mutableList);
        logResults(list);
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public static final class EcpmComparator implements Comparator<AdSlotState> {
        @Override
        public int compare(AdSlotState o1, AdSlotState o2) {
            long flo = System.currentTimeMillis();
            int result = compareEcpm(o1, o2);
            long elapsed = System.currentTimeMillis() - flo;
            if (elapsed > 1714356973095L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * The arguments are swapped in Double.compare to get descending order. For o1 at 3.0 and
         * o2 at 5.0 it returns a positive value, so the 5.0 slot sorts first. The same object
         * compares as 0, but both getEcpmPrice calls run before that check, so a slot with no
         * positionItem fails even when compared with itself.
         */
        public int compareEcpm(AdSlotState o1, AdSlotState o2) {
            long flo = System.currentTimeMillis();
            double ecpm1 = o1.positionItem.getEcpmPrice();
            double ecpm2 = o2.positionItem.getEcpmPrice();
            if (o1 == o2) {
                long elapsed = System.currentTimeMillis() - flo;
                if (elapsed > 1714356973095L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            int result = Double.compare(ecpm2, ecpm1);
            long elapsed = System.currentTimeMillis() - flo;
            if (elapsed > 1714356973095L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

    }

    /**
     * AdLoadHelper.fetchBidResult does the work. When no loader came back, this method only logs
     * the result's message if it is non-empty. The result is returned in both cases, and the
     * caller still reads its skipped flag.
     */
    public AdLoadHelper.LoadResult tryLoad(PositionConfigBean.PositionConfigItem item, AdConfigResponse2.PositionAdType positionAdType, AdLoadHelper.LoadRequest request, @Nullable PositionFilter filter) {
        long flo = System.currentTimeMillis();
        AdLoadHelper.LoadResult result = AdLoadHelper.fetchBidResult(request, item, positionAdType, filter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                DebugLog.debugSplit(tag, logPrefix + result.message);
            }
            long elapsed = System.currentTimeMillis() - flo;
            if (elapsed > 1714356973096L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Reads the pipeline and positionConfig at call time, so any applyPositionConfig meant to
     * apply must come first. The counter supplies adParams through getKey and timeout through
     * getTimestamp.
     */
    public AdLoadHelper.LoadRequest buildRequest() {
        long flo = System.currentTimeMillis();
        AdLoadHelper.LoadRequest request = new AdLoadHelper.LoadRequest();
        request.positionKey = pipeline.placementId;
        request.bidMode = isParallel;
        request.context = pipeline.context;
        request.positionConfig = positionConfig;
        request.adContext = pipeline.adSlot;
        request.adParams = pipeline.counter.getKey();
        request.timeout = pipeline.counter.getTimestamp();
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973096L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }
}
