package unnamed;

import android.content.Context;

public class AdConfig {
    public String appId;
    public String channel;
    public int versionCode;
    public boolean debugEnabled;
    public Context context;
    public String userAgent;
    public int timeoutMs;
    public int retryCount;
    public boolean logEnabled;
    public boolean cacheEnabled;
    public int maxCacheSize;
    public boolean secure;
    public boolean autoRefresh;
}
