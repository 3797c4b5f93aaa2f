package unnamed;

import java.util.List;

public class AdPositionStrategy extends AdInfoBase {
    public static final int PRIORITY_HIGH3 = 2;

    private Boolean active;
    private String adUnitName;
    private Double rating;
    private String caption;
    private String cacheKey;
    private Boolean cpFlag;
    private String advertiserDomain;
    private String appKey2;
    private String address;
    private String summary;
    private List<String> items;
    private String averageScore;
    private boolean initialized = ConfigManager2.isAdSwitchOn();
    private String adSize;
    private int depth;
    private int attemptCount = 0;
    private int priority2;
    private String comment3;
    private String clickUrl;
    private Boolean consentFlag = null;
    private int depth3;
    private boolean archived;
    private long elapsed;
    private double amount;
    private boolean closeable;
    private String description;
    private String bodyText;
    private double maxEcpm = -1.0;
    private String imageUrl;
    private double avgEcpm = -1.0;
    private long expireAfter;
    private String campaignId;
    private int lastBidType;
    private String caption3;
    private String contentTag;
    private long duration;
    private boolean enabled;
    private int index;
    private boolean dirty;
    private long timestamp2;
    private String adSlotName;
    public static final int MODE_ALPHA = 2;
    private double ecpmLimit;
    private double price;
    private String bidExtra;
    private String configVersion;
    public static final int PRIORITY_NONE = 0;
    private String bundleId;
    private String owner;
    private String adTitle;
    private String body;
    private String currency;
    private Double predictEcpm;
    private String adUnitId;
    public static final String DECODED_VALUE = StringDecoder.decode(
            new byte[]{}
            , new byte[]{}
    );
    private boolean active2;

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

}
