/*
 * Holds the mutable state of one ad position's strategy. The state is first filled from a
 * PositionConfigBean by fromPositionConfig, then read and updated through accessors. Lombok's
 * @Getter and @Setter supply an accessor for each field that has no hand-written method of the
 * same name and parameter count; where one exists, the hand-written method wins. Many hand-written
 * accessors read or write a field whose name differs from the method's (setSummary stores adTitle,
 * getStartTime returns elapsed), so go by each body. equals and hashCode walk the same ordered
 * list of getters, so a change to one must be mirrored in the other.
 */
package unnamed;

import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import lombok.Getter;
import lombok.Setter;
import org.json.JSONObject;

/**
 * 广告位策略数据类
 */
@Getter
@Setter
public class AdPositionStrategy extends AdInfoBase {
    /**
     * Integer codes used as levels, modes, channels and flags. Several share a value:
     * CHANNEL_WATERFALL and CHANNEL_BIDDING are both 2, CHANNEL_DIRECT and CHANNEL_DIRECT2 are
     * both 4, and AUTO_OFF2, ORDER_FIRST and STATE_IDLE are all 0. Comparing a stored int against
     * them therefore cannot tell those names apart. Within this class, the ones that appear at all
     * are only appended as literal values by toString.
     */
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
    /**
     * Text constants computed once, when the class initialises, by StringDecoder.decode over a
     * pair of byte arrays. Their content depends entirely on that decoder, so refer to the
     * constants by name rather than copying a value into other code.
     */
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
    /**
     * From here the fields are plain mutable state. Each field gets a Lombok getter and setter
     * named after it, unless this class writes a method with that name and parameter count. For
     * example, getLevel below replaces the generated getter for level, and setLevel(int) replaces
     * the generated setter even though it writes lastBidType.
     */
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
    /**
     * Cache key text. setHint writes it, getPath returns it, and equals and hashCode include it
     * through getPath.
     */
    private String cacheKey;
    private String rewardName;
    /**
     * Extra JSON attached to the strategy. getExtraJson hands out this same object, and equals and
     * hashCode include it.
     */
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
    /**
     * Deprecated identifier that toString still prints through getLegacyId. equals and hashCode
     * look at legacyCode, through getLegacy, instead of this field.
     */
    @Deprecated
    private String legacyId;
    private String tagId;
    /**
     * fromPositionConfig writes the config's auto strategy type into capacity and cursor rather
     * than here. This field therefore keeps its default of 0 unless Lombok's setAutoStrategyType
     * is called.
     */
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
    /**
     * -1 marks that no start time was recorded. setStartTime writes this field, while the
     * hand-written getStartTime returns elapsed instead.
     */
    private long startTime = -1L;
    /**
     * -1.0 means no eCPM has been assigned. getEcpm returns this field and toString prints it. The
     * hand-written setEcpm stores into ecpmLimit, so it leaves this value unchanged.
     */
    private double ecpm = -1.0;
    /**
     * Bid, win and loss prices default to -1.0 for unknown, so a real price of 0 stays
     * distinguishable from one that was never set.
     */
    private double bidPrice = -1.0;
    private double winPrice = -1.0;
    private double lossPrice = -1.0;
    private int status = 0;
    /**
     * Integer.MAX_VALUE is widened to 2147483647.0 as the default. setEcpm writes this field, and
     * getFloorPrice2 reads it for equals and hashCode.
     */
    private double ecpmLimit = Integer.MAX_VALUE;
    /**
     * -1 marks positions not yet ranked; getRankPosition returns the value as stored.
     */
    private int rankPosition = -1;
    private int bidRank = -1;
    /**
     * Boxed and starting at null, so three states can be told apart: undecided, true and false.
     */
    private Boolean preloadFlag = null;
    /**
     * Read from DebugFlags.isEnabled() once per instance, at construction. A later change of the
     * flag does not reach instances that already exist.
     */
    private boolean defaultSwitch = DebugFlags.isEnabled();
    private Boolean active;
    private String adUnitName;
    private Double rating;
    private String caption;
    private Boolean cpFlag;
    private String advertiserDomain;
    private String appKey2;
    private String address;
    private String summary;
    private List<String> items;
    private String averageScore;
    /**
     * Captured from ConfigManager2.isAdSwitchOn() when the instance is built, and also written by
     * setInitialized. isLocked re-reads the switch on each call and returns this field only while
     * the switch is on. isInitialized returns the field directly.
     */
    private boolean initialized = ConfigManager2.isAdSwitchOn();
    private String adSize;
    private int depth;
    /**
     * Starts at 0. setAttemptCount writes it and getOffset returns it, which brings it into equals
     * and hashCode.
     */
    private int attemptCount = 0;
    private int priority2;
    private String comment3;
    private Boolean consentFlag = null;
    private int depth3;
    private boolean archived;
    private long elapsed;
    private double amount;
    private boolean closeable;
    private String description;
    private String bodyText;
    /**
     * maxEcpm is written by setThreshold and setWeight and read by getThreshold. avgEcpm is
     * written by setRatio and read by getRatio. Both start at -1.0 for not yet known.
     */
    private double maxEcpm = -1.0;
    private double avgEcpm = -1.0;
    private long expireAfter;
    private int lastBidType;
    private String caption3;
    private String contentTag;
    private long duration;
    private boolean enabled;
    private int index;
    /**
     * Flag written by setEnabled3 and returned by isReady; equals and hashCode see it under that
     * name.
     */
    private boolean dirty;
    private long timestamp2;
    private String adSlotName;
    private double price;
    private String bidExtra;
    private String configVersion;
    /**
     * Only appended as a literal by toString; it is not tied to any field.
     */
    public static final int PRIORITY_NONE = 0;
    private String bundleId;
    private String owner;
    private String body;
    private int sourceType;
    private int lastErrorCode;
    private int size3;
    private long startTime2;
    /**
     * Compared in equals and folded into hashCode through Lombok's getVadPosAlias.
     */
    private int vadPosAlias;
    private int count2;
    private int rewardLevel;
    private String summary2;
    private String group2;
    private String title3;
    private String bidToken2;
    private String region2;
    private String token3;
    private int adPositionType;
    private String strategyId;
    private String source;
    private int minScore;
    private String flagsBinary;
    private String flags;
    private long length;
    private double weight3;
    private double scale2;
    private long lastUpdate;
    private String tokenId;
    private String posName;
    private String host3;
    private String legacyKey;
    private String currency;
    private String adUnitId;
    /**
     * Another decoded text constant, built once when the class initialises.
     */
    public static final String DECODED_VALUE = StringDecoder.decode(
            new byte[]{}
            , new byte[]{}
    );
    private boolean active2;
    private String body2;
    private String caption2;
    private JSONObject extras;
    /**
     * -1 marks an unset discount rate; setWeight2 is the hand-written writer and toString prints
     * it through getDiscountRate.
     */
    private double discountRate = -1;
    /**
     * Largest int until fromPositionConfig copies the config's eCPM limit in through
     * setMaxRetries.
     */
    private int limit = Integer.MAX_VALUE;
    /**
     * More int codes. The STATE_ values run from -1 to 4 and overlap numerically with the LEVEL_,
     * MODE_ and CHANNEL_SDK values, so a stored number alone does not say which family it belongs
     * to.
     */
    public static final int MODE_OFF = 0;
    public static final int LEVEL_MEDIUM = 2;
    public static final int STATE_LOADED = 2;
    public static final int LEVEL_MAX = 4;
    public static final int MODE_ON = 1;
    public static final int STATE_UNSET = -1;
    public static final int STATE_SHOWN = 3;
    public static final int LEVEL_LOW = 1;
    public static final int STATE_CLOSED = 4;
    public static final int CHANNEL_SDK = 1;
    /**
     * Decoded key texts built at class initialisation. toString appends EMPTY_MARKER verbatim
     * between its other parts.
     */
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EMPTY_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String adPosKey;
    private String algorithmId;
    private String currencyCode;
    private Long timeoutMillis;
    private String bidderName;
    private String adxName;
    private boolean preloaded;
    private Boolean cacheable;
    private String placementId;
    private String sdkName;
    private String adType;
    private String title;
    private int displayCount;
    private int retryLimit;
    private String deepLink;
    private int weight;
    private Boolean muted;
    private String userSegment;
    private String region;
    private int showLimit;
    private int clickLimit;
    private String locale;
    private String channel;
    private String groupName;
    private String tagName;
    private String sourceUrl;
    private long loadTime;
    private String buttonText;
    private String brandName;
    private List<String> aliases;
    private int layoutType;
    private String templateId;
    private int orientation;
    private String dataToken;
    private String extraInfo;
    private int rank;
    private String signature;
    private boolean autoPlay;
    private int interval;
    private boolean skippable;
    /**
     * Deprecated code returned by getLegacy. equals and hashCode still include it, so clearing it
     * changes equality.
     */
    @Deprecated
    private String legacyCode;
    private String footerText;
    private List<String> trackUrls;
    private String publisherId;
    private boolean visible;
    private String token;
    private String bidderCode;
    private Boolean hasStrategy;
    private long createdAt;
    private long updatedAt;
    /**
     * -1 means no deadline. getUpdatedAt returns this field, so equals and hashCode compare it
     * under that name.
     */
    private long deadlineMillis = -1L;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private int slotIndex = -1;
    /**
     * Taken from DebugFlags.isEnabled() at construction, in the same way as defaultSwitch and
     * switchOn.
     */
    private boolean enabledByDefault = DebugFlags.isEnabled();
    public static final int CACHE_MEMORY = 2;
    public static final int AUTO_OFF = 0;
    /**
     * Decoded texts built at class initialisation. toString appends KEY_LABEL_THREE as a literal
     * part of its output.
     */
    public static final String MARKER_KEY = StringDecoder.decode(new byte[]{},  new byte[]{});
    public static final String TEXT_KEY = StringDecoder.decode(new byte[]{},  new byte[]{});
    public static final String KEY_LABEL_THREE = StringDecoder.decode(new byte[]{},  new byte[]{});
    private String adPosId;
    private String code;
    private String positionId;
    private String platformType;
    private String slotType;
    private String versionName;
    private boolean closed;
    private String areaTag;
    private String adChannel;
    private String rawPosition;
    private String posTag;
    private String levelName;
    private long createdAtMillis;
    private String grade;
    private int levelCode;
    private String callbackTag;
    private int gradeCode;
    private String queryType;
    private String queryRegion;
    private String queryChannel;
    private int heightPx;
    private String queryGroup;
    private int chainCode;
    private String adSourceTag;
    private String linkInfo;
    private int displayLevel;
    private String iconKey;
    private String errorTag;
    private String idKey;
    private String thirdId;
    private String thirdName;
    private String thirdPosId;
    /**
     * Written by setSegment as segment id, separator and flag joined into one string, and read
     * back by getSourceUrl.
     */
    private String adm;
    private long offlineTime;
    private String versionInfo;
    private List<String> streamIds;
    private int vipLevel;
    private String cookieValue;
    private int chainLevel;
    private String sourceIdentifier;
    private int levelCount;
    private String rewardFlag;
    private boolean needBid;
    private int repeatCount;
    private String templateCode;
    private List<String> accountIds;
    private String templateType;
    private boolean viewable;
    private String eventType;
    private double avgFee;
    private String accountName;
    private Boolean isTest;
    private long bidUpdateTime;
    private String scopeValue;
    private long deleteTime;
    /**
     * These doubles start at -1.0 as an unset marker; cdTime starts at 0.
     */
    private double adWaitDuration = -1.0;
    private double bidReward = -1.0;
    private double avgBidPrice = -1.0;
    private double minBidPrice = -1.0;
    private int cdTime = 0;
    /**
     * Largest int by default. getMinDuration returns it, so equals and hashCode depend on it under
     * that name.
     */
    private int maxLimit = Integer.MAX_VALUE;
    /**
     * -1 marks that no count has been recorded yet.
     */
    private int adSelectCountFlag = -1;
	/**
	 * Decoded key texts built once at class initialisation.
	 */
	public static final String KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String KEY_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
	private String label;
	private boolean isFallback;
	/**
	 * Boxed so that null can mean unset. getDeadline returns it, and getRemainingDuration treats
	 * null or non-positive as missing.
	 */
	private Long timestamp;
	/**
	 * Written by setDeadline. It is the value that getRemainingTime2 subtracts durationMillis
	 * from.
	 */
	private long cacheTimeMillis;
	private String adGroupName;
	/**
	 * Subtracted by getRemainingTime2. A value of zero or less makes that method return 0 without
	 * computing a difference.
	 */
	private long durationMillis;
	private Boolean enabled2;
	private boolean locked;
	private String category;
	private String label1;
	private String author;
	/**
	 * Holds the flattened predict-eCPM map that setEntries builds from fromPositionConfig's input.
	 */
	private String badge;
	private String code2;
	private int capacity;
	private int depth4;
	/**
	 * -1 marks unset; getFallbackValue returns it for equals and hashCode.
	 */
	private double bidDelay = -1;
	private int depth2;
	private String comment;
    /**
     * Read by getRatio4, which getEffectiveRatio falls back to when amount is 0.
     */
    private double scale;
    private String mediaId;
    private String mraidVersion;
    private int count;
    /**
     * -1 until fromPositionConfig stores the auto strategy type here; setCursor and getCursor also
     * use it.
     */
    private int cursor=-1;
    private String code1;
    private int attemptCount2;
    private String adSize2;
    private String comment2;
    private String appVersion;
    /**
     * Decoded default text that toString appends near the middle of its output.
     */
    public static final String DEFAULT_TEXT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private String adSlotId;
    private String callToActionText;
    private String color;
    private Double fillRate;
    private String group;
    private String layoutCode;
    private String size;
    private String stgLabel;
    private int direction;
    private String templateUrl;
    private int expireTimeSeconds;
    private Boolean matched;
    private String trackingUrl;
    private String v2TaskId;
    private long lastShowMillis;
    private int mode;
    private boolean strategyAttached;
    private String sourceTag;
    private List<String> tags;
    private boolean indexed;
    private Boolean statusMatched;
    private long minDuration;
    /**
     * -1 and -1.0 mark values not yet recorded; failCount starts at 0.
     */
    private long lastRequestMillis = -1L;
    private double highestEcpm = -1.0;
    private double averageEcpm = -1.0;
    private double bidFloorCpm = -1.0;
    private int failCount = 0;
    private int priorityLevel = -1;
    /**
     * Captured once from DebugFlags.isEnabled() at construction; toString prints it through
     * isSwitchOn.
     */
    private boolean switchOn = DebugFlags.isEnabled();

