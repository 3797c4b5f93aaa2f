/*
 * Keeps splash-screen settings for the current user group: a JSON timeout table and two group
 * lists, each held in memory and written to MMKV when set. getTimeout resolves the timeout for
 * RuleMatcher's user group once and caches it. getCachedGroup and getPendingGroup pick a group id
 * through matchSplashGroup, which checks RuleMatcher flags and per-group show counts from the
 * statistics component.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashTimeoutConfig {
    public static final String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holder's initializer runs the private constructor, so this field and Holder.INSTANCE are the
     * same object.
     */
    private static final SplashTimeoutConfig INSTANCE = SplashTimeoutConfig.Holder.getInstance();
    public String defaultKey;
    private final int defaultTimeout;
    private final MMKV storage;
    private String cachedConfig;
    private String pendingConfig;
    private String lastGroup;
    /**
     * -1 means not yet resolved; only getTimeout replaces it, and nothing resets it.
     */
    private int cachedTimeout;

    private SplashTimeoutConfig() {
        defaultKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        cachedTimeout = -1;
        defaultTimeout = -2;
        storage = MMKV.defaultMMKV();
    }

    public static SplashTimeoutConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Splits configs on a decoded separator and reports whether any piece equals the user group as
     * text. Empty input, or an exception during the split, gives false.
     */
    private boolean containsUserGroup(String configs) {
        if (TextUtils.isEmpty(configs)) {
            return false;
        }
        String userGroup = String.valueOf(RuleMatcher.getUserGroup());
        try {
            String[] split = configs.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String item : split) {
                if (userGroup.equals(item)) {
                    return true;
                }
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Empty values are ignored, so an earlier pending config is kept; getPendingGroup reads only
     * this in-memory field.
     */
    public void setPendingConfig(String pendingConfig) {
        if (!TextUtils.isEmpty(pendingConfig)) {
            this.pendingConfig = pendingConfig;
            this.storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingConfig);
        }
    }

    // Returns the first group id whose flag matches and whose optional limit is not yet reached.
    public String matchSplashGroup(String groupInfo) {
        if (groupInfo == null) {
            return null;
        }
        String[] groupItems = groupInfo.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String groupItem : groupItems) {
            String[] parts = groupItem.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Items with fewer than two parts carry no group id and are skipped.
            if (parts.length <= 1) {
                continue;
            }
            String flag = parts[0];
            String groupId = parts[1];
            if (!RuleMatcher.isValidGroup(flag)) {
                continue;
            }
            // A third part is a show limit, parsed without catching NumberFormatException. The
            // first item with a valid flag decides: with a limit of 3, a group shown 2 times is
            // returned, but one shown 3 times returns null without checking later items.
            if (parts.length > 2) {
                int timeout = Integer.parseInt(parts[2]);
                String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout;
                int showCount = ComponentManager.Companion.getInstance().getStatisticsComp().getShowCount(groupId);
                String countKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount;
                if (showCount < timeout) {
                    return groupId;
                }
                String countEnoughKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{});
                return null;
            }
            String clickKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + groupId + StringDecoder.decode(new byte[]{}, new byte[]{});
            return groupId;
        }
        return null;
    }

    public String getCachedGroup() {
        // Restricted users never get a cached group, and a null lastGroup also yields null.
        if (ComponentManager.Companion.getInstance().getUserComp().isRestricted()) {
            return null;
        }
        return this.matchSplashGroup(this.lastGroup);
    }

    public void setCachedGroup(String lastGroup) {
        if (!TextUtils.isEmpty(lastGroup)) {
            this.lastGroup = lastGroup;
            this.storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), lastGroup);
        }
    }

    public String getPendingGroup() {
        return this.matchSplashGroup(this.pendingConfig);
    }

    public void setCachedConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            this.cachedConfig = config;
            this.storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
        }
    }

    // Resolves the splash timeout for the current user group; -2 when none is configured.
    public int getTimeout() {
        // Resolution runs only while the sentinel is set, so a config stored with setCachedConfig
        // after the first call does not change the result.
        if (this.cachedTimeout == -1) {
            // Falls back to the copy stored by setCachedConfig when nothing is in memory.
            if (TextUtils.isEmpty(this.cachedConfig)) {
                this.cachedConfig = this.storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(this.cachedConfig)) {
                List<FirstSplashTimeoutBean> beans = null;
                // Malformed JSON leaves beans null, which ends in the default.
                try {
                    beans = JSON.parseArray(this.cachedConfig, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {

                }
                if (beans != null) {
                    int userGroup = RuleMatcher.getUserGroup();
                    for (FirstSplashTimeoutBean bean : beans) {
                        // The first bean for the current group wins, and a null timeout there
                        // gives 5.
                        if (bean.userGroup != null && bean.userGroup == userGroup) {
                            this.cachedTimeout = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }
        // The default is cached too, so later calls skip the lookup. A configured timeout of -1
        // looks like the sentinel and also ends as -2.
        if (this.cachedTimeout == -1) {
            this.cachedTimeout = defaultTimeout;
        }
        return this.cachedTimeout;
    }

    public boolean hasTimeout() {
        // Also false when a bean's timeout is itself -2.
        return this.getTimeout() != defaultTimeout;
    }

    public static class Holder {
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig();

        private Holder() {}

        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }
}
