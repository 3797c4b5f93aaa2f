/*
 * Holds the ad configuration from a server response, bound from JSON by fastjson through the
 * @JSONField name on each public field. The top-level object carries reporting, pool, caching and
 * limit settings, and nests small static classes for the JSON sub-objects, so parsing the
 * top-level object also fills the nested ones. Primitive fields fall back to 0 or false when a key
 * is absent, while boxed and object fields stay null, so readers must null-check them. The
 * deprecated PositionTypeLimit keeps raw JSON strings and parses them lazily on request, caching
 * each result for later calls.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfigResponse2 {

    public static final int NO_MODE = 0;
    public static final int MODE_ENABLED = 1;

    /**
     * Kept as a primitive int, so a response without uploadMarkStatus reads as 0.
     */
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * 上报给打点接口的百分比
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    /**
     * 批量上报广告位列表
     */
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    /**
     * ks当前渠道媒体id
     */
    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    /**
     * 预警eCpm配置
     */
    @JSONField(name = "riskShowEcpm")
    public RiskEcpmConfig riskShowEcpm;


    @JSONField(name = "filterEventList")
    public List<String> filterEventList;

    @JSONField(name = "cacheExpireMinutes")
    public int cacheExpireMinutes;

    /**
     * 关闭的广告位
     */
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "blockedPackages")
    public List<String> blockedPackages;

    /**
     * 参与融合的池子
     */
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;


    /**
     * 参与融合的高价池子
     */
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;


    /**
     * ip地址
     */
    @JSONField(name = "ip")
    public String ip;

    /**
     * 广告加载控制相关的一些开关配置
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfigDto;

    /**
     * 当前请求的源渠道
     */
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "projectId")
    public String projectId;

    /**
     * The Java field drops the is prefix, and the annotation binds it to the key isUserMustang, so
     * renaming the field does not change the JSON key.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    /**
     * 竞价缓存时间
     */
    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;

    /**
     * 竞价缓存的条数
     */
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    /**
     * 广告位类型对应策略配置
     */
    @JSONField(name = "positionAdTypeConfigs")
    public List<PositionAdType> positionAdTypeConfigs;

    /**
     * Each entry pairs a position type with its per-platform limits, as described in
     * AdImpressionLimit.
     */
    @JSONField(name = "impressionLimits")
    public List<AdImpressionLimit> impressionLimits;

    /**
     * riskEcpm is a primitive double, so an object without that key yields 0.0 rather than null.
     */
    public static class RiskEcpmConfig {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    /**
     * One pool inside basePoolConfigList or highPoolConfigList; positionId is a list, so one pool
     * can cover several positions.
     */
    public static class PoolConfig {

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "poolId")
        public String poolId;

        @JSONField(name = "positionId")
        public List<String> positionId;

    }

    /**
     * Element of AdReqFreqConfig.highPriceUnShowRecycleFields; ecpm is boxed and stays null when
     * its key is missing, while positionType defaults to 0.
     */
    public static class HighPriceField {

        @JSONField(name = "positionType")
        public int positionType;

        @JSONField(name = "ecpm")
        public Double ecpm;
    }

    /**
     * 广告加载控制相关的一些开关配置
     */
    public static class AdReqFreqConfig {
        @JSONField(name = "freqTime")
        public int freqTime;

        @JSONField(name = "shareStatus")
        public boolean shareStatus;

        /**
         * 多个广告位是否具有共享池的能力
         */
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;

        /**
         * 不使用共享池的广告位
         */
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;

        /**
         * Boxed, so null marks an absent key and stays distinct from an explicit 0.0.
         */
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;

        /**
         * 竞价控制缓存的开关
         */
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;

        /**
         * 是否由客户端发竞价
         */
        @JSONField(name = "clientBid")
        public boolean clientBid;


        /**
         * 高价缓存时间
         */
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;

        /**
         * 高价缓存字段
         */
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<HighPriceField> highPriceUnShowRecycleFields;


        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;

        /**
         * 最高价缓存开关
         */
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;


        /**
         * 是否通报给后台
         */
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;

        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;

        /**
         * Declared as ArrayList rather than List, so fastjson creates an ArrayList and callers can
         * rely on that concrete type.
         */
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;

        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;

    }


    /**
     * Limit for one platform inside AdImpressionLimit.platformLimits; missing keys leave null,
     * false and 0.
     */
    public static final class PlatformLimit {

        /**
         * 合作方类型
         */
        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        /**
         * 限制的时间
         */
        @JSONField(name = "limitedTime")
        public int limitedTime;

    }

    public static final class AdImpressionLimit {
        /**
         * 广告位类型
         */
        @JSONField(name = "adPositionType")
        public String adPositionType;

        /**
         * 渠道限制
         */
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }


    public static class PositionAdType {
        /**
         * Bound to the JSON key id, not adId, and createDefault leaves it at 0.
         */
        @Deprecated
        @JSONField(name = "id")
        public int adId;

        /**
         * 当前广告类型id
         */
        @JSONField(name = "adType")
        public int adType;

        /**
         * 当前广告类型失效时间
         */
        @JSONField(name = "expireTime")
        public int expireTime;

        /**
         * 当前广告类型超时时间
         */
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Builds a fallback entry with expireTime 30 and overTime 5000, leaving adId and adType at
         * 0; each call returns a new instance, so a caller may modify it without affecting others.
         */
        public static PositionAdType createDefault() {
            long startTime = System.currentTimeMillis();
            PositionAdType defaultPositionType = new PositionAdType();
            defaultPositionType.expireTime = 30;
            defaultPositionType.overTime = 5000;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973115L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultPositionType;
        }
    }


    /**
     * Holds two limit settings as raw JSON strings plus a status flag; each parse method decodes
     * its string once and caches the parsed object in a private field.
     */
    @Deprecated
    public static class PositionTypeLimit {
        // 解析后的 positionTypeLimit 缓存
        private Map<Integer, Integer> positionTypeLimitMap;

        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        // 解析后的 platformLimit 缓存
        private PlatformLimitConfig platformLimitConfig;

        @JSONField(name = "platformLimit")
        public String platformLimit;

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        /**
         * Returns null whenever positionTypeLimit is null, even if a map was cached earlier;
         * otherwise the first call parses the string, for example {"1":3,"2":5} becomes {1=3, 2=5}
         * with Integer keys, and later calls return that same cached map. Reassigning
         * positionTypeLimit to different JSON after the first parse does not change the result.
         */
        public Map<Integer, Integer> parsePositionTypeLimit() {
            long startTime = System.currentTimeMillis();
            String limitJson = positionTypeLimit;
            if (limitJson == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973115L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            // If parsing yields null, the cache stays empty and the next call parses again.
            if (positionTypeLimitMap == null) {
                positionTypeLimitMap = JSON.parseObject(limitJson, new TypeReference<Map<Integer, Integer>>() {}.getType());
            }
            Map<Integer, Integer> result = positionTypeLimitMap;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973115L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Any nonzero status counts as enabled, so 2 or -1 give true just as 1 does.
         */
        public boolean hasPositionTypeLimit() {
            long startTime = System.currentTimeMillis();
            boolean enabled = positionTypeLimitStatus != 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973115L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }

        /**
         * Same lazy pattern as parsePositionTypeLimit: a null string gives null, the first
         * non-null call parses into PlatformLimitConfig and caches it, and later changes to the
         * string are ignored.
         */
        public PlatformLimitConfig parsePlatformLimit() {
            long startTime = System.currentTimeMillis();
            String limitJson = platformLimit;
            if (limitJson == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973115L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return null;
            }
            if (platformLimitConfig == null) {
                platformLimitConfig = JSON.parseObject(limitJson, PlatformLimitConfig.class);
            }
            PlatformLimitConfig result = platformLimitConfig;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973115L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * A key missing from the platformLimit JSON leaves its limit at 0.
         */
        public static class PlatformLimitConfig {
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }
    }


    public static class SourceLimits {
        public int firstCount;
        public int secondCount;
        public int thirdCount;
        public int fourthCount;
        public int fifthCount;
    }

    /**
     * sourceLimits, sourceIndex and extraCount also lack annotations and bind under their field
     * names.
     */
    public SourceLimits sourceLimits;

    public int sourceIndex;

    public int extraCount;
}
