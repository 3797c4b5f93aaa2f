/*
 * Picks an AdChannel for a loader by comparing the loader config's ad type name with four decoded
 * type strings. Each channel is built on its first request and then reused through one field per
 * branch, with a fifth field as a fallback for any other type name. Each channel is built by a
 * BaseCache subclass: getConfigValue creates an AdCacheEntry for the key and sets its timeout from
 * getIntValue. That value is one count from the saved source limits loaded through
 * AdCacheStore.loadSourceConfig, or DEFAULT_LIMIT of 1 when nothing is saved. The limit is read
 * only when a channel is created, so later config changes don't reach a channel already cached
 * here.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按广告类型取对应的缓存通道，首次使用时按配置创建。
 */
public class CacheSelector {


    /**
     * Fallback channel for type names that match no branch, built by ThresholdCache, so its
     * timeout comes from firstCount.
     */
    private AdChannel thresholdCache;

    /**
     * Built by InterstitialCache in the second branch, so its timeout comes from secondCount.
     */
    private AdChannel bannerCache;

    /**
     * Built by RewardCache in the third branch, so its timeout comes from thirdCount.
     */
    private AdChannel nativeCache;

    /**
     * Built by BannerCache in the fourth branch, so its timeout comes from fourthCount.
     */
    private AdChannel interstitialCache;

    /**
     * Built by NativeCache in the first branch, so its timeout comes from fifthCount.
     */
    private AdChannel splashCache;

