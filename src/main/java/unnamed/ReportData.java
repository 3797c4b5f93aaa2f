/*
 * Holds one report record on top of AdInfoBase as plain fields, with getters and setters that copy
 * values in and out without checking them. Apart from setSessionToken, each accessor reads the
 * wall clock before and after its field access and prints the difference, joined to a
 * StringDecoder result, only when that difference exceeds a fixed limit. getElapsedMillis is the
 * only method that derives a value, from the start and end time fields. No method depends on
 * another having been called first. Fields nobody has set keep the Java defaults, except threshold
 * and cacheIndex, which start at -1.
 */
package unnamed;

import java.util.List;

/**
 * No constructor is declared, so a new instance has zero, false or null in every field it declares
 * except threshold and cacheIndex. All state lives in instance fields; no method is synchronized,
 * so callers that share one instance across threads must coordinate access themselves.
 */
public class ReportData extends AdInfoBase {
    /**
     * LEVEL_HIGH and TYPE_HIGH are both 4 under different names, so a level or a type of 4 equals
     * either constant in a comparison.
     */
    public static final int LEVEL_HIGH = 4;
    public static final int TYPE_HIGH = 4;
    /**
     * LEVEL_LOW is 1. getLevel returns the stored value as is and does not hold it between
     * LEVEL_LOW and LEVEL_HIGH.
     */
    public static final int LEVEL_LOW = 1;
    private String modelId;
    /**
     * Boxed, so it stays null until setExpireAfter is called. That setter takes a primitive long,
     * so it cannot put null back once a value is stored.
     */
    private Long expireAfter;
    /**
     * Primitive, so getTimestamp returns 0 until setTimestamp has run.
     */
    private long timestamp;
    private String code;
    private double weight;
    private String title;
    private String appName;
    /**
     * Boxed Boolean, so it has three states: null when never set, or true or false. Callers that
     * unbox it must handle null themselves.
     */
    private Boolean firstPrice;
    private boolean active;
    private String env;
    private double rate;
    private int level;
    private String algorithmId;
    private String rank;
    private long duration;
    private int priority;
    private String address;
    private String summary;
    private boolean closeable;
    private String mediaId;
    private int attemptCount;
    private int adCount;
    private String tagId;
    private String offer;
    private String region;
    private String ip;
    /**
     * getElapsedMillis reads this together with endTimeMillis. A start of 0, the default, or any
     * negative value counts as no start recorded.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    private int index;
    private String channelId;
    private String description;
    private int slotType;
    private String campaignName;
    private boolean supplement;
    private int type;
    private boolean dirty;
    /**
     * Kept with a deprecation marker, which matches the deprecated setter below. Its value is only
     * written here.
     */
    @Deprecated
    private String legacyKey;
    private String bidToken;
    private int status;
    private List<String> labels;
    private String domain;
    private int count;
    private boolean locked;
    private String adSize;
    private double margin;
    private String category;
    private Boolean secondary;
    private long loadTime;
    /**
     * Written only through setSessionToken, whose parameter name differs from this field's name.
     */
    private String token;
    private long arriveTime;
    /**
     * Starts at -1.0 rather than the double default of 0.0, so a threshold that was never set can
     * be told apart from a real zero.
     */
    private double threshold = -1.0;
    /**
     * Starts at -1 rather than 0, so it can be told apart from a real first slot at position 0.
     */
    private int cacheIndex = -1;

