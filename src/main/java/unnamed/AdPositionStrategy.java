package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位策略数据类
 */
public class AdPositionStrategy extends AdInfoBase {
    public static final int STATE_READY = 1;
    public static final int PRIORITY_LOW = 3;
    public static final int CHANNEL_DIRECT = 4;
    public static final int MODE_ALPHA = 2;
    public static final int ORDER_FIRST = 0;
    public static final int CHANNEL_WATERFALL = 2;
    public static final int MODE_BETA = 3;
    public static final int LEVEL_CODE_ONE = 1;
    public static final int CACHE_DISK = 3;
    public static final int CHANNEL_BIDDING = 2;
    public static final int PRIORITY_HIGH3 = 2;
    public static final int PRIORITY_HIGH2 = 4;
    public static final int AUTO_OFF2 = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int NO_VALUE = -1;
    public static final int MODE_ALPHA2 = 2;
    public static final int FLAG_LIMIT = 3;
    public static final int STATE_IDLE = 0;
    public static final int FORMAT_BANNER = 1;
    public static final int FORMAT_NATIVE = 4;
    public static final int CHANNEL_DIRECT2 = 4;
    public static final int AUTO_ON = 1;
    public static final String TEXT_KEY_01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_03 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_04 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_05 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_06 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TEXT_KEY_15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private double bidEcpm;
    private String sourceName;
    private String sourceId;
    private String platformName;
    private String placementName;
    private Long loadTimestamp;
    private int retryCount;
    private long requestTime;
    private String sessionId;
    private String requestId;
    private String appId;
    private String mediaKey;
    private double floorPrice;
    private boolean cached;
    private String adTypeName;
    private String channelName;
    private String sdkVersion;
    private Boolean biddingFlag;
    private Double predictEcpm;
    private String groupId;
    private String traceId;
    private boolean loaded;
    private Double realEcpm;
    private int priority;
    private String remark;
    private String predictId;
    private String crowdName;
    private String moduleTag;
    private String positionKey;
    private boolean showing;
    private int showCount;
    private double thirdEcpm;
    // 开始计时的 uptime 时间点
    private long startUptimeMillis;
    private String cacheKey;
    private String rewardName;
    private JSONObject extraJson;
    private int bidType;
    private String adTitle;
    private String adDesc;
    private String iconUrl;
    private long showTime;
    private int adStyle;
    private String imageUrl;
    private String clickUrl;
    private boolean configFromCache;
    private String landingUrl;
    private String packageName;
    private String appName;
    private String errorMessage;
    private int errorCode;
    private int loadCount;
    private String strategyName;
    private int adCount;
    private int layer;
    private Boolean rewardVerified;
    private String videoUrl;
    private String deeplinkUrl;
    private int renderType;
    private int interactionType;
    private String adSourceId;
    private String adSourceName;
    private String dspName;
    private String bidToken;
    private String sceneName;
    private String sessionTag;
    private long expireTime;
    private String userId;
    private String strategySource;
    private long cacheTime;
    private String adnName;
    private List<String> impressionUrls;
    private String creativeId;
    private int width;
    private String materialId;
    private String orderId;
    private int height;
    private String campaignId;
    private String bidId;
    private int adIndex;
    private String unitName;
    private String extraParams;
    private boolean usePresetCache;
    private int level;
    private boolean expired;
    @Deprecated
    private String legacyId;
    private String tagId;
    private int autoStrategyType;
    private List<String> clickUrls;
    private String extraData;
    private int rankIndex;
    private boolean bidding;
    private String resultTag;
    private double secondEcpm;
    private String reportUrl;
    private Boolean hitCache;
    private long loadedTime;
    private String adPlatform;
    private long cacheDuration;
    private long startTime = -1L;
    private double ecpm = -1.0;
    private double bidPrice = -1.0;
    private double winPrice = -1.0;
    private double lossPrice = -1.0;
    private int status = 0;
    private int ecpmLimit = Integer.MAX_VALUE;
    private int rankPosition = -1;
    private int bidRank = -1;
    private Boolean preloadFlag = null;
    private boolean defaultSwitch = FeatureSwitch.isEnabled();

