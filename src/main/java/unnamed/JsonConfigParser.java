/*
 * Turns org.json objects into config beans. parseConfig fills an Options, parseExtendedConfig
 * fills an AdResult, and parseStringLists parses a raw JSON string into ConfigLists.
 * populateConfig writes the fields the first two share; it routes a nested object through
 * parseNestedConfig into a SectionHeader and arrays through parseStringList. Every key comes from
 * StringDecoder.decode. When AppBootstrap2.isDebug() is true, each public parser serializes its
 * result with fastjson and logs it through DebugLog.info.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigParser {
    /**
     * Writes the shared fields into config in place. A null json returns early and leaves the
     * caller's fresh instance untouched. The opt readers never throw on missing keys, so an empty
     * object {} gives defaultEnabled true, threadCount 0, level 1, useCache and secure false,
     * timestampMs 0, and empty strings for serverUrl and apiKey.
     */
    private static void populateConfig(Options config, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973181L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        config.serverUrl = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the only boolean here that defaults to true when the key is absent.
        config.defaultEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        config.threadCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        config.level = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

        // range ends up null when the key is absent or not an object, because parseNestedConfig
        // returns null for null input.
        config.range = parseNestedConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));

        config.useCache = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.apiKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        config.secure = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // hosts is never null; a missing array becomes an empty list.
        config.hosts = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));

        config.timestampMs = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973181L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns a new AdResult, even for null json, so callers get default fields instead of
     * null. With non-null json, the shared fields are filled first and then the ad-specific ones.
     */
    public static AdResult parseExtendedConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        AdResult config = new AdResult();
        if (json != null) {
            // AdResult is accepted where populateConfig declares Options, so the shared fields
            // land on this same object.
            populateConfig(config, json);
            config.visible = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.title = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.subtitle = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.label = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.appId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.forced = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.enabled2 = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // timestamp is assigned only when the key is present, so an absent key keeps the
            // AdResult's own initial value instead of resetting it to 0.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                config.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            config.clickable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            config.source = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.packageName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Empty entries are dropped from keywords, and a missing array yields an empty list.
            config.keywords = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            config.name = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.description = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Serializing the whole bean to JSON text happens only in debug mode, so release runs skip
        // that cost.
        if (AppBootstrap2.isDebug()) {
            DebugLog.info
                    (StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973181L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns null rather than an empty SectionHeader for null input, which lets callers tell an
     * absent section apart from one with defaults (bigEndian false, size 0).
     */
    private static SectionHeader parseNestedConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973181L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        SectionHeader config = new SectionHeader();

        config.bigEndian = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.size = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973181L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Unlike parseExtendedConfig, there is no null check here. populateConfig returns early on
     * null, so a null json yields a fresh Options with only its own field initializers.
     */
    public static Options parseConfig(JSONObject json) {
        long startTime = System.currentTimeMillis();
        Options config = new Options();
        populateConfig(config, json);

        if (AppBootstrap2.isDebug()) {
            DebugLog.info
                    (StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973181L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Copies string values in index order and skips empties. optString turns non-string elements
     * into text, and TextUtils.isEmpty drops "" entries; for example, ["a", "", 3] becomes ["a",
     * "3"].
     */
    private static List<String> parseStringList(JSONArray array) {
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<>();
        // A null or empty array yields an empty mutable list, never null.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String value = array.optString(i);
                if (!TextUtils.isEmpty(value)) {
                    list.add(value);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973181L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns null for null or empty input. For malformed JSON, it prints the stack trace and
     * returns a ConfigLists whose lists keep their initial values, so callers must handle both
     * outcomes.
     */
    public static ConfigLists parseStringLists(String str) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1714356973181L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigLists data = new ConfigLists();
        try {
            // Only this constructor can throw JSONException here; optJSONArray returns null
            // instead. A parse failure therefore leaves all three lists unassigned.
            JSONObject object = new JSONObject(str);
            data.packageNames = parseStringList(object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            data.whiteList = parseStringList(object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            data.blackList = parseStringList(object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This log also runs after a parse failure, showing the unfilled object.
        if (AppBootstrap2.isDebug()) {
            DebugLog.info
                    (StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(data));
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1714356973181L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }
}
