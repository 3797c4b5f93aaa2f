/*
 * Holds the settings for one ad source, such as name, type, priority, on/off switch, weight, unit
 * id, token, init URL and app id, as plain mutable fields. No method checks or combines values:
 * each accessor reads or writes a single field between two clock readings and prints the elapsed
 * milliseconds only when they exceed a fixed threshold. Nothing is synchronized, so one instance
 * shared across threads needs outside coordination.
 */
package unnamed;

import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 广告源配置
 *
 */
public class AdSourceConfig {

    /**
     * 重试次数
     */
    private int retryCount = 0;

    /**
     * 是否展示
     */
    private boolean shown = true;

    /**
     * 广告源名称
     */
    private String name;

    /**
     * 广告源类型
     */
    private AdSourceType sourceType;

    /**
     * 广告展示优先级
     */
    private int priority;

    /**
     * 广告源开关
     */
    private Boolean enabled;

    /**
     * 广告源权重
     */
    private double weight;

    /**
     * 广告源id
     */
    private String adUnitId;

    /**
     * 校验秘钥
     */
    private String token;

    /**
     * 初始化接口地址
     */
    private String url;

    /**
     * 应用id
     */
    private String appId;


    /**
     * Stores the reference as given, null included, and getSourceType hands back that same
     * reference.
     */
    public void setSourceType(AdSourceType sourceType) {
        long startTime = System.currentTimeMillis();
        this.sourceType = sourceType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed field, which stays null until setEnabled is called; a caller that unboxes
     * it to boolean on an unconfigured source gets a NullPointerException.
     */
    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean result = enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * shown starts as true, so a source counts as shown until this is called with false.
     */
    public void setShown(boolean shown) {
        long startTime = System.currentTimeMillis();
        this.shown = shown;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null returns the switch to its unset state, which is distinct from false.
     */
    public void setEnabled(Boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 for a source whose priority was never set, and no range is enforced by
     * setPriority.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null until setAppId has been called.
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        String result = appId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The URL is returned exactly as stored, with no validation done at any point in this class.
     */
    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String result = url;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = sourceType;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * No range check is made: negative, zero or NaN weights are stored and returned unchanged, and
     * an unset weight reads as 0.0.
     */
    public void setWeight(double weight) {
        long startTime = System.currentTimeMillis();
        this.weight = weight;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Name may be null or empty; nothing here requires it to be unique across sources.
     */
    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String result = name;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reflects the last setShown value, or true if setShown was never called.
     */
    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean result = shown;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the token string as stored.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = token;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public double getWeight() {
        long startTime = System.currentTimeMillis();
        double result = weight;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts any string, null included, without checking its form.
     */
    public void setUrl(String url) {
        long startTime = System.currentTimeMillis();
        this.url = url;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        this.token = token;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAppId(String appId) {
        long startTime = System.currentTimeMillis();
        this.appId = appId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until setAdUnitId has been called.
     */
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = adUnitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972938L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告状态常量
     */
    public interface AdStatus {
        /**
         * UNKNOWN equals the default value of an int field, so an int status that was never
         * assigned reads as UNKNOWN; INACTIVE is negative while ACTIVE is positive.
         */
        int UNKNOWN = 0;
        int ACTIVE = 1;
        int INACTIVE = -1;
    }
}
