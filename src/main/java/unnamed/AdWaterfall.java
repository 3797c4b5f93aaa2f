/*
 * Keeps a doubly linked chain of ad loaders for one placement, held by head and lastLoader.
 * Subclasses decide how loaders are chosen, loaded and shown through the abstract hooks at the
 * end. Loaders enter at the tail through addLoader or at the front through appendLoader. They
 * leave through unlinkLoader or logDetach, which route to detachLoader and hand a loader to
 * whichever waterfall owns it. scheduleLoad and scheduleFinish post work to the main thread, where
 * runLoad and processLoader share the loader's processed flag. distributePrices turns a price map
 * into places and pushes them to the loaders, the slot and the parent chain, while chain edits
 * append to the trace buffer that validateChain reports when it cuts a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

public abstract class AdWaterfall {
    /**
     * Slot controller taken from settings.getHandler(); lookups, caching, config and counters in
     * this class are delegated to it.
     */
    public final AdLoadController2 adSlot;
    public String placementId;
    public final ViewState eventSink;
    /**
     * Upper waterfall; setParent only accepts one of exactly the same runtime class. release() and
     * distributePrices walk upward through it, and ensureLoaded acts only when it is null.
     */
    public AdWaterfall parent;
    /**
     * Receives status messages from dispatchEvent; release() sets it to null, after which
     * dispatchEvent does nothing.
     */
    public @Nullable TaskEventHandler listener;
    public boolean initialized;
    /**
     * First loader of the chain, null when the chain is empty; every walk in this class starts
     * here and follows getNext().
     */
    public AdLoader head;
    /**
     * Tail of the chain; addLoader links new loaders after it, so it has to be set whenever head
     * is non-null for addLoader to work.
     */
    public AdLoader lastLoader;
    /**
     * Read from settings.getSize(); distributePrices attaches places to the chained loaders only
     * when this is 0.
     */
    public final int priority;
    public final String slotKey;
    public boolean released;
    public long expireTime;
    public final String placementKey;
    /**
     * Key-to-place map from the last distributePrices call, also copied to every ancestor; null
     * when that call had an empty source map.
     */
    public Map<String, PlaceLookup.Place> resultMap;
    /**
     * Set true by tryFill when it installs a cached or pooled loader as head while there was no
     * current loader; read back through isPaused.
     */
    public boolean loaderFilled;
    public final Context context;
    public final String networkName;
    private final int adFormat;
    public String logKey;
    public String logTag;
    /**
     * Gates the bid record that processLoader saves after a loader finishes.
     */
    public boolean reportEnabled;
    public List<AdLoader> loaders;
    public int maxLoaders;
    public boolean running;
    public boolean trackingEnabled;
    public Settings2.Counter counter;
    public boolean loading;
    /**
     * Diagnostic text built up by chain edits; validateChain sends its whole content when it cuts
     * a loop. StringBuffer appends are synchronized.
     */
    public StringBuffer trace;
    /**
     * Group identifier passed to every place lookup in distributePrices and used when building
     * fallback places.
     */
    public final @Nullable String groupId;
    public boolean sequentialLoad;
    public boolean biddingEnabled;
    public boolean mediation;
    public final int sdkType;
    public AbstractAdLoadTracker bidTracker;

    /**
     * Copies configuration out of settings. Several fields take values from getters of differently
     * named properties, such as priority from getSize() and maxLoaders from getPriority(), so rely
     * on this mapping rather than on the names.
     */
    public AdWaterfall(Settings2 settings) {
        adSlot = settings.getHandler();
        placementId = settings.getLabel();
        priority = settings.getSize();
        slotKey = settings.getName();
        networkName = settings.getUrl();
        placementKey = adSlot.getPositionName();
        listener = settings.getListener();
        eventSink = settings.getOwner();
        context = settings.getContext();
        adFormat = settings.getLevel();
        counter = settings.getMeta();
        maxLoaders = settings.getPriority();
        running = false;
        logKey = adSlot.getPositionLabel() + StringDecoder.decode(new byte[]{}, new byte[]{});
        loaders = new ArrayList<>();
        // biddingEnabled is evaluated once here from the config manager's switch check and is not
        // refreshed anywhere in this class.
        biddingEnabled = ConfigManager2.getInstance().isBlockedBySwitch();
        trace = new StringBuffer();
        sequentialLoad = settings.isVisible();
        mediation = settings.isEnabled();
        groupId = settings.getTitle();
        sdkType = settings.getVersion();
        initialized = false;
    }

    /**
     * Main-thread body of scheduleFinish. The processed flag is set after begin() and before
     * onLoaderFinished, so a re-entrant call for the same loader returns early. runLoad sets the
     * same flag, so a loader started by runLoad is skipped here, and the reverse.
     */
    private void processLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.processed) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.begin();
        loader.processed = true;
        onLoaderFinished(loader);
        // When reporting is on, a bid record built from the loader's strategy and slot index is
        // saved with the current time, after the subclass hook has run.
        if (reportEnabled) {
            BidRecordCache.getInstance().saveBid(false, loader.getStrategy().getPlacementKey(), loader.getDescription3(), loader.getStrategy().getPlacementName(), loader.getLoaderName(), loader.getSlotIndex(), loader.getStrategy().getEffectiveRatio(), loader.getStrategy().getPath(), false, System.currentTimeMillis());
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Unlinks the loader from this chain; loaders owned by another waterfall are handed to that owner.
    private void detachLoader(AdLoader loader, boolean release) {
        // Only the owning waterfall edits its own links, and a loader owned elsewhere is forwarded
        // to that owner. An ownerless loader is left as is, with only a trace note if it still has
        // neighbours. With release true, the loader is cancelled only in the owned case.
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdWaterfall owner = loader.getOwner();
        if (owner == this) {
            // After the walk, found is the loader itself when it is in this chain, or null when
            // the walk ran off the end.
            AdLoader found = head;
            if (loader != found) {
                for (; found != null && found != loader; found = found.getNext()) {
                }
                if (found == head) {
                    found = null;
                }
            }
            if (found != null) {
                // Removing the head moves head to the next loader, and removing the tail moves
                // lastLoader back and cuts the previous loader's next link. A middle loader is
                // bridged by joining its two neighbours.
                if (found == head) {
                    head = found.getNext();
                } else if (found == lastLoader) {
                    lastLoader = found.getPrev();
                    if (found.getPrev() != null) {
                        found.getPrev().setNext(null);
                    }
                } else {
                    if (found.getPrev() != null) {
                        found.getPrev().setNext(found.getNext());
                    }
                    if (found.getNext() != null) {
                        found.getNext().setPrev(found.getPrev());
                    }
                }
                // The removed loader's own links are cleared so appendLoader or addLoader can link
                // it again.
                found.setPrev(null);
                found.setNext(null);
            }
            if (release) {
                loader.cancel();
            }
        } else if (owner != null) {
            owner.detachLoader(loader, release);
        } else if (loader.getPrev() != null || loader.getNext() != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Main-thread body of scheduleLoad. It shares the processed guard with processLoader, marks
     * the loader after begin(), then hands it to the subclass doLoad.
     */
    private void runLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.processed) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.begin();
        loader.processed = true;
        doLoad(loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders by primary rank, then secondary rank, then sequence, and returns 1 when loader1 ranks
     * higher. A null loader sorts below any non-null one, and two nulls compare equal. Example:
     * (3, 1, seq 5) against (3, 2, seq 1) gives -1, because secondary 1 < 2 decides before
     * sequence is looked at.
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        if (loader1 == null || loader2 == null) {
            if (loader1 != null && loader2 == null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714356973063L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (loader1 == null && loader2 != null) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714356973063L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714356973063L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
        }
        if (loader1.getPrimaryRank() != loader2.getPrimaryRank()) {
            int result = loader1.getPrimaryRank() > loader2.getPrimaryRank() ? 1 : -1;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (loader1.getSecondaryRank() != loader2.getSecondaryRank()) {
            int result = loader1.getSecondaryRank() > loader2.getSecondaryRank() ? 1 : -1;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // When the sequences are also equal, the result is -1 rather than 0.
            int result = loader1.getSequence() > loader2.getSequence() ? 1 : -1;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public void dispatchEvent(StatusMessage msg) {
        long startTime = System.currentTimeMillis();
        // The listener is read once into a local, so a release() that nulls the field between the
        // check and the call cannot cause a null call.
        TaskEventHandler currentListener = listener;
        if (currentListener == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        currentListener.onRangeUpdate(msg);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader from head whose chained flag is false. It gives null if every
     * loader is chained or the chain is empty.
     */
    public AdLoader findAvailableLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader cursor = head;
        AdLoader found = null;
        while (cursor != null) {
            if (cursor.chained) {
                cursor = cursor.getNext();
            } else {
                found = cursor;
                break;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Always dispatches a status 515 message to the listener, even when the loader is null. The
     * report to EventReporter4 is sent only for a non-null loader, carrying the slot's ad config,
     * or null when there is no slot.
     */
    public void reportLoadResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        StatusMessage msg = new StatusMessage();
        msg.setStatus(515);
        msg.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dispatchEvent(msg);
        if (loader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionStrategy config = loader.getStrategy();
        AdLoadController2 controller = adSlot;
        EventReporter4.sendReport(config, controller != null ? controller.getAdConfig() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long duration2 = System.currentTimeMillis() - startTime;
        if (duration2 > 1714356973063L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader createLoader(String slotKey2, int level2) {
        long startTime = System.currentTimeMillis();
        // Passes this waterfall's placementId to the slot together with the given key and level.
        AdLoader loader = adSlot.findLoader(slotKey2, placementId, level2);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Resolves one place per price key and spreads the results to the loaders (when priority is
     * 0), to the slot through applyConfig, to resultMap and up the parent chain. Places are looked
     * up only when parentNode is non-null; otherwise every key maps to null. The caller's source
     * map is changed, because an average entry is added to it.
     */
    public void distributePrices(Map<String, Double> source, AdWaterfall parentNode) {
        long startTime = System.currentTimeMillis();
        String bestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        double ceiling = 0.0d;
        double floor = 0.0d;
        double average = 0.0d;
        int validCount = 0;
        PlaceLookup.Place deferredPlace = null;
        AdLoadController2.AdStatsReporter reporter = new AdLoadController2.AdStatsReporter(adSlot);
        Map<String, PlaceLookup.Place> resolved = null;
        if (source.size() > 0) {
            resolved = new HashMap<>();
            // First pass over the non-negative prices: it counts them, keeps the largest in
            // ceiling with its key in bestKey, and sums them into floor. The comparison is strict,
            // so the first key reaching the maximum wins. Example: {a:2.0, b:4.0, c:-1.0} gives
            // validCount 2, ceiling 4.0, bestKey b and floor 6.0.
            for (Map.Entry<String, Double> entry : source.entrySet()) {
                double valueAtKey = entry.getValue();
                String key = entry.getKey();
                if (valueAtKey < 0.0d) {
                    continue;
                }
                validCount++;
                if (ceiling < valueAtKey) {
                    bestKey = key;
                    ceiling = valueAtKey;
                }
                floor += valueAtKey;
            }
            // The floor > 0 test also covers validCount 0, so an all-negative or all-zero map
            // gives average 0 without dividing by zero. In the example, 6.0 / 2 = 3.0. That
            // average is put back into source before the second pass, so it is resolved like any
            // other price.
            average = floor > 0.0d ? floor / validCount : 0.0d;
            source.put(StringDecoder.decode(new byte[]{}, new byte[]{}), average);
            for (Map.Entry<String, Double> entry : source.entrySet()) {
                String key = entry.getKey();
                String displayKey = key;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                PlaceLookup.Place place = null;
                if (parentNode != null) {
                    double value = entry.getValue();
                    boolean isNull = false;
                    // Negative prices fall back to the highest valid price.
                    if (value < 0) {
                        value = ceiling;
                        // isNull marks the fallback case, so the place's label is later set to
                        // bestKey. In the example, c is looked up at 4.0 and labelled b.
                        isNull = true;
                    }
                    DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    place = PlaceLookup.findBest(sdkType, groupId, adFormat, value, key);
                    // deferredPlace takes the first looked-up place and is then overwritten by the
                    // place for bestKey, even when that lookup returned null.
                    if (deferredPlace == null || key.equals(bestKey)) {
                        deferredPlace = place;
                    }
                    // A failed lookup triggers an ad request for the parent's slot key and leaves
                    // a null in resolved for that key.
                    if (place == null) {
                        DebugLog.warn(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigManager2.getInstance().requestAd(parentNode.getSlotKey());
                    } else {
                        // Each found place carries the batch summary, with latitude holding the
                        // ceiling, longitude the average and subtitle the best key. It is then
                        // registered with the stats reporter.
                        place.latitude = ceiling;
                        place.longitude = average;
                        place.subtitle = bestKey;
                        if (isNull) {
                            place.label = bestKey;
                        }
                        DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + place.describe());
                        reporter.addListener(place);
                    }
                }
                resolved.put(key, place);
            }
            // Only a waterfall with priority 0 pushes places into its loaders. A loader whose
            // source key has no resolved place gets a new place built from the same ceiling,
            // average and best key.
            if (priority == 0) {
                AdLoader cursor = head;
                while (cursor != null) {
                    String key = cursor.getSourceKey();
                    PlaceLookup.Place place = resolved.get(key);
                    if (place == null) {
                        place = PlaceLookup.Place.create(groupId, ceiling, average, bestKey);
                    }
                    cursor.attachPlace(place, null);
                    cursor = cursor.getNext();
                }
            }
        }
        // resultMap becomes null when source was empty, since resolved is only created for a
        // non-empty map.
        resultMap = resolved;
        // When no place was kept, a fallback is built from the summary values, so applyConfig
        // always receives a non-null place.
        if (deferredPlace == null) {
            deferredPlace = PlaceLookup.Place.create(groupId, ceiling, average, bestKey);
        }
        if (getAdSlot() != null) {
            getAdSlot().applyConfig(placementId, deferredPlace);
        }
        // parentNode and every ancestor get the same resolved map. result is set only on ancestors
        // above parentNode that are BaseAdController instances, because the type check runs after
        // moving up one level.
        AdWaterfall cursor = parentNode;
        while (cursor != null) {
            cursor.resultMap = resolved;
            cursor = cursor.parent;
            if (cursor instanceof BaseAdController) {
                ((BaseAdController) cursor).result = deferredPlace;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader selectNext(AdLoader injected, boolean withFallback) {
        long startTime = System.currentTimeMillis();
        // Delegates to AdQueryHelper with this waterfall's slot key and slot.
        AdLoader result = AdQueryHelper.selectLoaderOnce(slotKey, adSlot, injected, withFallback);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getAdFormat() {
        long startTime = System.currentTimeMillis();
        int result = adFormat;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Moves the loader to the front of this chain. A loader already at head is left where it is.
     * Otherwise it is first detached from wherever it is, without cancelling, and then linked
     * before the current head; afterwards indexOf returns 0 for it.
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSequence()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == head) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logDetach(loader, false);
        AdLoader currentHead = head;
        if (currentHead != null) {
            currentHead.setPrev(loader);
            loader.setNext(head);
            // When the old head was the only loader, it becomes the tail; in an empty chain the
            // new loader is both head and tail.
            if (head.getNext() == null) {
                lastLoader = head;
            }
        } else {
            loader.setPrev(null);
            loader.setNext(null);
            lastLoader = loader;
        }
        head = loader;
        loader.setOwner(this);
        loader.setIndex(indexOf(loader));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // validateChain stops its walk as soon as this returns false.
        boolean result = loader.isValid();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean hasLoaderMatch() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // True only when a slot exists and the slot has a config for placementId.
        if (getAdSlot() != null && getAdSlot().hasConfig(placementId)) {
            result = true;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void ensureLoaded() {
        long startTime = System.currentTimeMillis();
        // Acts only on the root waterfall, and only when validateChain returns true, meaning no
        // loader failed isValid. A loop found and cut during that check does not prevent onEmpty.
        if (parent == null && validateChain()) {
            DebugLog.debugSplit(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onEmpty();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean result = initialized;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Compares against the subclass's selectBestLoader(false) choice, not against the chain's
        // head field.
        AdLoader chosen = selectBestLoader(false);
        if (chosen != null && chosen == loader) {
            result = true;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns true only when every loader is chained and none is available. It returns false at
     * the first loader that is not chained, or that is chained and still available. An empty chain
     * gives true.
     */
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        AdLoader cursor = head;
        while (cursor != null) {
            if (cursor.chained) {
                if (cursor.available) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1714356973063L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                cursor = cursor.getNext();
            } else {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714356973063L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public void setExpireTime(long expireTime2) {
        long startTime = System.currentTimeMillis();
        expireTime = expireTime2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader[] getLoaderArray(AdLoader anchor, boolean reverse) {
        long startTime = System.currentTimeMillis();
        // Delegates with the last selection flag fixed to false.
        AdLoader[] result = AdQueryHelper.selectLoaders(slotKey, adSlot, anchor, reverse, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        // Returns loaderFilled as set by tryFill.
        boolean result = loaderFilled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Points both head and lastLoader at the loader, so loaders linked before are no longer
     * reachable from this waterfall, though they are not unlinked. An ownerless loader goes
     * through unlinkLoader, which with no owner only adds a trace note, and is then claimed by
     * setting its owner.
     */
    public void setHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        head = loader;
        lastLoader = loader;
        if (loader.getOwner() == null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            unlinkLoader(loader);
            // head and lastLoader are assigned again after unlinkLoader, so the loader stays both
            // head and tail whatever the detach step changed.
            head = loader;
            lastLoader = loader;
            loader.setOwner(this);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getParent() {
        long startTime = System.currentTimeMillis();
        AdWaterfall result = parent;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        long result = expireTime;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Walks from head toward anchor and fails at a loader that is not chained, or that is
     * available and not bypassable. The walk stops at anchor, at the end of the chain, or at the
     * first loader whose sequence is greater than anchor's. Example: with sequences 1, 2, 5 and an
     * anchor of sequence 3, loaders 1 and 2 are checked and the walk stops at 5.
     */
    public boolean isChainOrdered(AdLoader anchor) {
        long startTime = System.currentTimeMillis();
        AdLoader cursor = head;
        while (cursor != anchor) {
            if (!cursor.chained) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714356973063L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (cursor.available && !cursor.bypassable) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714356973063L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            cursor = cursor.getNext();
            if (cursor == null || cursor.getSequence() > anchor.getSequence()) {
                break;
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getSlotKey() {
        long startTime = System.currentTimeMillis();
        String result = slotKey;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader cursor = head;
        int count = 0;
        // Counts links from head through getNext() until null.
        while (cursor != null) {
            cursor = cursor.getNext();
            count++;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Appends loader names from head2 up to and including tail, or to the end of the chain if tail
     * is never reached. validateChain passes a tail that is reachable from head, so the walk ends
     * even on a looping chain.
     */
    public void logRange(AdLoader head2, AdLoader tail) {
        long startTime = System.currentTimeMillis();
        AdLoader cursor = head2;
        while (cursor != null) {
            trace.append(cursor.getLoaderName());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (cursor == tail) {
                cursor = null;
            } else {
                cursor = cursor.getNext();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader takeLoader() {
        long startTime = System.currentTimeMillis();
        // Uses the subclass's choice with skipStart true, where isHead passes false.
        AdLoader result = selectBestLoader(true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isRunning() {
        long startTime = System.currentTimeMillis();
        boolean result = running;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void unlinkLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Detaches with cancellation when this waterfall owns the loader, and forwards to another
        // owner otherwise.
        logDetach(loader, true);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty by default; subclasses may override it.
     */
    public void onAdReplaced(AdLoader oldAdLoader, AdLoader newAdLoader) {
    }

    public void setBidTracker(AbstractAdLoadTracker bidTracker) {
        this.bidTracker = bidTracker;
    }

    public void notifyRemoved(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Increments the slot's counter for placementId.
        getAdSlot().incrementCounter(placementId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Checks every loader and breaks the chain at the first loop found, reporting the trace.
    public boolean validateChain() {
        // Walks from head with a visited set. An invalid loader makes it return false at once,
        // leaving the rest unchecked. A loader seen twice means a loop: the trace gets the names
        // from head to that loader, the loop is cut, the trace is sent, and the method returns
        // true.
        long startTime = System.currentTimeMillis();
        AdLoader cursor = head;
        AdLoader prevLoader = null;
        Set<AdLoader> visited = new HashSet<>();
        while (cursor != null) {
            if (!isLoaderValid(cursor)) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714356973063L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else if (visited.contains(cursor)) {
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logRange(head, cursor);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // prevLoader is the last new loader before the repeat, so clearing its next
                // removes exactly the back link. Example: A→B→C→B stops at the second B with
                // prevLoader C, and C's next becomes null.
                if (prevLoader != null) {
                    prevLoader.setNext(null);
                }
                EventReporter4.sendIntString(1, trace.toString());
                cursor = null;
            } else {
                visited.add(cursor);
                prevLoader = cursor;
                cursor = cursor.getNext();
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Drops only head, while lastLoader keeps its value and the loaders after the old head become
     * unreachable from this waterfall. With relBind true, the old head is released first.
     */
    public void clearHead(boolean relBind) {
        long startTime = System.currentTimeMillis();
        AdLoader currentHead = head;
        if (currentHead == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (relBind) {
            currentHead.release();
        }
        head = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void load() {
        // The head is read when load() is called, not when the main-thread task runs.
        scheduleLoad(head);
    }

    public void scheduleLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Posts runLoad for this loader to the main thread through ThreadUtil.
        ThreadUtil.runOnMainThread(() -> runLoad(loader), false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String result = placementId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Zero-based position counted from head, with -1 for an empty chain. In a non-empty chain
     * without the target it returns the number of loaders instead. Example: in A→B→C, indexOf(C)
     * is 2 and indexOf(D) is 3.
     */
    public int indexOf(AdLoader target) {
        long startTime = System.currentTimeMillis();
        AdLoader cursor = head;
        if (cursor == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        int index = 0;
        while (cursor != null) {
            if (cursor == target) {
                break;
            }
            cursor = cursor.getNext();
            index++;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    // Tries to replace the chain head with a cached loader that beats the given one.
    public boolean tryFill(AdLoader lastLoader1) {
        // Returns false at once when there is no slot or the slot is not ready. Otherwise it asks
        // the default cache for a loader matching this slot's status code, position key and ad
        // position.
        long startTime = System.currentTimeMillis();
        AdLoadController2 ac = adSlot;
        if (ac != null) {
            if (!ac.isReady()) {
                DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1714356973063L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                AdLoader candidate = AdLoaderManager.defaultCc().getLoader(ac.getStatusCode(), ac.getPositionKey(), ac.getAdPosition(), false);
                if (candidate != null) {
                    // Only a candidate belonging to another controller can lead to replacement; a
                    // candidate of this slot is logged and the method returns false.
                    if (candidate.getController() != ac) {
                        DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // With no current loader, any cached loader for the position becomes head
                        // and loaderFilled is set.
                        if (lastLoader1 == null) {
                            AdLoader fallback = AdLoaderManager.defaultCc().getCachedLoader(ac.getStatusCode(), ac.getPositionKey(), ac.getAdPosition());
                            if (fallback != null) {
                                DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                setHead(fallback);
                                loaderFilled = true;
                                long duration = System.currentTimeMillis() - startTime;
                                if (duration > 1714356973063L) {
                                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        } else if (lastLoader1.getPrimaryRank() < candidate.getPrimaryRank()) {
                            DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            AdLoader fallback = AdLoaderManager.defaultCc().getCachedLoader(ac.getStatusCode(), ac.getPositionKey(), ac.getAdPosition());
                            if (fallback != null) {
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                unlinkLoader(lastLoader1);
                                cacheLoader(placementKey, lastLoader1);
                                if (lastLoader1.getController() != null) {
                                    lastLoader1.getController().fillStateFromLoader(lastLoader1.getCacheKey(), lastLoader1);
                                }
                                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                setHead(fallback);
                                long duration = System.currentTimeMillis() - startTime;
                                if (duration > 1714356973063L) {
                                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        }
                    } else {
                        DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no cached candidate, a loader found by the slot's stage name is used
                    // only when the pool allows this position and there is no current loader.
                    boolean allowed = PoolCacheManager.getInstance().isAllowedPosition(ac.getPositionKey(), AdCacheStore.getPositionConfig(ac.getPositionKey()));
                    if (lastLoader1 == null && allowed) {
                        DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader fallback = AdLoaderManager.defaultDc().findLoaderByName(ac.getStage());
                        if (fallback != null) {
                            DebugLog.info(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallback.getSlotName());
                            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            setHead(fallback);
                            loaderFilled = true;
                            long duration = System.currentTimeMillis() - startTime;
                            if (duration > 1714356973063L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (!allowed) {
                        // A position the pool does not allow is only logged, and the method
                        // returns false.
                        DebugLog.debugSplit(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlot.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Among available loaders, keeps the one with the highest primary rank, then secondary rank,
     * then sequence. A later loader replaces the current best only when strictly greater, so full
     * ties keep the earlier one. Returns null for a null or empty list or when none is available.
     * Example: (2, 5, 1) and (2, 5, 4) picks the second by sequence.
     */
    public AdLoader pickBest(List<AdLoader> loaderList) {
        long startTime = System.currentTimeMillis();
        if (loaderList == null || loaderList.size() == 0) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader best = null;
        for (AdLoader loader : loaderList) {
            if (loader.available) {
                if (best == null || best.getPrimaryRank() < loader.getPrimaryRank() || best.getPrimaryRank() == loader.getPrimaryRank() && (best.getSecondaryRank() < loader.getSecondaryRank() || best.getSecondaryRank() == loader.getSecondaryRank() && best.getSequence() < loader.getSequence())) {
                    best = loader;
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    public void cacheLoader(String phase, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Stores the loader in the slot under the given key.
        adSlot.storeLoader(phase, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logDetach(AdLoader loader, boolean free) {
        long startTime = System.currentTimeMillis();
        // The loader's name and sequence go into the trace before detaching, so the trace records
        // every removal attempt, including ones that change no links.
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSequence()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        detachLoader(loader, free);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends at the tail: with head null the loader starts the chain, otherwise it is linked
     * after lastLoader. Its own next link is not cleared here, so it is expected to arrive
     * unlinked. Its index is then computed by walking from head.
     */
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSequence()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (head == null) {
            head = loader;
        } else {
            lastLoader.setNext(loader);
            loader.setPrev(lastLoader);
        }
        lastLoader = loader;
        loader.setOwner(this);
        loader.setIndex(indexOf(loader));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoading() {
        long startTime = System.currentTimeMillis();
        boolean result = loading;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoader findLoader(boolean startFromHead, boolean includeReady) {
        long startTime = System.currentTimeMillis();
        // Delegates to the slot's buildLoader with both flags passed through.
        AdLoader foundLoader = adSlot.buildLoader(startFromHead, includeReady);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return foundLoader;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = head == null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setParent(AdWaterfall parentNode) {
        long startTime = System.currentTimeMillis();
        // Only a parent of exactly the same runtime class is accepted, so an instance of another
        // subclass or of a superclass throws IllegalArgumentException. A null parent throws
        // NullPointerException from getClass().
        if (parentNode.getClass() != getClass()) {
            IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1714356973063L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw ex;
        }
        parent = parentNode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleFinish(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Posts processLoader for this loader to the main thread through ThreadUtil.
        ThreadUtil.runOnMainThread(() -> processLoader(loader), false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = reportEnabled;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this waterfall released and drops the listener, then releases every ancestor up the
     * parent chain. Loaders in the chain are neither cancelled nor unlinked here.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        released = true;
        listener = null;
        AdWaterfall parentNode = parent;
        if (parentNode != null) {
            parentNode.release();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoadController2 getAdSlot() {
        long startTime = System.currentTimeMillis();
        AdLoadController2 adSlot3 = adSlot;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot3;
    }

    public AdLoader pollAvailable(boolean skipStart) {
        long startTime = System.currentTimeMillis();
        // Calls findLoader with includeReady fixed to false.
        AdLoader foundLoader = findLoader(skipStart, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return foundLoader;
    }

    /**
     * Returns null in this class; subclasses may override it.
     */
    public AdLoaderPair getReporter() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1714356973063L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract boolean isReady();

    public abstract void showAd(Activity activity, int type);

    /**
     * Called by processLoader at most once per loader, on the main thread.
     */
    public abstract void onLoaderFinished(AdLoader loader);

    /**
     * Called by runLoad at most once per loader, on the main thread.
     */
    public abstract void doLoad(AdLoader loader);

    /**
     * Called by ensureLoaded, only on the root waterfall after validateChain returns true.
     */
    public abstract void onEmpty();

    /**
     * Called by isHead with false and by takeLoader with true.
     */
    public abstract AdLoader selectBestLoader(boolean skipStart);

    public abstract void onStart();

    public abstract void onRelease();
}