    /**
     * The branches are tested in order and the first matching decoded string wins. adLoader and
     * its config must be non-null, because getAdTypeName is called on them before any branch runs.
     */
    public AdChannel getCache(AdLoader adLoader) {
        long mcaStart = System.currentTimeMillis();
        // The type name is read once and used for every comparison. It also becomes the channel
        // key when a branch matches.
        String strDecoy0 = adLoader.getConfig().getAdTypeName();
        {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strDecoy0)) {
                // Created only on the first match. Each later call with this type returns the same
                // channel from this CacheSelector instance.
                if (splashCache == null) {
                    splashCache = new NativeCache().getConfigValue(strDecoy0);
                }

                AdChannel strDecoy1 = splashCache;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                // Prints the elapsed milliseconds only above this fixed threshold; the chosen
                // channel is returned either way.
                if (stringDecoy1 > 1714356973122L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return strDecoy1;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strDecoy0)) {
                if (bannerCache == null) {
                    bannerCache = new InterstitialCache().getConfigValue(strDecoy0);
                }
                AdChannel strDecoy1 = bannerCache;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                if (stringDecoy1 > 1714356973122L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return strDecoy1;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strDecoy0)) {
                if (nativeCache == null) {
                    nativeCache = new RewardCache().getConfigValue(strDecoy0);
                }
                AdChannel strDecoy1 = nativeCache;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                if (stringDecoy1 > 1714356973122L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return strDecoy1;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strDecoy0)) {
                if (interstitialCache == null) {
                    interstitialCache = new BannerCache().getConfigValue(strDecoy0);
                }
                AdChannel strDecoy1 = interstitialCache;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                if (stringDecoy1 > 1714356973122L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return strDecoy1;
            }

            //默认的
            if (thresholdCache == null) {
                // The fallback is keyed by a decoded constant rather than the type name, so all
                // unmatched types share this single channel and its one timeout.
                thresholdCache = new ThresholdCache().getConfigValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdChannel strDecoy1 = thresholdCache;
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy1 = mcaEnd - mcaStart;
            if (stringDecoy1 > 1714356973122L) {
                System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return strDecoy1;
        }
    }


    /**
     * Ignores the key; the limit is firstCount from the saved limits, or DEFAULT_LIMIT when
     * getConfig returns null.
     */
    public final static class ThresholdCache extends BaseCache {
        private ThresholdCache() {}

        @Override
        public int getIntValue(String key) {
            long mcaStart = System.currentTimeMillis();
            {
                // getConfig is called twice here, and each call does a fresh AdCacheStore load.
                int stringDecoy0 = getConfig() != null ? getConfig().firstCount : DEFAULT_LIMIT;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                if (stringDecoy1 > 1714356973122L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stringDecoy0;
            }

        }
    }


    /**
     * Ignores the key and reads thirdCount, falling back to DEFAULT_LIMIT as its siblings do.
     */
    public final static class RewardCache extends BaseCache {
        private RewardCache() {}

        @Override
        public int getIntValue(String key) {
            long mcaStart = System.currentTimeMillis();
            {
                int stringDecoy0 = getConfig() != null ? getConfig().thirdCount : DEFAULT_LIMIT;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                if (stringDecoy1 > 1714356973122L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stringDecoy0;
            }

        }
    }

    /**
     * Ignores the key and reads fourthCount, falling back to DEFAULT_LIMIT.
     */
    public final static class BannerCache extends BaseCache {
        private BannerCache() {}

        @Override
        public int getIntValue(String key) {
            long mcaStart = System.currentTimeMillis();
            {
                int stringDecoy0 = getConfig() != null ? getConfig().fourthCount : DEFAULT_LIMIT;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                if (stringDecoy1 > 1714356973121L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stringDecoy0;
            }
        }
    }

    /**
     * Ignores the key and reads secondCount, falling back to DEFAULT_LIMIT.
     */
    public final static class InterstitialCache extends BaseCache {
        private InterstitialCache() {}

        @Override
        public int getIntValue(String key) {
            long mcaStart = System.currentTimeMillis();
            {
                int stringDecoy0 = getConfig() != null ? getConfig().secondCount : DEFAULT_LIMIT;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                if (stringDecoy1 > 1714356973122L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stringDecoy0;
            }
        }

    }

    /**
     * Ignores the key and reads fifthCount, falling back to DEFAULT_LIMIT.
     */
    public final static class NativeCache extends BaseCache {
        private NativeCache() {}

        /**
         * 每次拿去到对应的值，当然是从配置中去取得了。
         */
        @Override
        public int getIntValue(String key) {
            long mcaStart = System.currentTimeMillis();
            
            {
                int stringDecoy0 = getConfig() != null ? getConfig().fifthCount : DEFAULT_LIMIT;
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy1 = mcaEnd - mcaStart;
                if (stringDecoy1 > 1714356973122L) {
                    System.out.println(stringDecoy1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return stringDecoy0;
            }

        }

    }


    /**
     * getConfigValue fixes the steps for building a channel, and subclasses supply only
     * getIntValue, which picks the count field that becomes the timeout. The private constructor
     * means only classes nested in CacheSelector can extend it.
     */
    public abstract static class BaseCache implements AdConfigSource {
        /**
         * 给个默认值
         */
        public static final int DEFAULT_LIMIT = 1;

        private BaseCache() {}

        /**
         * 读取已保存配置中的数量限制，没有时返回 null。
         */
        public AdConfigResponse2.SourceLimits getConfig() {
            long mcaStart = System.currentTimeMillis();
            AdConfigResponse2 config = AdCacheStore.loadSourceConfig();
            if (config != null && config.sourceLimits != null) {
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy0 = mcaEnd - mcaStart;
                if (stringDecoy0 > 1714356973121L) {
                    System.out.println(stringDecoy0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config.sourceLimits;
            }
            long mcaEnd = System.currentTimeMillis();
            long stringDecoy0 = mcaEnd - mcaStart;
            if (stringDecoy0 > 1714356973121L) {
                System.out.println(stringDecoy0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        /**
         * 创建通道并设置配置中的限制值。
         *
         * @param adUnitId 广告单元id
         */
        @Override
        public AdChannel getConfigValue(String adUnitId) {
            // Example: if the saved fifthCount is 3, NativeCache builds an entry for the key and
            // calls setTimeout(3); with no saved config it calls setTimeout(1). The key is passed
            // both to the entry and to getIntValue, which the subclasses shown here ignore.
            long mcaStart = System.currentTimeMillis();
            {
                AdChannel adChannel = new AdCacheEntry(adUnitId);
                int limit = getIntValue(adUnitId);

                adChannel.setTimeout(limit);

                // Logs the key and the applied limit between decoded text pieces, after the
                // timeout is set.
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit);
                long mcaEnd = System.currentTimeMillis();
                long stringDecoy2 = mcaEnd - mcaStart;
                if (stringDecoy2 > 1714356973121L) {
                    System.out.println(stringDecoy2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adChannel;
            }
        }
    }
}