    /**
     * 根据广告位配置创建实例
     */
    public static AdPositionStrategy fromPositionConfig(PositionConfigBean configBean) {
        long timestamp2 = System.currentTimeMillis();
        AdPositionStrategy strategy = new AdPositionStrategy();
        strategy.setAppKey(configBean.getCpAdPosId());
        strategy.setPlacementId(configBean.getVAdPosId());
        strategy.setSlotId(configBean.getVadPosName());
        strategy.setAdUnitId(configBean.getAdPosName());
        strategy.setAdPositionType(configBean.getAdPositionType());
        strategy.setExtraInfo(configBean.getAdPositionTypeName());
        strategy.setStrategyId(configBean.getStgId());
        strategy.setSource(configBean.getStgName());
        strategy.setUrl3(configBean.getCrowdId());
        strategy.setDescription2(configBean.getModuleId());
        strategy.setSummary(configBean.getModuleName());
        strategy.setMaxRetries(configBean.getEcpmLimit());
        strategy.setMode(configBean.getShowLimit());
        strategy.setVisible(configBean.isConfigFromCache());
        strategy.setLocked(configBean.isUsePresetCache());
        strategy.setAddress(configBean.getUseLocalStgReason());
        strategy.setEnabled2(configBean.isAlgStrategy());
        strategy.setEntries(configBean.getPredictEcpmMap());
        strategy.setPredictId(configBean.getPredictId());
        strategy.setIndex2(configBean.getAutoStrategyType());
        strategy.setCursor(configBean.getAutoStrategyType());
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        // 耗时超过阈值时打印
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    public int getLevel() {
        long timestamp2 = System.currentTimeMillis();
        int level = this.level;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    public String getSceneName() {
        long timestamp2 = System.currentTimeMillis();
        String sceneName = this.sceneName;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sceneName;
    }

    public void setBidType(int bidType) {
        long timestamp2 = System.currentTimeMillis();
        this.bidType = bidType;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getEcpm() {
        long timestamp2 = System.currentTimeMillis();
        double d = ecpm;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    public String getRemark() {
        long timestamp2 = System.currentTimeMillis();
        String s = remark;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setHitCache(Boolean hitCache) {
        long timestamp2 = System.currentTimeMillis();
        this.hitCache = hitCache;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setResultTag(String resultTag) {
        long timestamp2 = System.currentTimeMillis();
        this.resultTag = resultTag;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSessionId() {
        long timestamp2 = System.currentTimeMillis();
        String s = sessionId;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setSceneName(String sceneName) {
        long timestamp2 = System.currentTimeMillis();
        this.sceneName = sceneName;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setInteractionType(int interactionType) {
        long timestamp2 = System.currentTimeMillis();
        this.interactionType = interactionType;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAutoStrategyType() {
        long timestamp2 = System.currentTimeMillis();
        int autoStrategyType = this.autoStrategyType;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoStrategyType;
    }

    public int getRenderType() {
        long timestamp2 = System.currentTimeMillis();
        int renderType = this.renderType;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderType;
    }

    public int getErrorCode() {
        long timestamp2 = System.currentTimeMillis();
        int errorCode = this.errorCode;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorCode;
    }

    public void setClickUrl(String clickUrl) {
        long timestamp2 = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getRewardVerified() {
        long timestamp2 = System.currentTimeMillis();
        Boolean rewardVerified = this.rewardVerified;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVerified;
    }

    public JSONObject getExtraJson() {
        long timestamp2 = System.currentTimeMillis();
        JSONObject object = extraJson;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * 距开始计时经过的毫秒数，未开始时为0
     */
    public long getElapsedTime() {
        long timestamp2 = System.currentTimeMillis();
        if (startUptimeMillis <= 0L) {
            long timestamp3 = System.currentTimeMillis() - timestamp2;
            if (timestamp3 > 1714356973131L) {
                System.out.println(timestamp3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptimeMillis);
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setStartTime(long startTime) {
        long timestamp2 = System.currentTimeMillis();
        this.startTime = startTime;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getRankPosition() {
        long timestamp2 = System.currentTimeMillis();
        int rankPosition = this.rankPosition;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rankPosition;
    }

    public void setPredictId(String s) {
        long timestamp2 = System.currentTimeMillis();
        predictId = s;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdPlatform(String adPlatform) {
        long timestamp2 = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 距开始计时经过的毫秒数，未开始时为0
     */
    public long getElapsedTimeSinceStart() {
        long timestamp2 = System.currentTimeMillis();
        if (startUptimeMillis <= 0L) {
            long timestamp3 = System.currentTimeMillis() - timestamp2;
            if (timestamp3 > 1714356973131L) {
                System.out.println(timestamp3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptimeMillis);
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public void setBidId(String bidId) {
        long timestamp2 = System.currentTimeMillis();
        this.bidId = bidId;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Boolean getHitCache() {
        long timestamp2 = System.currentTimeMillis();
        Boolean hitCache = this.hitCache;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hitCache;
    }

    public void setTraceId(String s) {
        long timestamp2 = System.currentTimeMillis();
        traceId = s;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLandingUrl() {
        long timestamp2 = System.currentTimeMillis();
        String landingUrl = this.landingUrl;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return landingUrl;
    }

    public void setPlatformName(String s) {
        long timestamp2 = System.currentTimeMillis();
        platformName = s;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPredictEcpm(Double d) {
        long timestamp2 = System.currentTimeMillis();
        predictEcpm = d;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973133L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getVideoUrl() {
        long timestamp2 = System.currentTimeMillis();
        String videoUrl = this.videoUrl;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoUrl;
    }

    public String getStrategyName() {
        long timestamp2 = System.currentTimeMillis();
        String strategyName = this.strategyName;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategyName;
    }
}
