/*
 * Holds one recorded ad click: the advertised app's package name, the click time in milliseconds,
 * and a click source. Gson maps the first two fields to the JSON names in their annotations;
 * clickSource has no annotation, so Gson uses its field name. isExpired compares the stored click
 * time with the current clock, and toString lists the package name and click time but not the
 * source.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickInfo {

    /**
     * 广告包名
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    /**
     * 点击时间
     */
    @SerializedName("clickTime")
    private long clickTime;

    /**
     * Not written by toString and not used by isExpired; it is set and read only through its
     * accessor pair.
     */
    private String clickSource;

    public void setAdAppPackageName(String adAppPackageName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973049L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973049L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        long currentTimeMillis = System.currentTimeMillis();
        // Expected in epoch milliseconds, since isExpired subtracts it from
        // System.currentTimeMillis().
        this.clickTime = clickTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973049L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 点击已超过三天
     */
    public boolean isExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        // Three days is 3*24*60*60*1000 = 259,200,000 ms, so a click stored at 1,000 ms is expired
        // once the clock reads 259,201,000. An unset clickTime stays 0 and so counts as expired,
        // while a click time later than now gives a negative difference and does not.
        boolean result = System.currentTimeMillis() - clickTime >= 3 * 24 * 60 * 60 * 1000L;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973049L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getClickSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = clickSource;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973049L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adAppPackageName = this.adAppPackageName;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973049L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAppPackageName;
    }

    public void setClickSource(String clickSource) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clickSource = clickSource;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973049L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the package name and click time are included; clickSource is left out.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime + '}';
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973049L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
