/*
 * Holds a keyed tag and count with an expiry timestamp in epoch milliseconds; isExpired compares
 * it to the current clock, so resetExpireTime's zero makes the entry read as expired.
 */
package unnamed;

public class ExpiringTag {
    public String tag;
    public int count;
    public String key;
    public long expireTime;

    public ExpiringTag(String key) {
        this.key = key;
    }

    public void resetExpireTime() {
        this.expireTime = 0;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public boolean isExpired() {
        return expireTime < System.currentTimeMillis();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
