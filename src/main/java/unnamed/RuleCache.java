/*
 * Keeps per-placement rules parsed from a JSON array and answers, through checkFrequency, whether
 * a placement currently passes them. updateRules parses new JSON at once and saves the raw string
 * to an MMKV store on a background task. If nothing has been parsed yet, getRules loads the saved
 * JSON on the first check. Only rules with a user group accepted by RuleMatcher are kept, keyed by
 * adPlacement. Each rule's dayAndTimes is compared with the days since first install and with the
 * app launch count.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleCache {

    private static final String keySuffix = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * This is the MMKV key under which saveRules writes the raw rule JSON and getRules reads it
     * back.
     */
    private static final String rulesKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String tagPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + RuleCache.class.getSimpleName();
    /**
     * Parsed rules keyed by adPlacement. Null means no map has been built yet, so getRules reloads
     * from the store on each call until a parse assigns one. An empty map is kept and is never
     * reloaded.
     */
    private Map<String, PlacementRule> rules = null;
    private final MMKV store = MmkvProvider.getInstance()
            .mmkvWithId(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

    /**
     * Runs as a TaskExecutor2 task started by updateRules. Any exception from encode is swallowed,
     * so a failed write leaves the JSON that was stored before.
     */
    private void saveRules(String ruleJson) {
        try {
            store.encode(rulesKey, ruleJson);
        } catch (Exception e) {}
    }

    /**
     * Holds the single RuleCache, which is created when this holder class is first initialised.
     */
    public static final class SingletonHolder {
        private static final RuleCache instance = new RuleCache();

        private SingletonHolder() {
        }

        public static RuleCache getInstance() {
            return instance;
        }
    }

    public static RuleCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Lazy load: the stored JSON, or an empty string when the key is absent, is parsed only while
     * rules is still null.
     */
    private Map<String, PlacementRule> getRules() {
        if (rules == null) {
            String json = store.decodeString(rulesKey, "");
            parseRules(json);
        }
        return rules;
    }

    private void parseRules(String json) {
        // Without a device id the method returns before touching rules, so an earlier map stays in
        // place and a null one stays null.
        String deviceId = DeviceInfo3.getDeviceId(AppHelper.getApplication());
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        if (json != null) {
            try {
                List<PlacementRule> ruleList = JSON.parseArray(json, PlacementRule.class);
                if (ruleList != null) {
                    // The old map is replaced only after parseArray succeeds. An exception inside
                    // the loop is swallowed and leaves a partly filled map. A list in which no
                    // rule matches leaves an empty map.
                    rules = new HashMap<>();
                    for (PlacementRule r : ruleList) {
                        String[] groups = r.getUserGroups();
                        if (groups == null) {
                            continue;
                        }
                        // A rule is kept if any one of its groups matches. A later rule with the
                        // same adPlacement overwrites an earlier one.
                        for (String item : groups) {
                            if (RuleMatcher.matches(item)) {
                                rules.put(r.adPlacement, r);
                            }
                        }
                    }
                }
            } catch (Exception e) {}
        }
    }

    public boolean checkFrequency(String placement) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tag = placement + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Returns false when no rules are loaded, when the map is empty, or when the placement has
        // no rule or a null one. Only a rule that passes both the day check and the launch check
        // gives true.
        Map<String, PlacementRule> rules = getRules();
        if (rules == null) {
            String log = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String detail = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (rules.isEmpty()) {
            String log = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String detail = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (rules.containsKey(placement)) {
            PlacementRule adRule = rules.get(placement);
            if (adRule != null) {
                String ruleLog = placement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String dayAndTimes = adRule.dayAndTimes;
                try {
                    // dayAndTimes holds a day window followed by a launch limit. A null value, a
                    // missing second part or a non-number throws, and the catch below returns
                    // false.
                    String[] s = dayAndTimes.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    int days = Integer.parseInt(s[0]);
                    int times = Integer.parseInt(s[1]);
                    String daysLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + days;
                    String timesLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + times;

                    UserInfo userInfo = ComponentManager.Companion.getInstance().getUserProvider()
                            .getUserInfo();
                    // With no user info, the install time falls back to the current time.
                    long firstInstallTime = System.currentTimeMillis();
                    if (userInfo != null) {
                        firstInstallTime = userInfo.firstInstallTime;
                    }
                    long spaceDays = DateUtils2.daysBetweenIgnoringTime(firstInstallTime,
                            System.currentTimeMillis());
                    String spaceDaysLog = placement + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + spaceDays
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // The rule holds only within the first days after install. With days 3, a gap
                    // of 2 continues, while a gap of 3 or more returns false.
                    if (spaceDays < days) {
                        String withinDaysLog = placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + spaceDays;
                    } else {
                        String overDaysLog = placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + spaceDays;
                        String resultLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                    // -1 means no limit on the launch count
                    if (times == -1) {
                        String unlimitedLog = placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + times;
                        String resultLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        long launchCount = AppPrefs.getLaunchCount();
                        String launchLog = placement + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + launchCount
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        // The limit is inclusive: with times 5, a launch count of 5 still passes
                        // and a count of 6 returns false.
                        if (launchCount <= times) {
                            String withinTimesLog = placement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + times;
                            String resultLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        } else {
                            String overTimesLog = placement + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + spaceDays;
                            String resultLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return false;
                        }
                    }
                    // Reached when the day check passed and the launch count is either unlimited
                    // or within the limit.
                    return true;
                } catch (Exception e) {
                    String errorLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String resultLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
            } else {
                String log = placement + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String detail = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
        } else {
            String log = placement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String detail = placement + StringDecoder.decode(new byte[]{},
                    new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
    }

    /**
     * Null or empty input is ignored, and the current rules stay. Otherwise the JSON is parsed at
     * once, so the next checkFrequency sees it. The raw string is saved in the background even
     * when parsing kept nothing, so a later lazy load can parse it again.
     */
    public void updateRules(String rules) {
        if (TextUtils.isEmpty(rules)) {
            return;
        }
        parseRules(rules);
        TaskExecutor2.getInstance().execute(() -> saveRules(rules));
    }

    private RuleCache() {
    }

    public static class PlacementRule {

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Two integers joined by a separator, which checkFrequency reads as the day window and the
         * launch limit.
         */
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * Splits userGroup on a separator. Returns null when userGroup is absent, which makes
         * parseRules skip the rule.
         */
        public String[] getUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
    }
}
