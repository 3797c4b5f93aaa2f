package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告位策略信息
 */
public class AdPositionStrategy extends AdInfoBase {
    public static final int CHANNEL_DIRECT = 4;
    public static final int MODE_ALPHA = 2;
    public static final int MODE_OFF = 0;
    public static final int LEVEL_MEDIUM = 2;
    public static final int MODE_BETA = 3;
    public static final int STATE_LOADED = 2;
    public static final int LEVEL_MAX = 4;
    public static final int MODE_ON = 1;
    public static final int STATE_UNSET = -1;
    public static final int CHANNEL_BIDDING = 2;
    public static final int STATE_SHOWN = 3;
    public static final int STATE_IDLE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int STATE_CLOSED = 4;
    public static final int CHANNEL_SDK = 1;

    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EMPTY_MARKER = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    private double price;
    private String adPosKey;
    private String algorithmId;
    private String currencyCode;
    private String campaignId;
    private Long timeoutMillis;
    private int lastBidType;
    private long expireAfter;
    private String caption;
    private String bidderName;
    private String adxName;
    private String bidToken;
    private boolean preloaded;
    private String contentTag;
    private String clickUrl;
    private String strategyName;
    private Boolean cacheable;
    private String appId;
    private String placementId;
    private boolean closeable;
    private Double ecpm;
    private String sdkName;
    private String sdkVersion;
    private String adType;
    private String title;
    private String description;
    private boolean initialized;
    private long elapsed;
    private String iconUrl;
    private String imageUrl;
    private JSONObject extras;
    private int displayCount;
    private String videoUrl;
    private String landingUrl;
    private long cacheDuration;
    private int retryLimit;
    private String packageName;
    private String appName;
    private String deepLink;
    private int priority;
    private int weight;
    private String requestId;
    private int width;
    private int height;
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
    private String traceId;
    private long loadTime;
    private String buttonText;
    private long showTime;
    private String brandName;
    private List<String> aliases;
    private int layoutType;
    private String creativeId;
    private String templateId;
    private int orientation;
    private String dataToken;
    private String extraInfo;
    private int rank;
    private String signature;
    private boolean autoPlay;
    private int interval;
    private boolean skippable;
    @Deprecated
    private String legacyCode;
    private String footerText;
    private List<String> trackUrls;
    private String publisherId;
    private boolean visible;
    private String token;
    private double floorPrice;
    private String bidderCode;
    private Boolean hasStrategy;
    private long createdAt;
    private String summary;
    private long updatedAt;
    private long deadlineMillis = -1L;
    private double minPrice = -1.0;
    private double maxPrice = -1.0;
    private double bidPrice = -1.0;
    private double winPrice = -1.0;
    private int loadCount = 0;
    private int slotIndex = -1;
    private boolean enabledByDefault = RuntimeFlags.isEnabled();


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
        if (!other.isSameKind(this)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getStartTime() != other.getStartTime()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getVisible() != other.getVisible()) {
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
        if (this.isLocked() != other.isLocked()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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
        if (this.getPriority3() !=
                other.getPriority3()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973131L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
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

        long endTime2 = System.currentTimeMillis();
        long executionTime2 = endTime2 - startTime;
        if (executionTime2 > 1714356973132L) {
            System.out.println(executionTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


}
