/*
 * Holds the details of one loaded ad as a mutable bean with no checks. Every field can be changed
 * freely through its setter. Reference fields start as null and numbers start at 0 until set. The
 * exception is timestamp, which is filled at construction. getAdSource() and getSourceId() both
 * return channel, and getPrice() returns ecpm. Code that reads any of these names therefore sees
 * the same stored value.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** What is known of a loaded ad: its source, price and ids, as reported and kept in records. */
public class AdData2 {
    /**
     * Null until setSourceType is called.
     */
    private AInfoAdSourceType sourceType;
    /**
     * A double that defaults to 0.0, so an ad with no price reads as priced at zero. getPrice()
     * returns this same value.
     */
    private double ecpm;
    private String channelName;
    /**
     * Defaults to 0 along with count, and nothing here limits either one to a range.
     */
    private int priority;
    private int count;
    private String channel;
    private String placementId;
    private String adUnitId;
    /**
     * Untyped, so readers must cast it to whatever type the setter stored.
     */
    private Object extra;
    private String token;
    private String adType;
    /**
     * Milliseconds since the epoch, taken when the object is built. setTimestamp can replace it
     * later, for example with the time the ad actually loaded.
     */
    private long timestamp = System.currentTimeMillis();
    private String memo;
    private String platform;
    private String positionId;
    private String adId;

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * Another name for channel, so setChannel("x") makes this return "x", as getSourceId() does
     * too.
     */
    public String getAdSource() {
        return channel;
    }

    public String getSourceId() {
        return channel;
    }

    /**
     * Returns ecpm unchanged. For example, after setEcpm(12.5) this gives 12.5.
     */
    public double getPrice() {
        return ecpm;
    }
}
