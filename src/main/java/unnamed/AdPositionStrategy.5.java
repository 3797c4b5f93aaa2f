package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class AdPositionStrategy extends AdInfoBase {
    public static final int PRIORITY_NONE = 0;
    public static final int PRIORITY_HIGH3 = 2;
    public static final int PRIORITY_HIGH2 = 4;
    public static final int MODE_ALPHA = 2;
    public static final int MODE_BETA = 3;
    public static final int STATE_READY = 1;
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
    public static final String MARKER_KEY = StringDecoder.decode(new byte[]{},  new byte[]{});
    public static final String TEXT_KEY = StringDecoder.decode(new byte[]{},  new byte[]{});
    public static final String KEY_LABEL_THREE = StringDecoder.decode(new byte[]{},  new byte[]{});
    private double bidPrice;
    private String adPosId;
    private String adSourceName;
    private String code;
    private String adUnitName;
    private Long expireTime;
    private int retryCount;
    private long requestTime;
    private String positionId;
    private String platformType;
    private String slotType;
    private String versionName;
    private boolean closed;
    private String adTitle;
    private String adSize;
    private String adxName;
    private Boolean enabled;
    private Double predictEcpm;
    private String areaTag;
    private String bidExtra;
    private boolean active2;
    private Double floorPrice;
    private String adChannel;
    private String adType;
    private String rawPosition;
    private String posTag;
    private String levelName;
    private boolean visible;
    private double ecpmLimit;
    private long createdAtMillis;
    private String grade;
    private String currencyCode;
    private JSONObject extras;
    private int levelCode;
    private String adUnitId;
    private String callbackTag;
    private String adSourceId;
    private long loadTime;
    private int gradeCode;
    private String queryType;
    private String queryRegion;
    private String queryChannel;
    private String templateId;
    private int heightPx;
    private String queryGroup;
    private int chainCode;
    private Boolean cpFlag;
    private String adSourceTag;
    private String linkInfo;
    private int displayLevel;
    private int displayCount;
    private String iconKey;
    private String errorTag;
    private String idKey;
    private String thirdId;
    private String thirdName;
    private String thirdPosId;
    private long cacheDuration;
    private String adm;
    private String description;
    private long offlineTime;
    private String versionInfo;
    private List<String> streamIds;
    private int vipLevel;
    private String cookieValue;
    private int chainLevel;
    private String sourceIdentifier;
    private String footerText;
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
    private long loadTimestamp = -1L;
    private double adWaitDuration = -1.0;
    private double bidReward = -1.0;
    private double avgBidPrice = -1.0;
    private double minBidPrice = -1.0;
    private int cdTime = 0;
    private int maxLimit = Integer.MAX_VALUE;
    private int adSelectCountFlag = -1;
    private Boolean hasStrategy = null;
    private boolean initialized = SdkState.isInitialized();

    @Override
    public int hashCode() {
        long start = System.currentTimeMillis();
        int result;
        final int prime = 59;
        int sequence = super.hashCode();
        sequence = sequence * prime + getSourceType();
        long updatedAt = getUpdatedAt();
        sequence = sequence * prime + (int) (updatedAt ^ (updatedAt >>> 32));
        sequence = sequence * prime + getLastErrorCode();
        sequence = sequence * prime + getSize3();
        sequence = sequence * prime + getLevel();
        sequence = sequence * prime + getCount();
        sequence = sequence * prime + getIndex();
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
        sequence = sequence * prime + getMinDuration();
        sequence = sequence * prime + (isReady() ? 79 : 97);
        sequence = sequence * prime + (isEnabled() ? 79 : 97);
        sequence = sequence * prime + (isActive() ? 79 : 97);
        sequence = sequence * prime + getVadPosAlias();
        sequence = sequence * prime + getDisplayCount();
        sequence = sequence * prime + getBidType();
        sequence = sequence * prime + (getVisible() ? 79 : 97);
        sequence = sequence * prime + (isActive2() ? 79 : 97);
        sequence = sequence * prime + getCount2();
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
        result = sequence * prime + (token3 == null ? 43 : token3.hashCode());
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
        return result;
    }

    public void setConsentFlag(Boolean consentFlag) {
        long start = System.currentTimeMillis();
        this.hasStrategy = consentFlag;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973133L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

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

    public void setCreativeUrl(String creativeUrl) {
        long start = System.currentTimeMillis();
        this.cookieValue = creativeUrl;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973131L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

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

    public void setSequenceIndex(int sequenceIndex) {
        long start = System.currentTimeMillis();
        this.heightPx = sequenceIndex;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }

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

    public void setUserAgent(String userAgent) {
        long start = System.currentTimeMillis();
        this.callbackTag = userAgent;
        long end = System.currentTimeMillis();
        long timeCost = end - start;
        if (timeCost > 1714356973132L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},  new byte[]{}));
        }
    }
}