    /**
     * The title is stored before the second clock read, so the write has taken effect whether or
     * not the print branch runs.
     */
    public void setTitle(String s) {
        // The clock is read once here and once after the field access. Their difference measures
        // only that access, and the same pattern repeats in the other accessors.
        long currentTimeMillis = System.currentTimeMillis();
        title = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        // System.currentTimeMillis can step backwards, which makes the difference negative. It
        // then stays below the limit and nothing is printed.
        if (l > 1714356973132L) {
            // Concatenation turns the long difference into text before it is joined with the
            // decoded string.
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMargin(double margin) {
        long currentTimeMillis = System.currentTimeMillis();
        this.margin = margin;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The field is copied into a local before the timing check, so the value returned is the one
     * read once at the start. It is null until a description has been stored.
     */
    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String description = this.description;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMediaId(String mediaId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.mediaId = mediaId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSlotType(int slotType) {
        long currentTimeMillis = System.currentTimeMillis();
        this.slotType = slotType;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null as well as true or false, and stores it as given.
     */
    public void setFirstPrice(Boolean b) {
        long currentTimeMillis = System.currentTimeMillis();
        firstPrice = b;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deprecated like its field. It still stores the value unchanged, so existing callers keep
     * working.
     */
    @Deprecated
    public void setLegacyKey(String legacyKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.legacyKey = legacyKey;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCloseable(boolean closeable) {
        long currentTimeMillis = System.currentTimeMillis();
        this.closeable = closeable;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored rank string as is, with no parsing. It is null when unset.
     */
    public String getRank() {
        long currentTimeMillis = System.currentTimeMillis();
        String rank = this.rank;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int priority = this.priority;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int count = this.count;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public long getLoadTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long loadTime = this.loadTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTime;
    }

    /**
     * Returns a copy read once into a local, so the timing code after it cannot change the result.
     */
    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = timestamp;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1714356973132L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l;
    }

    public void setTimestamp(long l) {
        long currentTimeMillis = System.currentTimeMillis();
        timestamp = l;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1714356973132L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The primitive argument is autoboxed into the Long field, so after this call expireAfter is
     * never null.
     */
    public void setExpireAfter(long l) {
        long currentTimeMillis = System.currentTimeMillis();
        expireAfter = l;
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1714356973131L) {
            System.out.println(l1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getOffer() {
        long currentTimeMillis = System.currentTimeMillis();
        String offer = this.offer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return offer;
    }

    /**
     * Stores the tag id as given, and null is accepted.
     */
    public void setTagId(String tagId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tagId = tagId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppName(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        appName = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int index = this.index;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    public void setEnv(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        env = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any double is stored, including negative values and NaN, since nothing checks the range.
     */
    public void setRate(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        rate = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The weight is returned as stored. With no setter call it is 0.0.
     */
    public double getWeight() {
        long currentTimeMillis = System.currentTimeMillis();
        double d = weight;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Overwrites any earlier arrival time without comparing the two.
     */
    public void setArriveTime(long arriveTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.arriveTime = arriveTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCode(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        code = s;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false until setCloseable(true) has been called, since a boolean field defaults to
     * false.
     */
    public boolean isCloseable() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean closeable = this.closeable;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeable;
    }

    /**
     * Negative durations are accepted, because the setter only assigns.
     */
    public void setDuration(long duration) {
        long currentTimeMillis = System.currentTimeMillis();
        this.duration = duration;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAddress() {
        long currentTimeMillis = System.currentTimeMillis();
        String address = this.address;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return address;
    }

    /**
     * Returns the model id read once into a local, which is null if never set.
     */
    public String getModelId() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = modelId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Replaces the -1.0 starting value. Any double is accepted, and passing -1.0 makes the
     * threshold look unset again.
     */
    public void setThreshold(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        threshold = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the weight that getWeight later returns, with no normalisation.
     */
    public void setWeight(double d) {
        long currentTimeMillis = System.currentTimeMillis();
        weight = d;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Time between start and end, or 0 when no start time has been recorded.
    public long getElapsedMillis() {
        // The timing check runs separately on each return path, so both the early return and the
        // normal return are measured.
        long currentTimeMillis = System.currentTimeMillis();
        // Reading the start time once into a local means the guard and the subtraction below use
        // the same value.
        long startTimeMillis = this.startTimeMillis;
        // A start that is zero or negative means no start was recorded, so the method returns 0
        // instead of a difference from a missing start.
        if (startTimeMillis <= 0L) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714356973131L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // With start 1000 and end 1500 the result is 500. With start 1000 and end still 0 the
        // difference is -1000, and Math.max lifts it to 0, so the result is never negative. A
        // subtraction that overflows a long would wrap before the clamp.
        long max = Math.max(0L, endTimeMillis - startTimeMillis);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * Returns the attempt count as stored. No method here adds to it.
     */
    public int getAttemptCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int attemptCount = this.attemptCount;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return attemptCount;
    }

    public void setSupplement(boolean supplement) {
        long currentTimeMillis = System.currentTimeMillis();
        this.supplement = supplement;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad count as stored by setAdCount, 0 if never set.
     */
    public int getAdCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int adCount = this.adCount;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCount;
    }

    /**
     * Stores the algorithm id as given, with no format check.
     */
    public void setAlgorithmId(String algorithmId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.algorithmId = algorithmId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIp(String ip) {
        long currentTimeMillis = System.currentTimeMillis();
        this.ip = ip;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the summary read once into a local, null when unset.
     */
    public String getSummary() {
        long currentTimeMillis = System.currentTimeMillis();
        String summary = this.summary;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return summary;
    }

    /**
     * Only stores the flag. Nothing else in this class changes when active is switched.
     */
    public void setActive(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        active = z;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setChannelId(String channelId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.channelId = channelId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the title stored by setTitle, read once into a local.
     */
    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = title;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getDomain() {
        long currentTimeMillis = System.currentTimeMillis();
        String domain = this.domain;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return domain;
    }

    public void setRegion(String region) {
        long currentTimeMillis = System.currentTimeMillis();
        this.region = region;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the -1 starting value. Negative numbers are accepted too, so -1 can be stored again
     * on purpose.
     */
    public void setCacheIndex(int cacheIndex) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cacheIndex = cacheIndex;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The count is stored unchecked, so zero or negative values pass through to getAdCount.
     */
    public void setAdCount(int adCount) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adCount = adCount;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973131L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the raw level, which may lie outside LEVEL_LOW to LEVEL_HIGH if a caller stored such
     * a value.
     */
    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int level = this.level;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973132L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return level;
    }

    /**
     * The only accessor without the clock reads and print check. It writes the token field
     * directly.
     */
    public void setSessionToken(String sessionToken) {
        this.token = sessionToken;
    }
}
