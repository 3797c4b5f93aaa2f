/*
 * Turns a position's configured ad items into AdSlotState entries and passes them through the
 * AdSessionManager pipeline. getAds resolves each item's platform to a place in the dispatcher's
 * resultMap and uses PlaceLookup.findItemAt to pick a measurement for the item's eCPM floor. It
 * keeps only items that resolve to both and are not priced below the place's positive latitude.
 * bindLoader then gives the loader being bound the place and measurement stored on its slot, and
 * logResults adds the slot count to AdStats. The other overrides only call the base
 * implementation.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AdLoadTask extends AdSessionManager {
    /**
     * Same dispatcher that is passed to the base constructor, kept with its concrete type so
     * findPlace can read resultMap.
     */
    public BaseAdDispatcher manager;
    public AdLoadTask(BaseAdDispatcher controller, PositionConfigBean positionConfig, Settings2 positionState, boolean isFallback) {
        super(controller, positionConfig, positionState, isFallback);
        this.manager = controller;
    }

    @Override
    public void applyPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        super.applyPositionConfig(positionConfig);
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void bindLoader(AdSlotState slotState, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.bindLoader(slotState, adLoader);
        // Runs after the base binding and gives the loader the place (listener) and measurement
        // (config) that getAds stored on this slot.
        adLoader.bindPlace(slotState.listener, slotState.config);
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void recordResult(String adId, String platform) {
        long startTime = System.currentTimeMillis();
        super.recordResult(adId, platform);
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void logResults(List<AdSlotState> slots) {
        long startTime = System.currentTimeMillis();
        super.logResults(slots);
        // Records the size of the list it receives, so an empty list records 0.
        AdStats.getInstance().record(AdStats.AD_SLOT_COUNT, slots.size());
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when neither the platform nor the fallback key has an entry; getAds then skips
     * the item as an unknown platform.
     */
    public PlaceLookup.Place findPlace(String mediationType) {
        long startTime = System.currentTimeMillis();
        // platforms missing from the map are looked up under a fixed key
        if (!manager.resultMap.containsKey(mediationType)) {
            mediationType = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        PlaceLookup.Place result = manager.resultMap.get(mediationType);
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public List<AdSlotState> getAds() {
        long startTime = System.currentTimeMillis();
        // Stays empty when the position has no ad config or an empty one, so callers get an empty
        // list, never null.
        final var results = new ArrayList<AdSlotState>();
        final var adListData = positionConfig.getAdConfig();
        if (null != adListData && adListData.size() > 0) {
            for (final PositionConfigBean.PositionConfigItem positionItem : adListData) {
                final PlaceLookup.Place adPlace;
                final Catalog.Measurement adPlaceItem;
                // The item's eCPM price serves as its floor twice: once to choose the measurement
                // and once for the latitude check below.
                final double floor = positionItem.getEcpmPrice();
                final var imp = findPlace(positionItem.getAdPlatform());
                if (null != imp) {
                    // adPlace is assigned inside the call argument, so each branch assigns the
                    // final local exactly once.
                    adPlaceItem = PlaceLookup.findItemAt(floor, adPlace = imp);
                } else {
                    adPlace = null;
                    adPlaceItem = null;
                }
                if (null != adPlaceItem) {
                    final double maxFloor = adPlace.latitude;
                    // Suppose a place has a latitude of 5.0. An item priced 2.0 is dropped with a
                    // warning, and one priced 6.0 is kept. A latitude of 0 or less turns the check
                    // off.
                    if (maxFloor > 0 && floor < maxFloor) {
                        // This warning logs whether or not the filter flag is on, unlike the other
                        // per-item logs.
                        DebugLog.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlace.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor  + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxFloor + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        continue;
                    }

                    // Slots are created only on this path, so every returned slot has a non-null
                    // place and measurement.
                    final var slotState = new AdSlotState();
                    slotState.listener = adPlace;
                    slotState.positionItem = positionItem;
                    slotState.config = adPlaceItem;
                    results.add(slotState);
                    if (DebugLog.isFilterEnabled()) {
                        DebugLog.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlace.offset + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlaceItem.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlaceItem.getSize() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }
                // Reached when no measurement was found; a null place means resultMap had no entry
                // for the platform or for the fallback key.
                if (null == adPlace) {
                    if (DebugLog.isFilterEnabled()) {
                        DebugLog.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    continue;
                }
                // The place exists, but findItemAt returned no measurement for this floor, so the
                // item is dropped.
                if (DebugLog.isFilterEnabled()) {
                    DebugLog.warn(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + floor + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlace.offset + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        var result = results;
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public List sortAdsBy(List slots, Comparator comparator) {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> result = super.sortAdsBy(slots, comparator);
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public List filterAds(List slots) {
        long startTime = System.currentTimeMillis();
        final List<AdSlotState> result = super.filterAds(slots);
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public List sortAds(List slots) {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> result = super.sortAds(slots);
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void requestAds(@MainThread ResultCallback15 callback) {
        long startTime = System.currentTimeMillis();
        super.requestAds(callback);
        if ((System.currentTimeMillis() - startTime) > 1714356973088L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