    /**
     * 根据广告位配置创建实例
     */
    public static AdPositionStrategy fromPositionConfig(PositionConfigBean configBean) {
        // Copies the config bean's values into a new instance, one setter at a time. configBean
        // must not be null, because its getters are called directly. Several setters land on
        // fields with other names: setSummary writes adTitle, setUrl3 writes configVersion,
        // setDescription2 writes campaignId, setMaxRetries writes limit, and setEnabled2 writes
        // enabled. The timing around the copy prints only when the elapsed milliseconds exceed the
        // constant, and it does not affect the returned object.
        long timestamp2 = System.currentTimeMillis();
        AdPositionStrategy strategy = new AdPositionStrategy();
        // setAppKey and setSlotId are not declared in this class, so they resolve to the
        // superclass or to accessors it provides.
        strategy.setAppKey(configBean.getCpAdPosId());
        strategy.setPlacementId(configBean.getVAdPosId());
        strategy.setSlotId(configBean.getVadPosName());
        strategy.setAdUnitId(configBean.getAdPosName());
        strategy.setAdPositionType(configBean.getAdPositionType());
        strategy.setExtraInfo(configBean.getAdPositionTypeName());
        strategy.setStrategyId(configBean.getStgId());
        strategy.setSource(configBean.getStgName());
        // The crowd id is stored in configVersion, where getUrl later exposes it to equals and
        // hashCode.
        strategy.setUrl3(configBean.getCrowdId());
        strategy.setDescription2(configBean.getModuleId());
        strategy.setSummary(configBean.getModuleName());
        // The eCPM limit lands in limit. The config getter's result is passed as an int parameter,
        // so it must fit that type.
        strategy.setMaxRetries(configBean.getEcpmLimit());
        // The show limit is stored in mode, which toString prints through getMode.
        strategy.setMode(configBean.getShowLimit());
        // visible records whether the config came from cache. locked records whether the preset
        // cache is used, and isActive2 returns locked, so equals sees it under that name.
        strategy.setVisible(configBean.isConfigFromCache());
        strategy.setLocked(configBean.isUsePresetCache());
        // The reason for using the local strategy is stored in address, which getNote and
        // getAddress both return.
        strategy.setAddress(configBean.getUseLocalStgReason());
        // The algorithm-strategy flag becomes enabled, the same field that isEnabled and
        // isEnabled2 return.
        strategy.setEnabled2(configBean.isAlgStrategy());
        // The predict-eCPM map is flattened into text in badge. A null map leaves badge as an
        // empty string.
        strategy.setEntries(configBean.getPredictEcpmMap());
        strategy.setPredictId(configBean.getPredictId());
        // The same auto strategy type is written twice, into capacity and into cursor. This
        // overwrites cursor's default of -1.
        strategy.setIndex2(configBean.getAutoStrategyType());
        strategy.setCursor(configBean.getAutoStrategyType());
        // Wall-clock milliseconds spent on the copy. The value is printed only if it is greater
        // than the constant, and it does not influence the returned object.
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        // 耗时超过阈值时打印
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Returns level, which setLevel3 writes; setLevel(int) does not touch it. Most methods below
     * repeat this pattern. They read System.currentTimeMillis before and after the real work and
     * print the difference with a decoded suffix only when it exceeds the large constant. The
     * returned value is the same whether or not anything prints. equals and hashCode both call
     * this getter.
     */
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

    /**
     * Returns sceneName as stored by setSceneName. The threshold here is 1714356973132 rather than
     * ...131, which only changes when the timing line would print.
     */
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

    /**
     * Stores bidType. Lombok's getBidType exposes it to equals and hashCode, so changing it
     * changes equality and the hash of this instance.
     */
    public void setBidType(int bidType) {
        long timestamp2 = System.currentTimeMillis();
        this.bidType = bidType;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns ecpm, which is -1.0 until assigned. toString prints this same value.
     */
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

    /**
     * Returns remark unchanged; null when it was never set.
     */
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

    /**
     * Stores a boxed flag, so null can mean not known. getHitCache returns exactly what was
     * stored.
     */
    public void setHitCache(Boolean hitCache) {
        long timestamp2 = System.currentTimeMillis();
        this.hitCache = hitCache;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores resultTag for Lombok's getResultTag; the timing check around it does not alter the
     * stored value.
     */
    public void setResultTag(String resultTag) {
        long timestamp2 = System.currentTimeMillis();
        this.resultTag = resultTag;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns sessionId as stored, or null if unset.
     */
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

    /**
     * Stores sceneName, which getSceneName reads back.
     */
    public void setSceneName(String sceneName) {
        long timestamp2 = System.currentTimeMillis();
        this.sceneName = sceneName;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores interactionType for Lombok's getInteractionType.
     */
    public void setInteractionType(int interactionType) {
        long timestamp2 = System.currentTimeMillis();
        this.interactionType = interactionType;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the autoStrategyType field. fromPositionConfig routes the config's auto strategy
     * type into capacity and cursor, not into this field.
     */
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

    /**
     * Returns renderType, which is 0 by default.
     */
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

    /**
     * Returns errorCode, which is 0 until set. lastErrorCode is a separate field, and only that
     * one is compared in equals.
     */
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

    /**
     * Writes clickUrl. setKey writes the same field and getKey returns it, so the later of the two
     * calls wins.
     */
    public void setClickUrl(String clickUrl) {
        long timestamp2 = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed reward flag. null means the reward was not yet verified either way, so
     * callers must check before unboxing.
     */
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

    /**
     * Returns the stored JSONObject itself, not a copy. A caller that mutates it also changes what
     * equals, hashCode and toString see.
     */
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
        // Measures from startUptimeMillis against SystemClock.uptimeMillis, so the start must come
        // from that same clock. A start of zero or less means timing never began, and 0 is
        // returned. Example: a start of 1000 and a current uptime of 4500 give 3500.
        long timestamp2 = System.currentTimeMillis();
        if (startUptimeMillis <= 0L) {
            long timestamp3 = System.currentTimeMillis() - timestamp2;
            if (timestamp3 > 1714356973131L) {
                System.out.println(timestamp3
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Math.max clamps the result at 0 when the start lies ahead of the current uptime.
        // Example: a start of 9000 with an uptime of 4500 yields 0 instead of -4500.
        long max = Math.max(0L, SystemClock.uptimeMillis() - startUptimeMillis);
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Writes startTime. getStartTime does not read this field; it returns elapsed.
     */
    public void setStartTime(long startTime) {
        long timestamp2 = System.currentTimeMillis();
        this.startTime = startTime;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns rankPosition; -1 means no rank has been assigned.
     */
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

    /**
     * Stores predictId; fromPositionConfig fills it from the config's predict id.
     */
    public void setPredictId(String s) {
        long timestamp2 = System.currentTimeMillis();
        predictId = s;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores adPlatform for Lombok's getAdPlatform.
     */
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
        // Computes the same value as getElapsedTime with identical steps, reading
        // startUptimeMillis against SystemClock.uptimeMillis, so either method can be called.
        // Example: a start of 200 and an uptime of 1200 give 1000; a start of 0 gives 0.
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

    /**
     * Stores bidId for Lombok's getBidId.
     */
    public void setBidId(String bidId) {
        long timestamp2 = System.currentTimeMillis();
        this.bidId = bidId;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed hitCache flag. Callers must check for null before unboxing it into a
     * boolean.
     */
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

    /**
     * Stores traceId for Lombok's getTraceId.
     */
    public void setTraceId(String s) {
        long timestamp2 = System.currentTimeMillis();
        traceId = s;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973131L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns landingUrl as stored.
     */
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

    /**
     * Stores platformName for Lombok's getPlatformName.
     */
    public void setPlatformName(String s) {
        long timestamp2 = System.currentTimeMillis();
        platformName = s;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973132L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the boxed predicted eCPM. setAmount and setRatio2 write the same field, and getAmount
     * and getRatio2 both read it.
     */
    public void setPredictEcpm(Double d) {
        long timestamp2 = System.currentTimeMillis();
        predictEcpm = d;
        long timestamp3 = System.currentTimeMillis() - timestamp2;
        if (timestamp3 > 1714356973133L) {
            System.out.println(timestamp3
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns videoUrl as stored.
     */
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

    /**
     * Returns strategyName, which both equals and hashCode compare.
     */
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

    /**
     * Writes enabled. setEnabled2 writes the same field, and both isEnabled and isEnabled2 read
     * it.
     */
    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Although named for amount, writes predictEcpm, which getAmount reads back. The primitive
     * amount field, read by getRatio3, is left unchanged.
     */
    public void setAmount(Double predictEcpm) {
        long startTime = System.currentTimeMillis();
        this.predictEcpm = predictEcpm;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Returns avgEcpm, written by setRatio; -1.0 until set.
     */
    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double tempStore = avgEcpm;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Writes closeable, which isHidden reads back and toString prints through isCloseable.
     */
    public void setHidden(boolean closeable) {
        long startTime = System.currentTimeMillis();
        this.closeable = closeable;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Returns adSize. equals and hashCode use it under this name.
     */
    public String getFooter() {
        long startTime = System.currentTimeMillis();
        String tempStore = this.adSize;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Stores the argument in adTitle, which getName returns. fromPositionConfig passes the module
     * name here. getSummary reads category, not this field.
     */
    public void setSummary(String adTitle) {
        long startTime = System.currentTimeMillis();
        this.adTitle = adTitle;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes bodyText; getPrefix reads bundleId, not this field.
     */
    public void setPrefix(String bodyText) {
        long startTime = System.currentTimeMillis();
        this.bodyText = bodyText;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes caption3, which getCaption3 returns.
     */
    public void setGroup(String styleNumber) {
        long startTime = System.currentTimeMillis();
        this.caption3 = styleNumber;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes campaignId. setDescription2 writes the same field and getDescription2 reads it.
     * getKind reads currencyCode instead.
     */
    public void setKind(String subchannel) {
        long startTime = System.currentTimeMillis();
        this.campaignId = subchannel;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes summary; getTitle reads adUnitName instead.
     */
    public void setTitle(String adDescription) {
        long startTime = System.currentTimeMillis();
        this.summary = adDescription;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Returns elapsed without the timing wrapper. getStartTime returns the same field, so equals
     * effectively compares elapsed twice.
     */
    public long getExpiry() {
        return elapsed;
    }

    /**
     * Writes maxEcpm directly, without timing, as setWeight also does.
     */
    public void setThreshold(double threshold) {
        maxEcpm = threshold;
    }

    /**
     * Autoboxes the primitive into the Double predictEcpm. Right after this call, getAmount and
     * getRatio2 return a non-null value.
     */
    public void setRatio2(double ratio) {
        predictEcpm = ratio;
    }

    /**
     * Writes campaignId, the field that fromPositionConfig fills with the config's module id.
     */
    public void setDescription2(String description) {
        campaignId = description;
    }

    /**
     * Writes contentTag, the same field as setPath; getPath2 reads it.
     */
    public void setPath2(String path) {
        contentTag = path;
    }

    /**
     * Writes attemptCount2, which getRetries returns.
     */
    public void setRetries(int retries) {
        attemptCount2 = retries;
    }

    /**
     * Returns adSize2, which setSuffix writes, without the timing wrapper.
     */
    public String getSuffix() {
        return adSize2;
    }

    /**
     * Writes elapsed. getExpiry and getStartTime return this field, and getRemainingAllowance
     * subtracts it from expireAfter.
     */
    public void setExpiry(long renderTime) {
        long startTime = System.currentTimeMillis();
        this.elapsed = renderTime;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes depth3; the int limit field is not touched.
     */
    public void setLimit(int limitDisplayIntervalSeconds) {
        long startTime = System.currentTimeMillis();
        this.depth3 = limitDisplayIntervalSeconds;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes initialized. isLocked reports it only while the ad switch is on; isInitialized
     * reports it directly.
     */
    public void setInitialized(boolean finishInit) {
        long startTime = System.currentTimeMillis();
        this.initialized = finishInit;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Returns the boxed active flag. isActive reads active2, which is a different field.
     */
    public Boolean getActive() {
        long startTime = System.currentTimeMillis();
        Boolean tempStore = active;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Writes adSlotName, which getLocale returns. The locale field itself is untouched.
     */
    public void setLocale(String adSlotName) {
        long startTime = System.currentTimeMillis();
        this.adSlotName = adSlotName;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes address, the field that fromPositionConfig fills with the local-strategy reason.
     * getAlias reads adxName, not this field.
     */
    public void setAlias(String address) {
        long startTime = System.currentTimeMillis();
        this.address = address;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Stores the boxed value in cpFlag, which equals compares through Lombok's getCpFlag.
     */
    public void setPinned(Boolean isPinned) {
        long startTime = System.currentTimeMillis();
        this.cpFlag = isPinned;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes ecpmLimit, not ecpm, so getEcpm is unaffected. getFloorPrice2 returns what is stored
     * here.
     */
    public void setEcpm(double ecpmLimit) {
        long startTime = System.currentTimeMillis();
        this.ecpmLimit = ecpmLimit;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes appKey2, which getToken returns.
     */
    public void setHost(String platformKey) {
        long startTime = System.currentTimeMillis();
        this.appKey2 = platformKey;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes clickUrl, as setClickUrl does; getKey reads it back.
     */
    public void setKey(String outlinkValue) {
        long startTime = System.currentTimeMillis();
        this.clickUrl = outlinkValue;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes avgEcpm, which getRatio returns.
     */
    public void setRatio(double actualRatio) {
        long startTime = System.currentTimeMillis();
        this.avgEcpm = actualRatio;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes timestamp2. getTimestamp returns it, and getRemainingTime and getRemainingDuration
     * use it as the later time.
     */
    public void setTimestamp(long timestamp2){
        long startTime = System.currentTimeMillis();
        this.timestamp2 = timestamp2;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes index, which getStatusCode also returns.
     */
    public void setIndex(int popupLimit) {
        long startTime = System.currentTimeMillis();
        this.index = popupLimit;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Writes lastBidType, not level. setLevel3 is the method that writes level.
     */
    public void setLevel(int bidType) {
        long startTime = System.currentTimeMillis();
        this.lastBidType = bidType;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Returns dirty, which setEnabled3 sets.
     */
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean tempStore = dirty;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Writes depth, which getSize2 and Lombok's getDepth both return.
     */
    public void setDepth(int limitSnapshot) {
        long startTime = System.currentTimeMillis();
        this.depth = limitSnapshot;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Returns enabled; isEnabled2 returns the same field.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean tempStore = enabled;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns expireAfter, the value that getRemainingAllowance subtracts elapsed from.
     */
    public long getLastUsed() {
        long startTime = System.currentTimeMillis();
        long tempStore = expireAfter;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns closeable, which setHidden writes.
     */
    public boolean isHidden() {
        long startTime = System.currentTimeMillis();
        boolean tempStore = closeable;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns duration. setDuration writes it, and getRemainingTime subtracts it from timestamp2.
     */
    public long getSize() {
        long startTime = System.currentTimeMillis();
        long tempStore = duration;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Re-reads ConfigManager2.isAdSwitchOn() on every call: while the switch is on it returns
     * initialized, otherwise false. equals and hashCode both call this method. A switch change can
     * therefore change whether two instances are equal and what they hash to. Keep that in mind
     * before storing instances as keys across such a change.
     */
    public boolean isLocked() {
        long startTime = System.currentTimeMillis();
        if(ConfigManager2.isAdSwitchOn()) {
            boolean tempStore = initialized;
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1714356973131L){
                System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
            }
            return tempStore;
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return false;
    }

    /**
     * Returns predictEcpm, which may be null; getRatio2 returns the same value.
     */
    public Double getAmount() {
        long startTime = System.currentTimeMillis();
        Double tempStore = predictEcpm;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns caption as stored.
     */
    public String getCaption() {
        long startTime = System.currentTimeMillis();
        String tempStore = caption;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns comment3. getValue returns comment, which is a different field.
     */
    public String getComment() {
        long startTime = System.currentTimeMillis();
        String tempStore = comment3;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns advertiserDomain; the region field is not read here.
     */
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String tempStore = advertiserDomain;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns maxEcpm, which setThreshold and setWeight write.
     */
    public double getThreshold() {
        long startTime = System.currentTimeMillis();
        double tempStore = maxEcpm;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns adSlotName, which setLocale writes.
     */
    public String getLocale() {
        long startTime = System.currentTimeMillis();
        String tempStore = adSlotName;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Writes adUnitName, which getTitle returns.
     */
    public void setAdUnitName(String adUnitName) {
        long startTime = System.currentTimeMillis();
        this.adUnitName = adUnitName;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Returns cacheKey, which setHint writes.
     */
    public String getPath() {
        long startTime = System.currentTimeMillis();
        String tempStore = cacheKey;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Writes priority2, not priority; getPriority2 compares it in equals.
     */
    public void setPriority(int retry) {
        long startTime = System.currentTimeMillis();
        this.priority2 = retry;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973133L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Returns clickUrl, written by either setClickUrl or setKey.
     */
    public String getKey() {
        long startTime = System.currentTimeMillis();
        String tempStore = clickUrl;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns the items list itself. Mutating the returned list changes equals and hashCode
     * results.
     */
    public List<String> getItems() {
        long startTime = System.currentTimeMillis();
        List<String> tempStore = items;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973132L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Writes averageScore; getUrl reads configVersion instead.
     */
    public void setUrl(String clickUrl) {
        long startTime = System.currentTimeMillis();
        this.averageScore = clickUrl;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
    }

    /**
     * Returns body; setBody writes body2, not this field.
     */
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String tempStore = body;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns description; setDescription writes adSourceName, not this field.
     */
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        String tempStore = description;
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1714356973131L){
            System.out.println(costTime + StringDecoder.decode(
    new byte[]{}
    , new byte[]{}
));
        }
        return tempStore;
    }

    /**
     * Returns body2, which setBody writes.
     */
    public String getBody2() {
        long startMillis = System.currentTimeMillis();
        String value = this.body2;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Writes caption2, which getHost returns. getHost2 reads currency.
     */
    public void setHost2(String host) {
        long startMillis = System.currentTimeMillis();
        this.caption2 = host;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973131L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    /**
     * Stores the caller's list reference, so later changes the caller makes show through getItems
     * and in equality.
     */
    public void setItems(List<String> items) {
        long startMillis = System.currentTimeMillis();
        this.items = items;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    /**
     * Returns appKey2, which setHost writes.
     */
    public String getToken() {
        long startMillis = System.currentTimeMillis();
        String value = this.appKey2;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Writes limit, which fromPositionConfig fills with the config's eCPM limit.
     */
    public void setMaxRetries(int maxRetries) {
        long startMillis = System.currentTimeMillis();
        this.limit = maxRetries;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    /**
     * Writes currency, which getHost2 returns.
     */
    public void setCurrency(String currency) {
        long startMillis = System.currentTimeMillis();
        this.currency = currency;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973131L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    /**
     * Writes maxEcpm, as setThreshold does. The int weight field, read by Lombok's getWeight, is
     * not touched.
     */
    public void setWeight(double weight) {
        long startMillis = System.currentTimeMillis();
        this.maxEcpm = weight;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    /**
     * Returns caption2, which setHost2 writes.
     */
    public String getHost() {
        long startMillis = System.currentTimeMillis();
        String value = this.caption2;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973131L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Returns elapsed, not startTime; setExpiry is the writer.
     */
    public long getStartTime() {
        long startMillis = System.currentTimeMillis();
        long value = this.elapsed;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973131L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    // Difference between timestamp2 and duration, never negative; 0 while duration is unset.
    public long getRemainingTime() {
        // Requires setDuration to have stored a positive duration; otherwise returns 0. Example:
        // timestamp2 of 10000 and duration of 3000 give 7000. A duration of 12000 gives 0 after
        // the clamp.
        long startMillis = System.currentTimeMillis();
        if (this.duration <= 0L) {
            long tookMillis = System.currentTimeMillis() - startMillis;
            if (tookMillis > 1714356973131L) {
                System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }

            return 0L;
        } else {
            long remaining = Math.max(0L, this.timestamp2 - this.duration);
            long tookMillis = System.currentTimeMillis() - startMillis;
            if (tookMillis > 1714356973131L) {
                System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }

            return remaining;
        }
    }

    /**
     * Returns consentFlag. setConsentFlag writes hasStrategy, not this field.
     */
    public Boolean getFlagged() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.consentFlag;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Checks run in this order: identity, type, other.isSameKind(this), super.equals, then each
     * getter in a fixed sequence, returning false at the first difference. Primitive doubles use
     * Double.compare, so NaN matches NaN and 0.0 differs from -0.0, consistent with the
     * doubleToLongBits hashing in hashCode. Boxed and reference values are compared null-safely.
     * Some getters read the same field, so that field counts twice.
     */
    @Override
    public boolean equals(final Object o) {
        long startTime = System.currentTimeMillis();
        if (o == this) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return true;
        }
        if (!(o instanceof AdPositionStrategy)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final AdPositionStrategy other = (AdPositionStrategy) o;
        // Called on the other object with this, so equality holds only if the other side accepts
        // this class. A subclass that overrides isSameKind can therefore keep equals symmetric.
        if (!other.isSameKind(this)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The superclass's state must match as well; super.equals receives o, which is the same
        // object as other.
        if (!super.equals(o)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSourceType() != other.getSourceType()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getUpdatedAt reads deadlineMillis, so this step compares deadlines.
        if (this.getUpdatedAt() != other.getUpdatedAt()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLastErrorCode() != other.getLastErrorCode()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getSize3() != other.getSize3()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLevel() != other.getLevel()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount() !=
                other.getCount()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getIndex() !=
                other.getIndex()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRatio3 reads amount and getRatio4 reads scale.
        if (Double.compare(this.getRatio3(), other.getRatio3()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRatio4(),
                other.getRatio4()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getStartTime, and getExpiry further down, both read elapsed.
        if (this.getStartTime() != other.getStartTime()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSize reads duration and getLastUsed reads expireAfter.
        if (this.getSize() != other.getSize()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getLastUsed() != other.getLastUsed()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getStartTime2() != other.getStartTime2()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getExpiry() !=
                other.getExpiry()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getFloorPrice(),
                other.getFloorPrice()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFallbackValue reads bidDelay, which defaults to -1.
        if (Double.compare(this.getFallbackValue(), other.getFallbackValue()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRetries reads attemptCount2; getDepth is Lombok's getter for depth.
        if (this.getRetries() != other.getRetries()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDepth() != other.getDepth()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCreatedAt() != other.getCreatedAt()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getThreshold reads maxEcpm and getRatio reads avgEcpm.
        if (Double.compare(this.getThreshold(),
                other.getThreshold()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getRatio(),
                other.getRatio()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getOffset reads attemptCount and getMinDuration reads maxLimit.
        if (this.getOffset() != other.getOffset()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getMinDuration() != other.getMinDuration()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isReady() !=
                other.isReady()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isEnabled() != other.isEnabled()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isActive reads active2, while isActive2 below reads locked.
        if (this.isActive() != other.isActive()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getVadPosAlias() != other.getVadPosAlias()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getDisplayCount() != other.getDisplayCount()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getBidType() != other.getBidType()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isVisible() != other.isVisible()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isActive2() != other.isActive2()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCount2() != other.getCount2()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The result follows the current ad switch value; see isLocked.
        if (this.isLocked() != other.isLocked()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // isEnabled2 reads the same enabled field already compared through isEnabled.
        if (this.isEnabled2() != other.isEnabled2()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.isHidden() != other.isHidden()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPriority3 reads heightPx, which setSequenceIndex writes.
        if (this.getPriority3() !=
                other.getPriority3()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFloorPrice2 reads ecpmLimit. getWeight is Lombok's int getter for weight, widened to
        // double for Double.compare.
        if (Double.compare(this.getFloorPrice2(), other.getFloorPrice2()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (Double.compare(this.getWeight(), other.getWeight()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getSize2 reads depth, getStatusCode reads index, getCursor reads cursor and getPriority2
        // reads priority2.
        if (this.getSize2() != other.getSize2()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getStatusCode() != other.getStatusCode()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getRewardLevel() != other.getRewardLevel()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getCursor() != other.getCursor()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.getPriority2() !=
                other.getPriority2()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // From here on the values are boxed or references, compared null-safely: two nulls match,
        // and a null never matches a non-null. getDeadline returns the Long timestamp.
        final Object this$deadline = this.getDeadline();

        final Object other$deadline = other.getDeadline();
        if (this$deadline == null ? other$deadline != null : !this$deadline.equals(other$deadline)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAmount and getRatio2 both return predictEcpm.
        final Object this$amount = this.getAmount();
        final Object other$amount = other.getAmount();
        if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$hasStrategy = this.getHasStrategy();
        final Object other$hasStrategy = other.getHasStrategy();
        if (this$hasStrategy == null ? other$hasStrategy != null : !this$hasStrategy.equals(other$hasStrategy)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$active = this.getActive();
        final Object other$active = other.getActive();
        if (this$active == null ? other$active != null : !this$active.equals(other$active)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCpFlag is Lombok's getter for cpFlag, which setPinned writes.
        final Object this$cpFlag = this.getCpFlag();
        final Object other$cpFlag = other.getCpFlag();
        if (this$cpFlag == null ? other$cpFlag != null : !this$cpFlag.equals(other$cpFlag)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$ratio = this.getRatio2();
        final Object other$ratio = other.getRatio2();
        if (this$ratio == null ? other$ratio != null : !this$ratio.equals(other$ratio)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFlagged returns consentFlag, and getCaption3 returns caption3.
        final Object this$flagged = this.getFlagged();
        final Object other$flagged = other.getFlagged();
        if (this$flagged == null ? other$flagged != null : !this$flagged.equals(other$flagged)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$caption = this.getCaption3();
        final Object other$caption = other.getCaption3();
        if (this$caption == null ? other$caption != null : !this$caption.equals(other$caption)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getHost2 reads currency, getSignature reads bidExtra and getUrl reads configVersion.
        final Object this$host = this.getHost2();
        final Object other$host = other.getHost2();
        if (this$host == null ? other$host != null : !this$host.equals(other$host)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$description = this.getSignature();
        final Object other$description = other.getSignature();
        if (this$description == null ? other$description != null : !this$description.equals(other$description)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$group = this.getUrl();
        final Object other$group = other.getUrl();
        if (this$group == null ? other$group != null : !this$group.equals(other$group)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getCaption reads caption, getTitle reads adUnitName and getVersion reads mraidVersion.
        final Object this$receiverId = this.getCaption();
        final Object other$receiverId = other.getCaption();
        if (this$receiverId == null ? other$receiverId != null : !this$receiverId.equals(other$receiverId)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$url = this.getTitle();
        final Object other$url = other.getTitle();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$icon = this.getSummary2();
        final Object other$icon = other.getSummary2();
        if (this$icon == null ? other$icon != null : !this$icon.equals(other$icon)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$image = this.getVersion();
        final Object other$image = other.getVersion();
        if (this$image == null ? other$image != null : !this$image.equals(other$image)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$summary = this.getDescription();
        final Object other$summary = other.getDescription();
        if (this$summary == null ? other$summary != null : !this$summary.equals(other$summary)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$desc = this.getGroup2();
        final Object other$desc = other.getGroup2();
        if (this$desc == null ? other$desc != null : !this$desc.equals(other$desc)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getPath reads cacheKey, getHost reads caption2, getKind reads currencyCode,
        // getDescription3 reads adSourceName and getName reads adTitle.
        final Object this$skipButton = this.getPath();
        final Object other$skipButton = other.getPath();
        if (this$skipButton == null ? other$skipButton != null : !this$skipButton.equals(other$skipButton)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$interaction = this.getHost();
        final Object other$interaction = other.getHost();
        if (this$interaction == null ? other$interaction != null : !this$interaction.equals(other$interaction)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$phone = this.getKind();
        final Object other$phone = other.getKind();
        if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$click = this.getDescription3();
        final Object other$click = other.getDescription3();
        if (this$click == null ? other$click != null : !this$click.equals(other$click)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$back = this.getName();
        final Object other$back = other.getName();
        if (this$back == null ? other$back != null : !this$back.equals(other$back)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$custom = this.getTitle2();
        final Object other$custom = other.getTitle2();
        if (this$custom == null ? other$custom != null : !this$custom.equals(other$custom)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$extension = this.getTitle3();
        final Object other$extension = other.getTitle3();
        if (this$extension == null ? other$extension != null : !this$extension.equals(other$extension)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$content = this.getStrategyName();
        final Object other$content = other.getStrategyName();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$clickType = this.getUserSegment();
        final Object other$clickType = other.getUserSegment();
        if (this$clickType == null ? other$clickType != null : !this$clickType.equals(other$clickType)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRegion reads advertiserDomain and getLocale reads adSlotName.
        final Object this$commodityId = this.getRegion();
        final Object other$commodityId = other.getRegion();
        if (this$commodityId == null ? other$commodityId != null : !this$commodityId.equals(other$commodityId)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$moduleId = this.getLocale();
        final Object other$moduleId = other.getLocale();
        if (this$moduleId == null ? other$moduleId != null : !this$moduleId.equals(other$moduleId)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adKey = this.getBidToken2();
        final Object other$adKey = other.getBidToken2();
        if (this$adKey == null ? other$adKey != null : !this$adKey.equals(other$adKey)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$title = this.getRegion2();
        final Object other$title = other.getRegion2();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getAlias reads adxName. getComment reads comment3 and getValue reads comment.
        final Object this$coverImage = this.getAlias();
        final Object other$coverImage = other.getAlias();
        if (this$coverImage == null ? other$coverImage != null : !this$coverImage.equals(other$coverImage)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$secondTitle = this.getBody();
        final Object other$secondTitle = other.getBody();
        if (this$secondTitle == null ? other$secondTitle != null : !this$secondTitle.equals(other$secondTitle)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$selfName = this.getComment();
        final Object other$selfName = other.getComment();
        if (this$selfName == null ? other$selfName != null : !this$selfName.equals(other$selfName)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$selfImageUrl = this.getValue();
        final Object other$selfImageUrl = other.getValue();
        if (this$selfImageUrl == null ? other$selfImageUrl != null : !this$selfImageUrl.equals(other$selfImageUrl)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$selfPhotoUrl = this.getPath2();
        final Object other$selfPhotoUrl = other.getPath2();
        if (this$selfPhotoUrl == null ? other$selfPhotoUrl != null : !this$selfPhotoUrl.equals(other$selfPhotoUrl)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getNote, and getAddress later, both read address.
        final Object this$selfVideoUrl = this.getNote();
        final Object other$selfVideoUrl = other.getNote();
        if (this$selfVideoUrl == null ? other$selfVideoUrl != null : !this$selfVideoUrl.equals(other$selfVideoUrl)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$packageName = this.getDataToken();
        final Object other$packageName = other.getDataToken();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$signature = this.getCreativeId();
        final Object other$signature = other.getCreativeId();
        if (this$signature == null ? other$signature != null : !this$signature.equals(other$signature)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getFooter reads adSize, getToken2 reads callbackTag and getKey reads clickUrl.
        final Object this$host2 = this.getFooter();
        final Object other$host2 = other.getFooter();
        if (this$host2 == null ? other$host2 != null : !this$host2.equals(other$host2)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$adType = this.getToken2();
        final Object other$adType = other.getToken2();
        if (this$adType == null ? other$adType != null : !this$adType.equals(other$adType)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$positionId = this.getKey();
        final Object other$positionId = other.getKey();
        if (this$positionId == null ? other$positionId != null : !this$positionId.equals(other$positionId)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$positionName = this.getLabel();
        final Object other$positionName = other.getLabel();
        if (this$positionName == null ? other$positionName != null : !this$positionName.equals(other$positionName)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$atRating = this.getDescription2();
        final Object other$atRating = other.getDescription2();
        if (this$atRating == null ? other$atRating != null : !this$atRating.equals(other$atRating)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getGroup reads bidderName and getSummary reads category.
        final Object this$id = this.getGroup();
        final Object other$id = other.getGroup();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$style = this.getSummary();
        final Object other$style = other.getSummary();
        if (this$style == null ? other$style != null : !this$style.equals(other$style)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$skipDuration = this.getLegacy();
        final Object other$skipDuration = other.getLegacy();
        if (this$skipDuration == null ? other$skipDuration != null : !this$skipDuration.equals(other$skipDuration)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$opId = this.getAdPosKey();
        final Object other$opId = other.getAdPosKey();
        if (this$opId == null ? other$opId != null : !this$opId.equals(other$opId)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The JSON value is compared with JSONObject.equals, which org.json does not override, so
        // only the same instance matches.
        final Object this$opImage = this.getExtraJson();
        final Object other$opImage = other.getExtraJson();
        if (this$opImage == null ? other$opImage != null : !this$opImage.equals(other$opImage)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$enAct = this.getChannel();
        final Object other$enAct = other.getChannel();
        if (this$enAct == null ? other$enAct != null : !this$enAct.equals(other$enAct)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$packageId = this.getBody2();
        final Object other$packageId = other.getBody2();
        if (this$packageId == null ? other$packageId != null : !this$packageId.equals(other$packageId)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$packageName2 = this.getComment2();
        final Object other$packageName2 = other.getComment2();
        if (this$packageName2 == null ? other$packageName2 != null : !this$packageName2.equals(other$packageName2)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$version = this.getStgLabel();
        final Object other$version = other.getStgLabel();
        if (this$version == null ? other$version != null : !this$version.equals(other$version)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getTags returns aliases and getItems returns items; List.equals compares elements in
        // order.
        final Object this$placementName = this.getTags();
        final Object other$placementName = other.getTags();
        if (this$placementName == null ? other$placementName != null : !this$placementName.equals(other$placementName)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$placementFeatureCode = this.getItems();
        final Object other$placementFeatureCode = other.getItems();
        if (this$placementFeatureCode == null ? other$placementFeatureCode != null : !this$placementFeatureCode.equals(other$placementFeatureCode)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$audioUrl = this.getColor();
        final Object other$audioUrl = other.getColor();
        if (this$audioUrl == null ? other$audioUrl != null : !this$audioUrl.equals(other$audioUrl)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$videoUrl = this.getSuffix();
        final Object other$videoUrl = other.getSuffix();
        if (this$videoUrl == null ? other$videoUrl != null : !this$videoUrl.equals(other$videoUrl)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$imageUrl = this.getPrefix();
        final Object other$imageUrl = other.getPrefix();
        if (this$imageUrl == null ? other$imageUrl != null : !this$imageUrl.equals(other$imageUrl)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$bidToken = this.getOwner();
        final Object other$bidToken = other.getOwner();
        if (this$bidToken == null ? other$bidToken != null : !this$bidToken.equals(other$bidToken)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$royaltyLRC = this.getAddress();
        final Object other$royaltyLRC = other.getAddress();
        if (this$royaltyLRC == null ? other$royaltyLRC != null : !this$royaltyLRC.equals(other$royaltyLRC)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$skipTime = this.getToken();
        final Object other$skipTime = other.getToken();
        if (this$skipTime == null ? other$skipTime != null : !this$skipTime.equals(other$skipTime)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$userPortrait = this.getCaption2();
        final Object other$userPortrait = other.getCaption2();
        if (this$userPortrait == null ? other$userPortrait != null : !this$userPortrait.equals(other$userPortrait)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // getRange reads adGroupName and getSourceUrl reads adm; getToken3 is Lombok's getter for
        // token3.
        final Object this$algoId = this.getRange();
        final Object other$algoId = other.getRange();
        if (this$algoId == null ? other$algoId != null : !this$algoId.equals(other$algoId)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$dataToken = this.getSourceUrl();
        final Object other$dataToken = other.getSourceUrl();
        if (this$dataToken == null ? other$dataToken != null : !this$dataToken.equals(other$dataToken)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final Object this$creativeId = this.getToken3();
        final Object other$creativeId = other.getToken3();
        if (this$creativeId == null ? other$creativeId != null : !this$creativeId.equals(other$creativeId)) {
            long endTime2 = System.currentTimeMillis();
            long executionTime2 = endTime2 - startTime;
            if (executionTime2 > 1714356973132L) {
                System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Reached only when every compared value matched.
        long endTime2 = System.currentTimeMillis();
        long executionTime2 = endTime2 - startTime;
        if (executionTime2 > 1714356973132L) {
            System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Mirrors equals. It starts from super.hashCode and folds in the same getters, in the same
     * order, with multiplier 59, letting int overflow wrap. Booleans contribute 79 or 97, and
     * nulls contribute 43. A getter added to or removed from equals must be changed here too, or
     * equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result;
        final int prime = 59;
        int sequence = super.hashCode();
        sequence = sequence * prime + getSourceType();
        long updatedAt = getUpdatedAt();
        // A long folds its high half into its low half before the int cast. Example: the default
        // deadlineMillis of -1 gives 0xFFFFFFFF00000000 after the XOR, which casts to 0.
        sequence = sequence * prime + (int) (updatedAt ^ (updatedAt >>> 32));
        sequence = sequence * prime + getLastErrorCode();
        sequence = sequence * prime + getSize3();
        sequence = sequence * prime + getLevel();
        sequence = sequence * prime + getCount();
        sequence = sequence * prime + getIndex();
        // Doubles are hashed through doubleToLongBits, so 0.0 and -0.0 hash differently,
        // consistent with Double.compare in equals.
        long ratio3 = Double.doubleToLongBits(getRatio3());
        sequence = sequence * prime + (int) (ratio3 ^ (ratio3 >>> 32));
        long ratio4 = Double.doubleToLongBits(getRatio4());
        sequence = sequence * prime + (int) (ratio4 ^ (ratio4 >>> 32));
        long startTime = getStartTime();
        sequence = sequence * prime + (int) (startTime ^ (startTime >>> 32));
        long size = getSize();
        sequence = sequence * prime + (int) (size ^ (size >>> 32));
        long lastUsed = getLastUsed();
        sequence = sequence * prime + (int) (lastUsed ^ (lastUsed >>> 32));
        long startTime2 = getStartTime2();
        sequence = sequence * prime + (int) (startTime2 ^ (startTime2 >>> 32));
        long expiry = getExpiry();
        sequence = sequence * prime + (int) (expiry ^ (expiry >>> 32));
        long timestamp = getTimestamp();
        sequence = sequence * prime + (int) (timestamp ^ (timestamp >>> 32));
        long floorPrice = Double.doubleToLongBits(getFloorPrice());
        sequence = sequence * prime + (int) (floorPrice ^ (floorPrice >>> 32));
        long fallbackValue = Double.doubleToLongBits(getFallbackValue());
        sequence = sequence * prime + (int) (fallbackValue ^ (fallbackValue >>> 32));
        sequence = sequence * prime + getRetryCount();
        sequence = sequence * prime + getRetries();
        sequence = sequence * prime + getDepth();
        long elapsedString = getCreatedAt();
        sequence = sequence * prime + (int) (elapsedString ^ (elapsedString >>> 32));
        long threshold = Double.doubleToLongBits(getThreshold());
        sequence = sequence * prime + (int) (threshold ^ (threshold >>> 32));
        long ratio = Double.doubleToLongBits(getRatio());
        sequence = sequence * prime + (int) (ratio ^ (ratio >>> 32));
        sequence = sequence * prime + getOffset();
        // getMinDuration returns maxLimit, which defaults to Integer.MAX_VALUE; adding it simply
        // wraps as ordinary int arithmetic.
        sequence = sequence * prime + getMinDuration();
        // Example: a true isReady adds 79 after the multiply by 59, and a false one adds 97.
        sequence = sequence * prime + (isReady() ? 79 : 97);
        sequence = sequence * prime + (isEnabled() ? 79 : 97);
        sequence = sequence * prime + (isActive() ? 79 : 97);
        sequence = sequence * prime + getVadPosAlias();
        sequence = sequence * prime + getDisplayCount();
        sequence = sequence * prime + getBidType();
        sequence = sequence * prime + (isVisible() ? 79 : 97);
        sequence = sequence * prime + (isActive2() ? 79 : 97);
        sequence = sequence * prime + getCount2();
        // This term can change when the ad switch flips; see isLocked.
        sequence = sequence * prime + (isLocked() ? 79 : 97);
        sequence = sequence * prime + (isEnabled2() ? 79 : 97);
        sequence = sequence * prime + (isHidden() ? 79 : 97);
        sequence = sequence * prime + getPriority3();
        long batchFloorPrice = Double.doubleToLongBits(getFloorPrice2());
        sequence = sequence * prime + (int) (batchFloorPrice ^ (batchFloorPrice >>> 32));
        long validValue = Double.doubleToLongBits(getWeight());
        sequence = sequence * prime + (int) (validValue ^ (validValue >>> 32));
        sequence = sequence * prime + getSize2();
        sequence = sequence * prime + getStatusCode();
        sequence = sequence * prime + getRewardLevel();
        sequence = sequence * prime + getCursor();
        sequence = sequence * prime + getPriority2();
        // getDeadline returns timestamp, which may be null and then contributes 43.
        Long minValue = this.getDeadline();
        sequence = sequence * prime + (minValue == null ? 43 : minValue.hashCode());
        Double maxValue = this.getAmount();
        sequence = sequence * prime + (maxValue == null ? 43 : maxValue.hashCode());
        Boolean isTest = this.getHasStrategy();
        sequence = sequence * prime + (isTest == null ? 43 : isTest.hashCode());
        Boolean offlineTimeStamp = this.getActive();
        sequence = sequence * prime + (offlineTimeStamp == null ? 43 : offlineTimeStamp.hashCode());
        Boolean adAllowFlag = this.getCpFlag();
        sequence = sequence * prime + (adAllowFlag == null ? 43 : adAllowFlag.hashCode());
        Double canCloseFlag = this.getRatio2();
        sequence = sequence * prime + (canCloseFlag == null ? 43 : canCloseFlag.hashCode());
        Boolean prElem = this.getFlagged();
        sequence = sequence * prime + (prElem == null ? 43 : prElem.hashCode());
        String mxAmount = this.getCaption3();
        sequence = sequence * prime + (mxAmount == null ? 43 : mxAmount.hashCode());
        String tagFun1 = this.getHost2();
        sequence = sequence * prime + (tagFun1 == null ? 43 : tagFun1.hashCode());
        String tagFun2 = this.getSignature();
        sequence = sequence * prime + (tagFun2 == null ? 43 : tagFun2.hashCode());
        String tagFun3 = this.getUrl();
        sequence = sequence * prime + (tagFun3 == null ? 43 : tagFun3.hashCode());
        String positionId = this.getCaption();
        sequence = sequence * prime + (positionId == null ? 43 : positionId.hashCode());
        String platformType = this.getTitle();
        sequence = sequence * prime + (platformType == null ? 43 : platformType.hashCode());
        String slotType = this.getSummary2();
        sequence = sequence * prime + (slotType == null ? 43 : slotType.hashCode());
        String versionName = this.getVersion();
        sequence = sequence * prime + (versionName == null ? 43 : versionName.hashCode());
        String closedFun = this.getDescription();
        sequence = sequence * prime + (closedFun == null ? 43 : closedFun.hashCode());
        String rating = this.getGroup2();
        sequence = sequence * prime + (rating == null ? 43 : rating.hashCode());
        String ratingValue = this.getPath();
        sequence = sequence * prime + (ratingValue == null ? 43 : ratingValue.hashCode());
        String bidType3 = this.getHost();
        sequence = sequence * prime + (bidType3 == null ? 43 : bidType3.hashCode());
        String areaTag = this.getKind();
        sequence = sequence * prime + (areaTag == null ? 43 : areaTag.hashCode());
        String bidExtra = this.getDescription3();
        sequence = sequence * prime + (bidExtra == null ? 43 : bidExtra.hashCode());
        String rawPosition = this.getName();
        sequence = sequence * prime + (rawPosition == null ? 43 : rawPosition.hashCode());
        String newStreamName = this.getTitle2();
        sequence = sequence * prime + (newStreamName == null ? 43 : newStreamName.hashCode());
        String loadTag = this.getTitle3();
        sequence = sequence * prime + (loadTag == null ? 43 : loadTag.hashCode());
        String pkg = this.getStrategyName();
        sequence = sequence * prime + (pkg == null ? 43 : pkg.hashCode());
        String gim = this.getUserSegment();
        sequence = sequence * prime + (gim == null ? 43 : gim.hashCode());
        String locale = this.getRegion();
        sequence = sequence * prime + (locale == null ? 43 : locale.hashCode());
        String bidToken2 = this.getLocale();
        sequence = sequence * prime + (bidToken2 == null ? 43 : bidToken2.hashCode());
        String channelId = this.getBidToken2();
        sequence = sequence * prime + (channelId == null ? 43 : channelId.hashCode());
        String region2 = this.getRegion2();
        sequence = sequence * prime + (region2 == null ? 43 : region2.hashCode());
        String alias = this.getAlias();
        sequence = sequence * prime + (alias == null ? 43 : alias.hashCode());
        String body = this.getBody();
        sequence = sequence * prime + (body == null ? 43 : body.hashCode());
        String comment = this.getComment();
        sequence = sequence * prime + (comment == null ? 43 : comment.hashCode());
        String value = this.getValue();
        sequence = sequence * prime + (value == null ? 43 : value.hashCode());
        String path2 = this.getPath2();
        sequence = sequence * prime + (path2 == null ? 43 : path2.hashCode());
        String note = this.getNote();
        sequence = sequence * prime + (note == null ? 43 : note.hashCode());
        String dataToken = this.getDataToken();
        sequence = sequence * prime + (dataToken == null ? 43 : dataToken.hashCode());
        String creativeId = this.getCreativeId();
        sequence = sequence * prime + (creativeId == null ? 43 : creativeId.hashCode());
        String footer = this.getFooter();
        sequence = sequence * prime + (footer == null ? 43 : footer.hashCode());
        String token2 = this.getToken2();
        sequence = sequence * prime + (token2 == null ? 43 : token2.hashCode());
        String toteDate = this.getKey();
        sequence = sequence * prime + (toteDate == null ? 43 : toteDate.hashCode());
        String toteTime = this.getLabel();
        sequence = sequence * prime + (toteTime == null ? 43 : toteTime.hashCode());
        String remark = this.getDescription2();
        sequence = sequence * prime + (remark == null ? 43 : remark.hashCode());
        String group = this.getGroup();
        sequence = sequence * prime + (group == null ? 43 : group.hashCode());
        String tableId = this.getSummary();
        sequence = sequence * prime + (tableId == null ? 43 : tableId.hashCode());
        String legacy = this.getLegacy();
        sequence = sequence * prime + (legacy == null ? 43 : legacy.hashCode());
        String adPosKey = this.getAdPosKey();
        sequence = sequence * prime + (adPosKey == null ? 43 : adPosKey.hashCode());
        // The JSON value's hash comes from JSONObject.hashCode, the identity-based one inherited
        // from Object, which matches the equals step above.
        JSONObject extras = this.getExtraJson();
        sequence = sequence * prime + (extras == null ? 43 : extras.hashCode());
        String channel = this.getChannel();
        sequence = sequence * prime + (channel == null ? 43 : channel.hashCode());
        String body2 = this.getBody2();
        sequence = sequence * prime + (body2 == null ? 43 : body2.hashCode());
        String comment2 = this.getComment2();
        sequence = sequence * prime + (comment2 == null ? 43 : comment2.hashCode());
        String stgLabel = this.getStgLabel();
        sequence = sequence * prime + (stgLabel == null ? 43 : stgLabel.hashCode());
        List<String> tags = this.getTags();
        sequence = sequence * prime + (tags == null ? 43 : tags.hashCode());
        List<String> items = this.getItems();
        sequence = sequence * prime + (items == null ? 43 : items.hashCode());
        String color = this.getColor();
        sequence = sequence * prime + (color == null ? 43 : color.hashCode());
        String suffix = this.getSuffix();
        sequence = sequence * prime + (suffix == null ? 43 : suffix.hashCode());
        String prefix = this.getPrefix();
        sequence = sequence * prime + (prefix == null ? 43 : prefix.hashCode());
        String owner = this.getOwner();
        sequence = sequence * prime + (owner == null ? 43 : owner.hashCode());
        String address = this.getAddress();
        sequence = sequence * prime + (address == null ? 43 : address.hashCode());
        String token = this.getToken();
        sequence = sequence * prime + (token == null ? 43 : token.hashCode());
        String caption2 = this.getCaption2();
        sequence = sequence * prime + (caption2 == null ? 43 : caption2.hashCode());
        String toteValue = this.getRange();
        sequence = sequence * prime + (toteValue == null ? 43 : toteValue.hashCode());
        String toteName = this.getSourceUrl();
        sequence = sequence * prime + (toteName == null ? 43 : toteName.hashCode());
        String token3 = this.getToken3();
        // The last term is assigned to result rather than sequence. The timing check after it does
        // not alter the value.
        result = sequence * prime + (token3 == null ? 43 : token3.hashCode());
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Writes hasStrategy, not consentFlag. getHasStrategy reads it back in equals and hashCode,
     * while getFlagged stays on consentFlag.
     */
    public void setConsentFlag(Boolean consentFlag) {
        long start = System.currentTimeMillis();
        this.hasStrategy = consentFlag;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973133L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * Writes accountName, which getPlacementName returns; the placementName field is left
     * untouched.
     */
    public void setPlacementName(String accountName) {
        long start = System.currentTimeMillis();
        this.accountName = accountName;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973131L) {
            System.out.println(timeCost +
                    StringDecoder.decode(new byte[]{},  new byte[]{})
            );
        }
    }

    /**
     * Returns active2. getActive and isActive2 read other fields.
     */
    public boolean isActive() {
        long start = System.currentTimeMillis();
        boolean result = this.active2;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * @return Uptime milliseconds elapsed since createdAtMillis; 0 when it is not set.
     */
    public long getElapsedUptime() {
        // createdAtMillis must come from SystemClock.uptimeMillis for the difference to be
        // meaningful. Example: created at 5000 with an uptime of 8000 gives 3000; a created value
        // later than the current uptime gives 0.
        long start = System.currentTimeMillis();
        if (this.createdAtMillis <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1714356973131L) {
                System.out.println((end - start) +
                        StringDecoder.decode(new byte[]{},  new byte[]{})
                );
            }
            return 0;
        }
        long res = Math.max(0, SystemClock.uptimeMillis() - this.createdAtMillis);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973131L) {
            System.out.println((end - start) +
                    StringDecoder.decode(new byte[]{},  new byte[]{})
            );
        }
        return res;
    }

    /**
     * Returns adm, the string that setSegment builds.
     */
    public String getSourceUrl() {
        long start = System.currentTimeMillis();
        String result = this.adm;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Returns code, not creativeId; setCode writes code2, a different field.
     */
    public String getCreativeId() {
        long start = System.currentTimeMillis();
        String result = this.code;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Writes cookieValue, which getTitle2 returns.
     */
    public void setCreativeUrl(String creativeUrl) {
        long start = System.currentTimeMillis();
        this.cookieValue = creativeUrl;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973131L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * Returns displayCount, which equals compares and toString prints.
     */
    public int getDisplayCount() {
        long start = System.currentTimeMillis();
        int result = this.displayCount;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Returns initialized directly, without the ad switch check that isLocked applies.
     */
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean result = this.initialized;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973131L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Writes heightPx, which getPriority3 returns.
     */
    public void setSequenceIndex(int sequenceIndex) {
        long start = System.currentTimeMillis();
        this.heightPx = sequenceIndex;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

    /**
     * Returns predictEcpm, the same value as getAmount.
     */
    public Double getRatio2() {
        long start = System.currentTimeMillis();
        Double result = this.predictEcpm;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Returns maxLimit, which is Integer.MAX_VALUE until changed.
     */
    public int getMinDuration() {
        long start = System.currentTimeMillis();
        int result = this.maxLimit;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Returns ecpmLimit, which setEcpm writes; 2147483647.0 by default.
     */
    public double getFloorPrice2() {
        long start = System.currentTimeMillis();
        double result = this.ecpmLimit;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Returns retryCount as stored; 0 by default.
     */
    public int getRetryCount() {
        long start = System.currentTimeMillis();
        int result = this.retryCount;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    /**
     * Writes callbackTag, which getToken2 returns.
     */
    public void setUserAgent(String userAgent) {
        long start = System.currentTimeMillis();
        this.callbackTag = userAgent;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

	/**
	 * Returns comment, not comment3.
	 */
	public String getValue() {
		long startTime = System.currentTimeMillis();
		String buildResult = comment;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * timestamp2 与 timestamp 之差（不小于 0），任一值未设置时返回 0
	 *
	 * @return
	 */
	public long getRemainingDuration() {
		// Both values must be positive and timestamp must be non-null, otherwise 0 is returned.
		// Example: timestamp 2000 and timestamp2 5000 give 3000, which is also logged through
		// DebugLog.debugSplit together with both inputs. timestamp 6000 with timestamp2 5000 gives
		// 0.
		long startTime = System.currentTimeMillis();
		if (timestamp != null && timestamp > 0 && timestamp2 > 0) {
			long remainingTime = Math.max(0, timestamp2 - timestamp);
			DebugLog.debugSplit(null,
					StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp2
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + remainingTime
							+ StringDecoder.decode(new byte[]{}, new byte[]{})
			);
			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1714356973131L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			return remainingTime;
		}

		// 返回0
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return 0;
	}

	/**
	 * Returns adTitle, which setSummary writes.
	 */
	public String getName() {
		long startTime = System.currentTimeMillis();
		String buildResult = adTitle;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * getRatio3() 为 0 时改用 getRatio4()
	 *
	 * @return
	 */
	public double getEffectiveRatio() {
		// The check is exact equality, so both 0.0 and -0.0 switch to getRatio4. Example: an
		// amount of 0 and a scale of 1.5 give 1.5; an amount of 2.0 gives 2.0 whatever the scale.
		long startTime = System.currentTimeMillis();
		double ratio3 = getRatio3();
		if (ratio3 == 0) {
			double ratio4 = getRatio4();

			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1714356973131L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return ratio4;
		}

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ratio3;
	}

	/**
	 * Returns heightPx, which setSequenceIndex writes.
	 */
	public int getPriority3() {
		long startTime = System.currentTimeMillis();
		int buildResult = heightPx;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Writes dataToken, which equals and toString read through getDataToken.
	 */
	public void setTag(String dataToken) {
		long startTime = System.currentTimeMillis();
		this.dataToken = dataToken;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Writes capacity; fromPositionConfig passes the auto strategy type here.
	 */
	public void setIndex2(int depth2) {
		long startTime = System.currentTimeMillis();
		this.capacity = depth2;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * cacheTimeMillis 与 durationMillis 之差（不小于 0），durationMillis 未设置时返回 0
	 *
	 * @return
	 */
	public long getRemainingTime2() {
		// setDeadline feeds cacheTimeMillis, and durationMillis must be positive. Example: 9000
		// and 4000 give 5000; 3000 and 4000 give 0 after the clamp.
		long startTime = System.currentTimeMillis();
		if (durationMillis <= 0) {
			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1714356973131L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}

		long remainingTime = Math.max(0, cacheTimeMillis - durationMillis);
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return remainingTime;
	}

	/**
	 * Builds adGroupName from the two ints joined by a decoded separator; for example, 3 and 8
	 * become 3, separator, 8. No ordering between min and max is enforced. getRange returns the
	 * text.
	 */
	public void setRange(int min, int max) {
		long startTime = System.currentTimeMillis();
		adGroupName = min + StringDecoder.decode(new byte[]{}, new byte[]{}) + max;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Stores the reference in extras, not extraJson, so equals is unaffected; toString prints it
	 * through getExtras.
	 */
	public void setPayload(JSONObject jsonValue) {
		long startTime = System.currentTimeMillis();
		this.extras = jsonValue;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * expireAfter 与 elapsed 之差（不小于 0），elapsed 未设置时返回 0
	 */
	public long getRemainingAllowance() {
		// setExpiry feeds elapsed. Example: expireAfter of 60000 and elapsed of 15000 give 45000.
		// An elapsed of 0 gives 0 whatever expireAfter is.
		long startTime = System.currentTimeMillis();
		if (elapsed <= 0) {
			long useTime = System.currentTimeMillis() - startTime;
			if (useTime > 1714356973131L) {
				System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}

		long remainingTime = Math.max(0, expireAfter - elapsed);
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return remainingTime;
	}

	/**
	 * Writes owner, which getOwner returns.
	 */
	public void setUrl2(String url) {
		long startTime = System.currentTimeMillis();
		this.owner = url;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Returns author, which setAuthor writes; setHost2 writes caption2 instead.
	 */
	public String getCaption2() {
		long startTime = System.currentTimeMillis();
		String buildResult = author;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Returns adUnitName, which setAdUnitName writes.
	 */
	public String getTitle() {
		long startTime = System.currentTimeMillis();
		String buildResult = adUnitName;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Returns deadlineMillis, which is -1 when unset.
	 */
	public long getUpdatedAt() {
		long startTime = System.currentTimeMillis();
		long buildResult = deadlineMillis;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Returns amount; getEffectiveRatio tries this value first.
	 */
	public double getRatio3() {
		long startTime = System.currentTimeMillis();
		double buildResult = amount;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Writes enabled, not enabled2, so it has the same effect as setEnabled.
	 */
	public void setEnabled2(boolean enabled) {
		long startTime = System.currentTimeMillis();
		this.enabled = enabled;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Returns locked, which fromPositionConfig sets from the preset-cache flag.
	 */
	public boolean isActive2() {
		long startTime = System.currentTimeMillis();
		boolean buildResult = locked;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Writes currencyCode, which getKind returns.
	 */
	public void setSubtitle(String value) {
		long startTime = System.currentTimeMillis();
		this.currencyCode = value;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Returns the aliases list, which setItems2 writes.
	 */
	public List<String> getTags() {
		long startTime = System.currentTimeMillis();
		List<String> arrayList = aliases;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return arrayList;
	}

	/**
	 * Returns campaignId, written by setKind or setDescription2.
	 */
	public String getDescription2() {
		long startTime = System.currentTimeMillis();
		String buildResult = campaignId;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Returns adGroupName as built by setRange.
	 */
	public String getRange() {
		long startTime = System.currentTimeMillis();
		String buildResult = adGroupName;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Returns createdAtMillis, the base that getElapsedUptime measures from.
	 */
	public long getCreatedAt() {
		long startTime = System.currentTimeMillis();
		long buildResult = createdAtMillis;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Returns index, which setIndex writes.
	 */
	public int getStatusCode() {
		long startTime = System.currentTimeMillis();
		int buildResult = index;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Stores segmentId, a decoded separator and flag as one string in adm.
	 */
	public void setSegment(int segmentId, int flag) {
		long startTime = System.currentTimeMillis();
		this.adm = segmentId + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Writes depth4; depth2 is written by setRetries2.
	 */
	public void setLevel2(int depth2) {
		long startTime = System.currentTimeMillis();
		this.depth4 = depth2;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Writes attemptCount, which getOffset reads.
	 */
	public void setAttemptCount(int count) {
		long startTime = System.currentTimeMillis();
		this.attemptCount = count;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Returns category; setSummary writes adTitle instead.
	 */
	public String getSummary() {
		long startTime = System.currentTimeMillis();
		String buildResult = category;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Writes duration. A positive value lets getRemainingTime compute a difference instead of
	 * returning 0.
	 */
	public void setDuration(long tfh) {
		long startTime = System.currentTimeMillis();
		this.duration = tfh;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Writes discountRate, replacing its -1 default.
	 */
	public void setWeight2(double weight) {
		long startTime = System.currentTimeMillis();
		this.discountRate = weight;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Returns the boxed timestamp, which may be null; setDeadline writes cacheTimeMillis, not this
	 * field.
	 */
	public Long getDeadline() {
		long startTime = System.currentTimeMillis();
		Long buildResult = timestamp;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Returns label, which setLabel writes.
	 */
	public String getLabel() {
		long startTime = System.currentTimeMillis();
		String buildResult = label;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * True for any AdPositionStrategy, subclasses included. equals calls it on the other object.
	 */
	public boolean isSameKind(Object o) {
		long startTime = System.currentTimeMillis();
		boolean isAdPositionInfo = o instanceof AdPositionStrategy;

		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return isAdPositionInfo;
	}

	/**
	 * Writes depth2.
	 */
	public void setRetries2(int depth2) {
		long startTime = System.currentTimeMillis();
		this.depth2 = depth2;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	/**
	 * Returns bidDelay, which is -1 until set.
	 */
	public double getFallbackValue() {
		long startTime = System.currentTimeMillis();
		double buildResult = bidDelay;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973131L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

	/**
	 * Returns enabled, as isEnabled does.
	 */
	public boolean isEnabled2() {
		long startTime = System.currentTimeMillis();
		boolean buildResult = enabled;
		long useTime = System.currentTimeMillis() - startTime;
		if (useTime > 1714356973132L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

		return buildResult;
	}

    /**
     * Returns depth, which setDepth writes.
     */
    public int getSize2() {
        long startTime = System.currentTimeMillis();
        int current = depth;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns callbackTag, which setUserAgent writes.
     */
    public String getToken2() {
        long startTime = System.currentTimeMillis();
        String current = callbackTag;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Writes body2; getBody reads body.
     */
    public void setBody(String newValue) {
        long startTime = System.currentTimeMillis();
        body2 = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns currency, which setCurrency writes.
     */
    public String getHost2() {
        long startTime = System.currentTimeMillis();
        String current = currency;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns cookieValue, which setCreativeUrl writes.
     */
    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String current = cookieValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Writes level, which getLevel returns.
     */
    public void setLevel3(int newValue) {
        long startTime = System.currentTimeMillis();
        level = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns owner, which setUrl2 writes.
     */
    public String getOwner() {
        long startTime = System.currentTimeMillis();
        String current = owner;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns configVersion, filled from the crowd id by fromPositionConfig.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String current = configVersion;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns bidderName.
     */
    public String getGroup() {
        long startTime = System.currentTimeMillis();
        String current = bidderName;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns bundleId; setPrefix writes bodyText, not this field.
     */
    public String getPrefix() {
        long startTime = System.currentTimeMillis();
        String current = bundleId;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Writes dirty, which isReady reads.
     */
    public void setEnabled3(boolean newValue) {
        long startTime = System.currentTimeMillis();
        dirty = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes contentTag, as setPath2 does.
     */
    public void setPath(String newValue) {
        long startTime = System.currentTimeMillis();
        contentTag = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns attemptCount, which setAttemptCount writes.
     */
    public int getOffset() {
        long startTime = System.currentTimeMillis();
        int current = attemptCount;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns legacyCode; equals and hashCode still include it.
     */
    @Deprecated
    public String getLegacy() {
        long startTime = System.currentTimeMillis();
        String current = legacyCode;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns address, the local-strategy reason when the instance came from fromPositionConfig.
     */
    public String getNote() {
        long startTime = System.currentTimeMillis();
        String current = address;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Writes mraidVersion, which getVersion returns.
     */
    public void setVersion(String newValue) {
        long startTime = System.currentTimeMillis();
        mraidVersion = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns count, which setCount writes.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int current = count;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns contentTag, written by setPath or setPath2.
     */
    public String getPath2() {
        long startTime = System.currentTimeMillis();
        String current = contentTag;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setCount(int newValue) {
        long startTime = System.currentTimeMillis();
        count = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes configVersion, which getUrl returns.
     */
    public void setUrl3(String newValue) {
        long startTime = System.currentTimeMillis();
        configVersion = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes author, which getCaption2 returns.
     */
    public void setAuthor(String newValue) {
        long startTime = System.currentTimeMillis();
        author = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns cursor, which is -1 when neither fromPositionConfig nor setCursor has run.
     */
    public int getCursor() {
        long startTime = System.currentTimeMillis();
        int current = cursor;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns attemptCount2, which setRetries writes.
     */
    public int getRetries() {
        long startTime = System.currentTimeMillis();
        int current = attemptCount2;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Writes adSourceName, which getDescription3 returns.
     */
    public void setDescription(String newValue) {
        long startTime = System.currentTimeMillis();
        adSourceName = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes mediaId, which toString prints through getMediaId.
     */
    public void setTag2(String newValue) {
        long startTime = System.currentTimeMillis();
        mediaId = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes label, which getLabel returns.
     */
    public void setLabel(String newValue) {
        long startTime = System.currentTimeMillis();
        label = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns currencyCode, which setSubtitle writes.
     */
    public String getKind() {
        long startTime = System.currentTimeMillis();
        String current = currencyCode;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Writes adSize2, which getSuffix returns.
     */
    public void setSuffix(String newValue) {
        long startTime = System.currentTimeMillis();
        adSize2 = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns timestamp2, which setTimestamp writes.
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long current = timestamp2;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Writes code2; getCreativeId reads code.
     */
    public void setCode(String newValue) {
        long startTime = System.currentTimeMillis();
        code2 = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String current = channel;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    // Flattens the map into one string of keys and values, each followed by a separator.
    public void setEntries(Map<String, Double> newValue) {
        // Each entry appends key, separator, value and separator in the map's iteration order, so
        // a HashMap gives no stable order. Example: one entry with key k and value 1.5 yields k,
        // separator, 1.5, separator. A null value appends the text null. A null map leaves badge
        // empty, replacing any earlier text.
        long startTime = System.currentTimeMillis();
      StringBuilder sb = new StringBuilder();
        if (newValue != null) {
            for (Map.Entry<String, Double> entry: newValue.entrySet()) {
                sb.append(entry.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(entry.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        badge = sb.toString();
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cursor, overwriting whatever fromPositionConfig stored there.
     */
    public void setCursor(int newValue) {
        long startTime = System.currentTimeMillis();
        cursor = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns scale, the fallback that getEffectiveRatio uses when amount is 0.
     */
    public double getRatio4() {
        long startTime = System.currentTimeMillis();
        double current = scale;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns mraidVersion, which setVersion writes.
     */
    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String current = mraidVersion;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Writes cacheKey, which getPath returns.
     */
    public void setHint(String newValue) {
        long startTime = System.currentTimeMillis();
        cacheKey = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the list reference in aliases, which getTags returns.
     */
    public void setItems2(List<String> newValue) {
        long startTime = System.currentTimeMillis();
        aliases = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adxName.
     */
    public String getAlias() {
        long startTime = System.currentTimeMillis();
        String current = adxName;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setChannel(String newValue) {
        long startTime = System.currentTimeMillis();
        channel = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adSourceName, which setDescription writes.
     */
    public String getDescription3() {
        long startTime = System.currentTimeMillis();
        String current = adSourceName;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Writes appVersion.
     */
    public void setSubtitle2(String newValue) {
        long startTime = System.currentTimeMillis();
        appVersion = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes cacheTimeMillis, not timestamp, so getDeadline is unaffected.
     */
    public void setDeadline(long newValue) {
        long startTime = System.currentTimeMillis();
        cacheTimeMillis = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns caption3, which setGroup writes.
     */
    public String getCaption3() {
        long startTime = System.currentTimeMillis();
        String current = caption3;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns appName.
     */
    public String getColor() {
        long startTime = System.currentTimeMillis();
        String current = appName;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Returns bidExtra.
     */
    public String getSignature() {
        long startTime = System.currentTimeMillis();
        String current = bidExtra;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Builds a debug string that alternates decoded labels with getter results and some class
     * constants. Each hand-written getter it calls runs its own timing check. Null values print as
     * null, and JSON and list values print through their own toString.
     */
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
                new byte[]{})).append(PRIORITY_NONE)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(LEVEL_CODE_ONE)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPrice())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(AUTO_ON)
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
                new byte[]{})).append(CHANNEL_DIRECT)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getMediaId())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(FORMAT_NATIVE)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getBidFloorCpm())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getStatusMatched())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(NO_VALUE)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(AUTO_OFF)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCategory())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getCacheKey())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(PRIORITY_HIGH3)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(PRIORITY_HIGH2)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(FORMAT_BANNER)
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
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(MODE_BETA)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(CHANNEL_BIDDING)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getAliases())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getTags())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getLayoutCode())
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(CACHE_MEMORY)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(EMPTY_MARKER)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(DEFAULT_TEXT)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(KEY_LABEL_THREE)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(CACHE_DISK)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(getGroupId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(MODE_ALPHA)
                .append(StringDecoder.decode(new byte[]{},
                new byte[]{})).append(isCached())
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
        // Total time spent building the string, printed only above the ...133 threshold; the
        // returned string is the same either way.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973133L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns positionKey directly, with no timing wrapper.
     */
    public String getPlacementKey() {
        return positionKey;
    }

    /**
     * Returns accountName, which setPlacementName writes, not the placementName field.
     */
    public String getPlacementName() {
        return accountName;
    }
}
