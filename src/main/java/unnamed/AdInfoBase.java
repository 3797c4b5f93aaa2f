/*
 * Holds the identifiers and settings of one ad source: app id and key, ad unit, placement, slot,
 * bid token, channel name, SDK version, logo URL, extra info and an int priority. Each accessor
 * reads or writes its field between two System.currentTimeMillis calls, then prints the elapsed
 * time only when it exceeds a fixed threshold. No accessor checks its input, and every field keeps
 * its Java default until set.
 */
package unnamed;

/**
 * Abstract without abstract members, so only subclasses are created; they reach the private fields
 * only through these accessors.
 */
public abstract class AdInfoBase {
    private String adUnitId;
    private String appId;
    private String appKey;
    private String bidToken;
    private String channelName;
    private String extraInfo;
    private String logoUrl;
    private String placementId;
    /**
     * Primitive, so it reads as 0 before setPriority runs, while every String field reads as null.
     */
    private int priority;
    private String sdkVersion;
    private String slotId;

    public void setAppId(String str) {
        // The start time is taken before the write, so the measured span covers only the
        // assignment.
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.appId = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        // The elapsed milliseconds are compared with a fixed long; the print runs only when the
        // span is larger.
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored key unchanged, or null if setAppKey was never called.
     */
    public String getAppKey() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.appKey;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Any value, including null or an empty string, replaces the previous key without a check.
     */
    public void setAppKey(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.appKey = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the field before the timing check, so the value returned is the one present at entry.
     */
    public String getAppId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.appId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same read-then-time pattern as the other getters; the ad unit id is null until set.
     */
    public String getAdUnitId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.adUnitId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Overwrites the ad unit id unconditionally; a later call always wins.
     */
    public void setAdUnitId(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.adUnitId = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the placement id as stored, with no fallback to any other id field.
     */
    public String getPlacementId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.placementId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Placement id is stored independently of slot and ad unit ids; setting one leaves the others
     * untouched.
     */
    public void setPlacementId(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.placementId = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK version string exactly as set; no parsing or comparison is done here.
     */
    public String getSdkVersion() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.sdkVersion;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the version text verbatim, so callers decide its format.
     */
    public void setSdkVersion(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.sdkVersion = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the logo URL as stored; it is not checked to be a well-formed URL.
     */
    public String getLogoUrl() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.logoUrl;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Accepts any string, including null, as the logo URL.
     */
    public void setLogoUrl(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.logoUrl = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the slot id, or null before setSlotId.
     */
    public String getSlotId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.slotId;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Replaces the slot id; no link to placementId or adUnitId is kept.
     */
    public void setSlotId(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.slotId = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the bid token most recently stored, or null if none was set.
     */
    public String getBidToken() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.bidToken;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Overwrites the token in place, so a stale token stays until the next call.
     */
    public void setBidToken(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.bidToken = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the int priority; 0 is indistinguishable from an unset value.
     */
    public int getPriority() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        int i = this.priority;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Any int, negative or zero included, is stored as the priority.
     */
    public void setPriority(int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.priority = i;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the channel name as stored; null until setChannelName runs.
     */
    public String getChannelName() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.channelName;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the channel name with no trimming or case change.
     */
    public void setChannelName(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.channelName = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the free-form extra info string without interpreting it.
     */
    public String getExtraInfo() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = this.extraInfo;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Replaces the extra info wholesale; nothing is merged with the earlier value.
     */
    public void setExtraInfo(String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.extraInfo = str;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973130L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
