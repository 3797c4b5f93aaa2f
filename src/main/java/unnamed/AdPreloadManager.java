/*
 * Decides, per ad position id, whether a preload request config applies, and builds it. A single
 * PositionConfig is shared by all methods. initContext replaces it at once with a new
 * PositionConfig, then loads the real one on a ThreadUtil task. Position ids become a numeric type
 * through AdCacheStore's cached PositionConfigBean, then the config's adIds lists, else 0.
 * getStore enables only type 5, and only while LaunchTracker.reported is true and a persisted flag
 * is unset. setCounter with id 5 sets that flag, and getCounter returns the request for any
 * configured type.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPreloadManager implements ConfigStore {
    /**
     * Written by the worker in loadConfig and read by callers on other threads, hence volatile;
     * null until initContext runs.
     */
    private volatile PositionConfig config;
    private final StrategyLoader configLoader = new StrategyLoader();
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static ConfigStore INSTANCE;
    public static final boolean FORCE_ENABLED = true;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Boolean key in the MmkvHelper2 store: setCounter writes true for id 5, and isNotShownYet
     * reads it.
     */
    private static final String KEY_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True only when the config exists, is enabled and has an item whose positionType equals type.
     * Example: item types [1, 5] give true for 5 and false for 3; a config not yet loaded gives
     * false.
     */
    private boolean hasPosition(int type) {
        long tag = System.currentTimeMillis();
        if (this.config != null && this.config.isEnabled) {
            for (PositionConfig.PositionItem position : this.config.positions) {
                if (type == position.positionType) {
                    long apm2 = System.currentTimeMillis() - tag;
                    if (apm2 > 1714356972935L) {
                        System.out.println(apm2 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long apm11 = System.currentTimeMillis() - tag;
        if (apm11 > 1714356972935L) {
            System.out.println(apm11
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * True only when LaunchTracker.reported is set and the stored flag is false; a missing key
     * counts as false. Once setCounter(..., 5) stores true, this stays false across later calls
     * because the flag is persisted.
     */
    private boolean isNotShownYet(String positionId) {
        long tag = System.currentTimeMillis();
        boolean flag = MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .getBoolean(KEY_FLAG, false);
        boolean result = LaunchTracker.reported && !flag;
        long apm = System.currentTimeMillis() - tag;
        if (apm > 1714356972935L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first item with a matching type. If none matches, or the config is absent or
     * disabled, it returns a new default PositionItem instead of null, so callers can call
     * toAdRequest directly.
     */
    private PositionConfig.PositionItem findPositionItem(int type) {
        long apmStart = System.currentTimeMillis();
        PositionConfig.PositionItem result = null;
        if (this.config != null && this.config.isEnabled) {
            for (PositionConfig.PositionItem position : this.config.positions) {
                if (type == position.positionType) {
                    result = position;
                    break;
                }
            }
        }
        if (result == null) {
            result = new PositionConfig.PositionItem();
        }
        long apm = System.currentTimeMillis() - apmStart;
        if (apm > 1714356972935L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on the worker thread and swaps in whatever loadStrategies returns. The log reports time
     * elapsed since delay, the start time captured in initContext, so it includes the wait in the
     * task queue.
     */
    private void loadConfig(Context context, long delay) {
        long initStart = System.currentTimeMillis();
        this.config = this.configLoader.loadStrategies(context);
        AdLog.debugSplit(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - delay));
        long apm = System.currentTimeMillis() - initStart;
        if (apm > 1714356972935L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * hasPosition repeats the same null and enabled checks, so the result equals
     * hasPosition(type).
     */
    private boolean isPositionReady(int type) {
        long apmStart = System.currentTimeMillis();
        boolean result = this.config != null && this.config.isEnabled && hasPosition(type);
        long apm = System.currentTimeMillis() - apmStart;
        if (apm > 1714356972935L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ConfigStore getInstance() {
        long apmStart = System.currentTimeMillis();
        if (AdPreloadManager.INSTANCE == null) {
            AdPreloadManager.INSTANCE = new AdPreloadManager();
        }
        ConfigStore result = AdPreloadManager.INSTANCE;
        long apm = System.currentTimeMillis() - apmStart;
        if (apm > 1714356972935L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initContext(Context context) {
        long apmStart = System.currentTimeMillis();
            final long startTime = System.currentTimeMillis();
            // Set before the load is scheduled, so calls made before the load finishes see a
            // non-null config.
            this.config = new PositionConfig();
            ThreadUtil.executeTask(() -> loadConfig(context, startTime));
        long apm = System.currentTimeMillis() - apmStart;
        if (apm > 1714356972935L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An unknown id maps to type 0, so it is enabled only if some item has positionType 0.
     */
    @Override
    public boolean isEnabled(String positionId) {
        long apmStart = System.currentTimeMillis();
        boolean result = isPositionReady(getAdPositionType(positionId));
        long apm = System.currentTimeMillis() - apmStart;
        if (apm > 1714356972935L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lookup order: a cached PositionConfigBean wins even when the config is disabled. Next comes
     * the first item whose adIds contains an exact match for positionId, in list order. Otherwise
     * it returns 0. Example: no cached bean and items {type 2, adIds [a]} and {type 5, adIds [b]}:
     * "b" gives 5, "c" gives 0.
     */
    private int getAdPositionType(String positionId) {
        long apmStart = System.currentTimeMillis();
        PositionConfigBean cachedConfig = AdCacheStore.readPositionConfig(positionId);
        if (cachedConfig != null) {
            int result = cachedConfig.getAdPositionType();
            long apm = System.currentTimeMillis() - apmStart;
            if (apm > 1714356972935L) {
                System.out.println(apm
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (this.config != null && this.config.isEnabled) {
            for (PositionConfig.PositionItem position : this.config.positions) {
                if (position.adIds != null) {
                    for (String adId : position.adIds) {
                        if (adId.equals(positionId)) {
                            int result = position.positionType;
                            long apm = System.currentTimeMillis() - apmStart;
                            if (apm > 1714356972935L) {
                                System.out.println(apm + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return result;
                        }
                    }
                }
            }
        }
        long apm = System.currentTimeMillis() - apmStart;
        if (apm > 1714356972935L) {
            System.out.println(apm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Starts from a disabled holder and replaces it only when enabled is true and all three checks
     * pass. Example: type 5, reported true, flag unset and a type-5 item present give that item's
     * toAdRequest(true). With the flag already stored, the disabled holder is returned.
     */
    @Override
    @NonNull
    public PositionConfigHolder getStore(String positionId, boolean enabled) {
        long apm = System.currentTimeMillis();
        PositionConfigHolder result = new PositionConfigHolder();
        result.enabled = false;
        if (enabled) {
            // Computed once and reused for both the type-5 test and the readiness check.
            int positionType = getAdPositionType(positionId);
            boolean isTargetPosition = positionType == 5;
            boolean isNotShown = isNotShownYet(positionId);
            boolean isReady = isPositionReady(positionType);
            boolean shouldEnable = isTargetPosition && isNotShown && isReady;
            if (shouldEnable) {
                PositionConfig.PositionItem position = findPositionItem(positionType);
                result = position.toAdRequest(true);
            }
            AdLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isTargetPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + isNotShown + StringDecoder.decode(new byte[]{}, new byte[]{}) + isReady);
            AdLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), (shouldEnable ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long apm1 = System.currentTimeMillis() - apm;
        if (apm1 > 1714356972935L) {
            System.out.println(apm1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setCounter(String positionId, int id) {
        long apm = System.currentTimeMillis();
        // Only id 5 persists the flag; any other id leaves the store untouched.
        if (id == 5) {
            MmkvHelper2.getMmkv(StringDecoder.decode(new byte[]{},
                            new byte[]{}))
                    .putBoolean(KEY_FLAG, true);
        }
        long apm1 = System.currentTimeMillis() - apm;
        if (apm1 > 1714356972935L) {
            System.out.println(apm1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An id of 0 means the type is derived from positionId. When the type is not configured, a
     * holder with enabled false is returned rather than null.
     */
    @Override
    @NonNull
    public PositionConfigHolder getCounter(String positionId, int id) {
        long apm = System.currentTimeMillis();
        if (id == 0) {
            id = getAdPositionType(positionId);
        }
        if (hasPosition(id)) {
            PositionConfig.PositionItem position = findPositionItem(id);
            PositionConfigHolder result = position.toAdRequest(true);
            long apm1 = System.currentTimeMillis() - apm;
            if (apm1 > 1714356972935L) {
                System.out.println(apm1
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        PositionConfigHolder result = new PositionConfigHolder();
        result.enabled = false;
        long apm2 = System.currentTimeMillis() - apm;
        if (apm2 > 1714356972935L) {
            System.out.println(apm2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
