package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionStrategy extends AdInfoBase {
    public static final int PRIORITY_HIGH2 = 4;
    public static final int PRIORITY_HIGH3 = 2;
    public static final int PRIORITY_NONE = 0;
    public static final int MODE_ALPHA = 2;
    public static final int MODE_BETA = 3;
    public static final int CHANNEL_BIDDING = 2;
    public static final int CHANNEL_DIRECT = 4;
    public static final int LEVEL_CODE_ONE = 1;
    public static final int NO_VALUE = -1;
    public static final int CACHE_MEMORY = 2;
    public static final int CACHE_DISK = 3;
    public static final int AUTO_OFF = 0;
    public static final int AUTO_ON = 1;
    public static final int FORMAT_NATIVE = 4;
    public static final int FORMAT_BANNER = 1;
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String EMPTY_MARKER = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LABEL_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private double ecpm;
    private String adSlotId;
    private String adSourceName;
    private String appId;
    private String bidToken;
    private Long timestamp;
    private int attemptCount;
    private long durationMillis;
    private String callToActionText;
    private String campaignId;
    private String category;
    private String channel;
    private boolean closeable;
    private String clickUrl;
    private String color;
    private String configVersion;
    private Boolean cached;
    private String cacheKey;
    private String dataToken;
    private boolean active;
    private Double fillRate;
    private String group;
    private String extras;
    private String items;
    private String label;
    private String layoutCode;
    private boolean enabled;
    private long createdAtMillis;
    private String locale;
    private String mraidVersion;
    private JSONObject extraJson;
    private int adCount;
    private String placementId;
    private String region;
    private long expireAfter;
    private int adType;
    private String size;
    private String stgLabel;
    private String summary;
    private int displayCount;
    private int direction;
    private String templateUrl;
    private int expireTimeSeconds;
    private int groupId;
    private Boolean matched;
    private String tagId;
    private String title;
    private int heightPx;
    private int level;
    private String mediaId;
    private String trackingUrl;
    private String updatedAt;
    private String userSegment;
    private String v2TaskId;
    private String weight;
    private long lastShowMillis;
    private String adxName;
    private long cacheTimeMillis;
    private String advertiserDomain;
    private List<String> aliases;
    private int retryCount;
    private String algorithmId;
    private String adTitle;
    private int lastBidType;
    private String adUnitName;
    private String adPosKey;
    private int mode;
    private String adSize;
    private boolean expired;
    private int status;
    private boolean strategyAttached;
    @Deprecated
    private String legacyId;
    private String sourceTag;
    private List<String> tags;
    private String bundleId;
    private boolean indexed;
    private String body;
    private double price;
    private String currency;
    private Boolean statusMatched;
    private long minDuration;
    private String adSlotName;
    private long duration;
    private long lastRequestMillis = -1L;
    private double highestEcpm = -1.0;
    private double averageEcpm = -1.0;
    private double bidFloorCpm = -1.0;
    private double discountRate = -1.0;
    private int failCount = 0;
    private int priorityLevel = -1;
    private boolean switchOn = Env.defaultSwitch();

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdPosKey())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLevel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdSize())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getUpdatedAt())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriorityNone())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLevelCodeOne())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAutoOn())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDataToken())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDisplayCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTimestamp())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isExpired())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdSlotName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCurrency())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isActive())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMraidVersion())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRetryCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdUnitName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdxName())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getChannelDirect())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMediaId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFormatNative())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBidFloorCpm())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStatusMatched())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getNoValue())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAutoOff())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCategory())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCacheKey())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriorityHigh3())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPriorityHigh2())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFormatBanner())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtraJson())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getItems())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isCloseable())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLegacyId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isStrategyAttached())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAlgorithmId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLastRequestMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLastBidType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getGroup())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getConfigVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSize())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCacheTimeMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTagId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLastShowMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getFailCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getChannel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getModeBeta())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getChannelBidding())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAliases())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTags())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLayoutCode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCacheMemory())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getEmptyMarker())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDefaultText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getKeyLabelThree())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCacheDisk())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getGroupId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getModeAlpha())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCached())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getV2TaskId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getExpireAfter())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDiscountRate())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getClickUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getColor())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAdSlotId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isSwitchOn())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCallToActionText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDurationMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdTitle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getPlacementId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCreatedAtMillis())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPriorityLevel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAttemptCount())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAppId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTemplateUrl())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getFillRate())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(isIndexed())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getDirection())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getCampaignId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAverageEcpm())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getDuration())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isEnabled())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTitle())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getSourceTag())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getUserSegment())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getTrackingUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getMinDuration())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getExtras())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStgLabel())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLocale())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getSummary())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdType())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBundleId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getHeightPx())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMatched())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getExpireTimeSeconds())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getAdCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBody())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getBidToken())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdvertiserDomain())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getRegion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getStatus())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getHighestEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973133L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
