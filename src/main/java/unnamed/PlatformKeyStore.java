/*
 * Holds records with appKey, appSecureKey, appPartner and appId fields in a process-wide singleton
 * backed by MMKV. The constructor reads a JSON string from the store and parses it into a map
 * keyed by platform plus topic; update replaces that map and writes it back as JSON. Each getter
 * looks up platform plus topic and falls back to the caller's default when the map, the entry or
 * the field is missing or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

public final class PlatformKeyStore {
    /**
     * Declared volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile PlatformKeyStore instance;
    private final MMKV kvStore;
    /**
     * Can be null if parsing yields null, and each getter checks for that. It is not final because
     * update replaces it.
     */
    private Map<String, ContentPlatformKey> platformKeys;

    /**
     * Private, so instances come only from getInstance. The store read and JSON parse run once, on
     * the first getInstance call.
     */
    private PlatformKeyStore() {
        kvStore = MmkvHelper.open(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fastjson parses against the Type taken from a Gson TypeToken, so the values become
        // ContentPlatformKey objects rather than plain JSON maps.
        platformKeys = JSON.parseObject(kvStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})), new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    public static PlatformKeyStore getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            // The first check skips the lock once the instance exists. The second check, inside
            // the lock, stops two racing threads from both constructing one.
            if (instance == null) {
                synchronized (PlatformKeyStore.class) {
                    if (instance == null) {
                        instance = new PlatformKeyStore();
                    }
                }
            }
            return instance;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978619L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String topic, String defaultValue) {
        long startTime = System.currentTimeMillis();
        try {
            // The lookup key is plain concatenation: platform "a" with topic "b" looks up "ab".
            ContentPlatformKey k = platformKeys == null ? null : platformKeys.get(platform + topic);
            // TextUtils.isEmpty treats null and "" alike, so a stored empty appKey also yields
            // defaultValue.
            return k == null || TextUtils.isEmpty(k.appKey) ? defaultValue : k.appKey;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978619L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same lookup and fallback as getAppKey, but reads appSecureKey.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String topic, String defaultValue) {
        long startTime = System.currentTimeMillis();
        try {
            ContentPlatformKey k = platformKeys == null ? null : platformKeys.get(platform + topic);
            return k == null || TextUtils.isEmpty(k.appSecureKey) ? defaultValue : k.appSecureKey;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978619L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same lookup and fallback as getAppKey, but reads appPartner.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String topic, String defaultValue) {
        long startTime = System.currentTimeMillis();
        try {
            ContentPlatformKey k = platformKeys == null ? null : platformKeys.get(platform + topic);
            return k == null || TextUtils.isEmpty(k.appPartner) ? defaultValue : k.appPartner;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978619L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same lookup and fallback as getAppKey, but reads appId.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String topic, String defaultValue) {
        long startTime = System.currentTimeMillis();
        try {
            ContentPlatformKey k = platformKeys == null ? null : platformKeys.get(platform + topic);
            return k == null || TextUtils.isEmpty(k.appId) ? defaultValue : k.appId;
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978619L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keeps the caller's map itself, not a copy. Later changes to that map show up in lookups, but
     * not in the stored JSON until the next update.
     */
    public void update(Map<String, ContentPlatformKey> map) {
        long startTime = System.currentTimeMillis();
        try {
            //记录下来保存到mmkv
            platformKeys = map;
            // Persists the whole map as one JSON string after the in-memory swap.
            kvStore.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(map));
        } finally {
            long endTime = System.currentTimeMillis();
            long delta = endTime - startTime;
            if (delta > 1714356978619L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
