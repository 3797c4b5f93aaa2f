package unnamed;

import java.util.List;
import java.util.Map;

public class AdPositionStrategy extends AdInfoBase{

    public static final int CACHE_MEMORY = 2;
    public static final int CACHE_DISK = 3;
    public static final int AUTO_OFF = 0;
    public static final int AUTO_ON = 1;

    private String code2;
    private double scale;
    private String caption3;
    private String currencyCode;
    private String label;
    private String bidderName;
    private String mediaId;
    private long timestamp2;
    private String mraidVersion;
    private int count;
    private String cacheKey;
    private String configVersion;
    private String cookieValue;
    private int depth;
    private String adSize;
    private String author;
    private int retryCount;
    private long duration;
    private boolean dirty;
    private long cacheTimeMillis;
    private int cursor=-1;
    private int level;
    private String address;
    private String body2;
    private String code1;
    @Deprecated
    private String legacyCode;
    private int attemptCount2;
    private int attemptCount=0;
    private String adm;
    private String bidExtra;
    private String channel;
    private String callbackTag;
    private String adSize2;
    private String appName;
    private String adSourceName;
    private int depth3;
    private String adPosKey;
    private String currency;
    private List<String> aliases;
    private int displayCount;
    private String contentTag;
    private String owner;
    private String adxName;
    private String comment2;
    private long elapsed;
    private String adSlotName;
    private String appVersion;
    private String badge;
    private String bundleId;


    public int getSize2() {
        long startTime = System.currentTimeMillis();
        int current = depth;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getToken2() {
        long startTime = System.currentTimeMillis();
        String current = callbackTag;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setBody(String newValue) {
        long startTime = System.currentTimeMillis();
        body2 = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority(int newValue) {
        long startTime = System.currentTimeMillis();
        retryCount = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHost2() {
        long startTime = System.currentTimeMillis();
        String current = currency;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getTitle2() {
        long startTime = System.currentTimeMillis();
        String current = cookieValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setLevel3(int newValue) {
        long startTime = System.currentTimeMillis();
        level = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getOwner() {
        long startTime = System.currentTimeMillis();
        String current = owner;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getUrl() {
        long startTime = System.currentTimeMillis();
        String current = configVersion;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getGroup() {
        long startTime = System.currentTimeMillis();
        String current = bidderName;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getPrefix() {
        long startTime = System.currentTimeMillis();
        String current = bundleId;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setEnabled3(boolean newValue) {
        long startTime = System.currentTimeMillis();
        dirty = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPath(String newValue) {
        long startTime = System.currentTimeMillis();
        contentTag = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getOffset() {
        long startTime = System.currentTimeMillis();
        int current = attemptCount;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    @Deprecated
    public String getLegacy() {
        long startTime = System.currentTimeMillis();
        String current = legacyCode;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getNote() {
        long startTime = System.currentTimeMillis();
        String current = address;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setVersion(String newValue) {
        long startTime = System.currentTimeMillis();
        mraidVersion = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCount() {
        long startTime = System.currentTimeMillis();
        int current = count;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getPath2() {
        long startTime = System.currentTimeMillis();
        String current = contentTag;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setCount(int newValue) {
        long startTime = System.currentTimeMillis();
        count = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setUrl3(String newValue) {
        long startTime = System.currentTimeMillis();
        configVersion = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAuthor(String newValue) {
        long startTime = System.currentTimeMillis();
        author = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getCursor() {
        long startTime = System.currentTimeMillis();
        int current = cursor;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public int getRetries() {
        long startTime = System.currentTimeMillis();
        int current = attemptCount2;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setDescription(String newValue) {
        long startTime = System.currentTimeMillis();
        adSourceName = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTag2(String newValue) {
        long startTime = System.currentTimeMillis();
        mediaId = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel(String newValue) {
        long startTime = System.currentTimeMillis();
        label = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getKind() {
        long startTime = System.currentTimeMillis();
        String current = currencyCode;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setSuffix(String newValue) {
        long startTime = System.currentTimeMillis();
        adSize2 = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long current = timestamp2;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setCode(String newValue) {
        long startTime = System.currentTimeMillis();
        code2 = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String current = channel;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    // Flattens the map into one string of keys and values, each followed by a separator.
    public void setEntries(Map<String, Double> newValue) {
        long startTime = System.currentTimeMillis();
      StringBuilder sb = new StringBuilder();
        if (newValue != null) {
            for (Map.Entry<String, Double> entry: newValue.entrySet()) {
                sb.append(entry.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(entry.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        badge = sb.toString();
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCursor(int newValue) {
        long startTime = System.currentTimeMillis();
        cursor = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio4() {
        long startTime = System.currentTimeMillis();
        double current = scale;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String current = mraidVersion;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setHint(String newValue) {
        long startTime = System.currentTimeMillis();
        cacheKey = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setItems2(List<String> newValue) {
        long startTime = System.currentTimeMillis();
        aliases = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAlias() {
        long startTime = System.currentTimeMillis();
        String current = adxName;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setChannel(String newValue) {
        long startTime = System.currentTimeMillis();
        channel = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription3() {
        long startTime = System.currentTimeMillis();
        String current = adSourceName;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public void setSubtitle2(String newValue) {
        long startTime = System.currentTimeMillis();
        appVersion = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDeadline(long newValue) {
        long startTime = System.currentTimeMillis();
        cacheTimeMillis = newValue;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCaption3() {
        long startTime = System.currentTimeMillis();
        String current = caption3;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973131L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getColor() {
        long startTime = System.currentTimeMillis();
        String current = appName;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    public String getSignature() {
        long startTime = System.currentTimeMillis();
        String current = bidExtra;
        long endTime = System.currentTimeMillis();
        long executeTime = endTime-startTime;
        if(executeTime>1714356973132L) {
            System.out.println(executeTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

}
