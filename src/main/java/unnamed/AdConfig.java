/*
 * Keeps ad timing settings for one shared instance, backed by an MMKV store opened in the
 * constructor. A maximum timeout comes from a JSON list of strategies: the first user-group rule
 * that RuleMatcher accepts in a strategy sets the timeout. A separate int value is read from the
 * store once and then kept in memory. updateConfig applies new JSON at once and writes the raw
 * text to the store on TaskExecutor2. getMaxTimeout reparses the stored JSON on any call made
 * while no timeout has been chosen.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;
import java.util.List;

public class AdConfig {
  private static final String KEY_CONFIG_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
  public final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final int DEFAULT_TIMEOUT = 12000;
  private static final String KEY_CACHED_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
  private final MMKV store;
  /**
   * Null until the first getShowDelay or setCachedValue call; after that, reads come from memory
   * only.
   */
  private Integer cachedValue;
  /**
   * -1 means no strategy has matched yet, and it is the signal getMaxTimeout checks before going
   * back to the store.
   */
  private int timeoutMs;
    public String appId;
    public String channel;
    public int versionCode;
    public boolean debugEnabled;
    public Context context;
    public String userAgent;
    public int retryCount;
    public boolean logEnabled;
    public boolean cacheEnabled;
    public int maxCacheSize;
    public boolean secure;
    public boolean autoRefresh;

  private AdConfig() {
    this.timeoutMs = -1;
    this.cachedValue = null;
    this.store = MmkvHelper.open(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static AdConfig getInstance() {
    return AdConfig.InstanceHolder.get();
  }

  /**
   * The break ends only the inner rule loop, so later strategies still run and the last strategy
   * with a matching rule wins. For example, if a 5-second strategy and then an 8-second strategy
   * both match, timeoutMs ends as 8000. When nothing matches, the previous value stays.
   */
  private void parseAndApply(List<InterstitialAdManager.AdStrategyConfig> strategies) {
    for (InterstitialAdManager.AdStrategyConfig s : strategies) {
      for (String rule : s.splitUserGroups()) {
        if (RuleMatcher.matches(rule)) {
          this.timeoutMs = s.timeoutSeconds * 1000;
          break;
        }
      }
    }
  }

  /**
   * Returns 12000 whenever no rule has matched. Parse errors are swallowed, and the store is read
   * and parsed again on each such call.
   */
  public int getMaxTimeout() {
    if (this.timeoutMs == -1) {
      String raw = this.store.decodeString(KEY_CONFIG_LIST, "");
      if (!TextUtils.isEmpty(raw)) {
        try {
          List<InterstitialAdManager.AdStrategyConfig> strategies = JSON.parseArray(raw, InterstitialAdManager.AdStrategyConfig.class);
          if (strategies != null) {
            this.parseAndApply(strategies);
          }
        } catch (Exception e) {
        }
      }
    }

    if (this.timeoutMs == -1) {
      StringDecoder.decode(new byte[]{}, new byte[]{});
      return 12000;
    } else {
      String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.timeoutMs
              + StringDecoder.decode(new byte[]{}, new byte[]{});
      return this.timeoutMs;
    }
  }

  public int getShowDelay() {
    if (this.cachedValue == null) {
      // -1 is returned when nothing has been stored under this key.
      this.cachedValue = this.store.decodeInt(KEY_CACHED_VALUE, -1);
    }

    return this.cachedValue;
  }

  public void updateConfig(final String json) {
    if (!TextUtils.isEmpty(json)) {
      try {
        List<InterstitialAdManager.AdStrategyConfig> strategies = JSON.parseArray(json, InterstitialAdManager.AdStrategyConfig.class);
        if (strategies != null) {
          this.parseAndApply(strategies);
        }
      } catch (Exception e) {
      }

      // The raw text is saved even when parsing failed or matched nothing, so a later
      // getMaxTimeout parses that same text from the store.
      TaskExecutor2.getInstance().execute(() -> this.saveRaw(json));
    }
  }

  public void setCachedValue(int value) {
    this.cachedValue = value;
    this.store.encode(KEY_CACHED_VALUE, value);
  }

  private void saveRaw(String json) {
    try {
      this.store.encode(KEY_CONFIG_LIST, json);
    } catch (Exception e) {
    }

  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched by get(); JVM class initialization runs this
     * once, even with several threads calling.
     */
    private static final AdConfig INSTANCE = new AdConfig();

    private InstanceHolder() {
    }

    public static AdConfig get() {
      return INSTANCE;
    }
  }
}
