/*
 * Caches strings or CacheData objects in a named SharedPreferences file, each wrapped as JSON with
 * an expire_ts deadline in milliseconds. Writers turn a relative lifetime into an absolute
 * deadline, or keep -1 for no expiry. Readers parse the stored JSON, return the payload while the
 * current time is before the deadline, and otherwise delete the key and return null. putString
 * keeps the payload under data, while putObject stores the object's own JSON fields beside
 * expire_ts, so each writer pairs with its matching reader.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
  带过期时间（expire_ts，-1 表示永不过期）的 SharedPreferences 缓存
 */
public final class ExpiringSpCache {

    /**
     * Public and non-final; every method checks it for null and does nothing, or returns null,
     * when it is unset.
     */
    public SharedPreferences preferences;

    /**
     * Obtains the named preferences through PrefsProvider with mode 0, after the Kotlin null
     * checks on both arguments.
     */
    public ExpiringSpCache(@NotNull Application applicationContext, @NotNull String spName) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(spName, "spName");
        this.preferences = PrefsProvider.getSharedPreferences(applicationContext, spName, 0);
    }

    /**
     * Returns the stored data string only while the entry is unexpired; a missing key, malformed
     * JSON or any other throwable yields null.
     */
    @Nullable
    public final String getString(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            SharedPreferences preferences = this.preferences;
            if (preferences != null) {
                String jsonString = preferences.getString(key, null);
                if (jsonString != null) {
                    JSONObject jsonObj = new JSONObject(jsonString);
                    // optLong yields 0 when expire_ts is absent, and 0 falls into the expired
                    // branch below.
                    long expireTs = jsonObj.optLong("expire_ts");
                    boolean isEternal;
                    // Here isEternal true means the entry is still valid: -1 never expires, a
                    // positive deadline is valid strictly before it, and 0 or any other negative
                    // value counts as expired. Example: a deadline of 61000 read at 30000 returns
                    // data, while a read at 61000 or later deletes the key.
                    if (expireTs != -1L) {
                        if (expireTs > 0L) {
                            if (System.currentTimeMillis() < expireTs) {
                                isEternal = true;
                            } else {
                                isEternal = false;
                            }
                        } else {
                            isEternal = false;
                        }
                    } else {
                        isEternal = true;
                    }
                    String data = null;
                    if (isEternal) {
                        data = jsonObj.optString("data");
                    } else {
                        // An expired entry is removed on read through apply, which writes
                        // asynchronously, and the method returns null.
                        SharedPreferences prefs = this.preferences;
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            if (editor != null) {
                                SharedPreferences.Editor removed = editor.remove(key);
                                if (removed != null) {
                                    removed.apply();
                                }
                            }
                        }
                    }

                    return data;
                }
            }
        } catch (Throwable e) {
        }

        return null;
    }

    public final void putString(@NotNull String key, @Nullable String data, long expireTime) throws JSONException {
        Intrinsics.checkNotNullParameter(key, "key");
        JSONObject json = new JSONObject();
        json.put("data", data);
        // Converts the lifetime into an absolute deadline: an expireTime of 60000 at now 1000
        // stores 61000. Only -1 is kept as never expiring, and 0 or other negatives give a
        // deadline normally already reached by the next read.
        json.put("expire_ts", expireTime != -1 ? System.currentTimeMillis() + expireTime : -1);
        SharedPreferences preferences = this.preferences;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor putString = editor.putString(key, json.toString());
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    public final void putObject(@NotNull String key, @NotNull CacheData data, long expireTime) throws JSONException {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        // The object's own JSON becomes the stored record, so expire_ts sits beside its fields and
        // would replace any field of that name.
        JSONObject json = data.toJson();
        json.put("expire_ts", expireTime != -1 ? System.currentTimeMillis() + expireTime : -1);
        SharedPreferences preferences = this.preferences;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor putString = editor.putString(key, json.toString());
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    /**
     * Applies the same expiry rules as getString but rebuilds the value with
     * CacheData.Companion.fromJson for the requested class; any failure in parsing or conversion
     * returns null.
     */
    @Nullable
    public final <T extends CacheData> T getObject(@NotNull String key, @NotNull Class<T> clazz) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        try {
            SharedPreferences preferences = this.preferences;
            if (preferences != null) {
                String jsonString = preferences.getString(key, null);
                if (jsonString != null) {
                    JSONObject jsonObj = new JSONObject(jsonString);
                    long expireTs = jsonObj.optLong("expire_ts");
                    boolean isEternal;
                    if (expireTs != -1L) {
                        if (expireTs > 0L) {
                            if (System.currentTimeMillis() < expireTs) {
                                isEternal = true;
                            } else {
                                isEternal = false;
                            }
                        } else {
                            isEternal = false;
                        }
                    } else {
                        isEternal = true;
                    }

                    T data = null;
                    if (isEternal) {
                        // The whole stored object, including expire_ts, is passed to fromJson.
                        data = CacheData.Companion.fromJson(jsonObj, clazz);
                    } else {
                        SharedPreferences prefs = this.preferences;
                        if (prefs != null) {
                            SharedPreferences.Editor editor = prefs.edit();
                            if (editor != null) {
                                SharedPreferences.Editor removed = editor.remove(key);
                                if (removed != null) {
                                    removed.apply();
                                }
                            }
                        }
                    }

                    return data;
                }
            }
        } catch (Throwable e) {
        }

        return null;
    }
}
