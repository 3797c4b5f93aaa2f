package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdPositionStrategy extends AdInfoBase {
    private String clickUrl;
    private String body2;
    private String caption2;
    private String appKey2;
    private String currency;
    private long elapsed;
    private long duration;
    private long timestamp2;
    private List<String> items;

    private JSONObject extras;

    private double discountRate = -1;
    private double maxEcpm = -1;
    private int limit = Integer.MAX_VALUE;
    private String cacheKey;
    private Boolean consentFlag = null;
    public static final int FLAG_LIMIT = 3;

    public String getBody2() {
        long startMillis = System.currentTimeMillis();
        String value = this.body2;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public void setHost2(String host) {
        long startMillis = System.currentTimeMillis();
        this.caption2 = host;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973131L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    public void setItems(List<String> items) {
        long startMillis = System.currentTimeMillis();
        this.items = items;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    public String getToken() {
        long startMillis = System.currentTimeMillis();
        String value = this.appKey2;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public void setMaxRetries(int maxRetries) {
        long startMillis = System.currentTimeMillis();
        this.limit = maxRetries;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    public void setCurrency(String currency) {
        long startMillis = System.currentTimeMillis();
        this.currency = currency;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973131L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    public void setWeight(double weight) {
        long startMillis = System.currentTimeMillis();
        this.maxEcpm = weight;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    public String getHost() {
        long startMillis = System.currentTimeMillis();
        String value = this.caption2;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973131L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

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

    public Boolean getFlagged() {
        long startMillis = System.currentTimeMillis();
        Boolean value = this.consentFlag;
        long tookMillis = System.currentTimeMillis() - startMillis;
        if (tookMillis > 1714356973132L) {
            System.out.println(tookMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }
}
