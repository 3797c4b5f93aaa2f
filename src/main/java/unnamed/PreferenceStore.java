/*
 * Wraps one SharedPreferences file per instance with a single editor that all six put methods
 * write into; those writes stay queued until commit, commit2 or commitPending runs, while clear2
 * commits at once. Typed getters read the preferences directly and return the caller's default
 * when prefs is null or the stored value has another type. Static factories open stores through
 * open, and getInstance keeps one of them behind double-checked locking. clearAll wipes the
 * session, account and settings stores, then MmkvProvider data and WebView storage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

/**
 * 通用SharedPreferences封装类（基于SharedPreferences.Editor提交修改）
 * 支持多存储区管理、字符串集合存储（需API 11+）
 */
public final class PreferenceStore {

    // 内部持有的SharedPreferences实例
    private SharedPreferences prefs;
    // 用于编辑SharedPreferences的Editor实例
    private SharedPreferences.Editor editor;

    // 单例实例
    private static volatile PreferenceStore instance;

    /**
     * Instances come only from open, which assigns prefs and editor before handing the store out.
     */
    private PreferenceStore() {
        // 私有构造函数
    }

    /**
     * 获取单例PreferenceStore实例（若不存在则创建）
     *
     * @param context 应用上下文
     * @return PreferenceStore 实例
     */
    public static PreferenceStore getInstance(Context context) {
        // The unlocked check lets later calls skip synchronization; the second check inside the
        // lock stops two threads that both saw null from opening two stores, and volatile makes
        // the finished reference visible to other threads.
        if (instance == null) {
            synchronized (PreferenceStore.class) {
                if (instance == null) {
                    // 双重检查锁定单例模式，MODE_PRIVATE模式
                    instance = open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        // Returns null while open keeps failing, e.g. for a null context; nothing is cached then,
        // so a later call with a valid context tries again.
        return instance;
    }

    /**
     * 根据上下文和存储区名称创建/打开PreferenceStore实例
     *
     * @param context   应用上下文
     * @param prefsName 存储区名称
     * @param mode      存储模式
     * @return PreferenceStore 实例或null（创建失败时）
     */
    public static PreferenceStore open(Context context, String prefsName, int mode) {
        // A null context yields null rather than an exception, and every factory here goes through
        // this method, so each of them can return null.
        if (context == null) {
            return null;
        }

        // Any exception from getSharedPreferences or edit is printed and mapped to null, so a
        // store returned here has both prefs and editor assigned from the same preferences file.
        try {
            PreferenceStore store = new PreferenceStore();
            // 获取SharedPreferences实例
            store.prefs = context.getSharedPreferences(prefsName, mode);
            // 获取编辑器实例
            store.editor = store.prefs.edit();
            return store;
        } catch (Exception e) {
            // 异常处理
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取会话存储区实例
     *
     * @param context 应用上下文
     * @return 会话存储区PreferenceStore实例
     */
    public static PreferenceStore getSession(Context context) {
        // 默认使用MODE_PRIVATE模式
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * 获取账户存储区实例
     *
     * @param context 应用上下文
     * @return 账户存储区PreferenceStore实例
     */
    public static PreferenceStore getAccount(Context context) {
        // Like getSession, getSettings and getPreferences, this builds a new wrapper with its own
        // editor on every call and caches nothing, so puts queued on one wrapper are committed
        // only through that same wrapper.
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * 获取设置存储区实例
     *
     * @param context 应用上下文
     * @return 设置存储区PreferenceStore实例
     */
    public static PreferenceStore getSettings(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * 获取偏好设置存储区实例
     *
     * @param context 应用上下文
     * @return 偏好设置存储区PreferenceStore实例
     */
    public static PreferenceStore getPreferences(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    /**
     * 依次打开设置、会话、账户存储区
     */
    public static void clearAllStores() {
        // Obtains the three stores in turn and discards them; nothing in them is read, written or
        // cleared here.
        getSettings(AppHelper.getApplication());
        getSession(AppHelper.getApplication());
        getAccount(AppHelper.getApplication());
    }

    /**
     * 清空所有存储区数据（包括设置区、会话区、账户区及网页存储）
     *
     * @param context 应用上下文
     */
    public static void clearAll(Context context) {
        // 清空各存储区数据（同步提交）
        getSession(context).clear2();    // 清空会话存储
        // Each factory call gives a fresh wrapper whose clear2 commits synchronously, so the
        // session, account and settings files are each written before MmkvProvider and WebView
        // data are wiped below.
        getAccount(context).clear2();    // 清空账户存储
        getSettings(context).clear2();   // 清空设置存储

        // 清空MmkvProvider中的数据
        MmkvProvider.getInstance().clearAll();

        // 清空WebView存储数据
        clearWebStorage();
    }

    /**
     * 清空WebView存储数据
     */
    private static void clearWebStorage() {
        // 获取WebStorage实例
        WebStorage webStorage = WebStorage.getInstance();
        // 删除所有WebView存储数据
        webStorage.deleteAllData();
    }

    /**
     * 通过MainThreadPoster提交编辑操作
     *
     * @param editor 编辑器实例
     */
    private static void commitInBackground(final SharedPreferences.Editor editor) {
        // The runnable keeps a reference to this editor, so it commits whatever is queued on it
        // when it runs, including puts made after commitPending returned; the commit result is not
        // reported back.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * 确保编辑器实例存在（懒加载）
     */
    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        // Leaves an existing editor and its queued puts untouched; a new one is made only when
        // editor is null and prefs is present.
        if (editor == null && prefs != null) {
            // 若编辑器未初始化，重新获取
            editor = prefs.edit();
        }
    }

    /**
     * 按键删除存储数据
     *
     * @param key 待删除的键
     */
    public void remove2(String key) {
        // 删除键值对并同步提交
        prefs.edit().remove(key).commit();
    }

    /**
     * 提交所有待保存的修改（交由MainThreadPoster执行）
     */
    public void commitPending() {
        // With no editor this does nothing; otherwise the commit is deferred through
        // MainThreadPoster, so reads right after this call can still return the old values.
        if (editor != null) {
            commitInBackground(editor);
        }
    }

    /**
     * 提交所有待保存的修改（同步）
     *
     * @return true-提交成功；false-提交失败
     */
    public boolean commit2() {
        // Synchronous: false covers both a missing editor and a failed write, so the result alone
        // cannot tell them apart.
        if (editor != null) {
            return editor.commit();
        }
        return false;
    }

    public boolean commit() {
        return commit2();
    }

    /**
     * 检查键是否存在
     *
     * @return true-键存在；false-键不存在
     */
    public boolean contains(String key) {
        if (prefs != null && key != null) {
            return prefs.contains(key);
        } else {
            return false;
        }
    }

    /**
     * 存储字符串值
     */
    public void putString(String key, String value) {
        // Like every put method, this only queues the change on the shared editor; nothing reaches
        // storage until a commit method runs, and with a null editor the value is dropped without
        // notice.
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    /**
     * 存储整型值
     */
    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }

    /**
     * 存储长整型值
     */
    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    /**
     * 存储布尔值
     */
    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    /**
     * 存储单精度浮点型值
     */
    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    /**
     * 存储字符串集合（需API 11+）
     */
    @TargetApi(11)
    public void putStringSet(String key, Set<String> value) {
        if (editor != null) {
            editor.putStringSet(key, value);
        }
    }

    /**
     * 获取字符串值
     *
     * @return 存储的字符串值，若未找到返回默认值
     */
    public String getString(String key, String defaultValue) {
        if (prefs != null) {
            // A key stored with another type, e.g. an int 5 read through getString, makes
            // SharedPreferences throw ClassCastException, which each getter turns into the
            // caller's default.
            try { return prefs.getString(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
        } else {
            return defaultValue;
        }
    }

    /**
     * 获取整型值
     *
     * @return 存储的整型值，若未找到返回默认值
     */
    public int getInt(String key, int defaultValue) {
        if (prefs != null) {
            try { return prefs.getInt(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
        } else {
            return defaultValue;
        }
    }

    /**
     * 获取长整型值
     *
     * @return 存储的长整型值，若未找到返回默认值
     */
    public long getLong(String key, long defaultValue) {
        if (prefs != null) {
            try { return prefs.getLong(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
        } else {
            return defaultValue;
        }
    }

    /**
     * 获取布尔值
     *
     * @return 存储的布尔值，若未找到返回默认值
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        if (prefs != null) {
            try { return prefs.getBoolean(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
        } else {
            return defaultValue;
        }
    }

    /**
     * 获取单精度浮点型值
     *
     * @return 存储的浮点型值，若未找到返回默认值
     */
    public float getFloat(String key, float defaultValue) {
        if (prefs != null) {
            try { return prefs.getFloat(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
        } else {
            return defaultValue;
        }
    }

    /**
     * 获取所有存储数据
     *
     * @return 所有键值对的Map集合
     */
    public Map<String, ?> getAll() {
        // Reads prefs directly with no fallback; open assigns prefs before returning a store.
        return prefs.getAll();
    }

    /**
     * 获取字符串集合（需API 11+）
     *
     * @return 存储的字符串集合，若未找到返回默认值
     */
    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        if (prefs != null) {
            try { return prefs.getStringSet(key, defaultValue); } catch (ClassCastException e) { return defaultValue; }
        } else {
            return defaultValue;
        }
    }

    /**
     * 注册存储变化监听器
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 取消注册存储变化监听器
     */
    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 清空当前存储区所有数据（同步提交）
     */
    public void clear2() {
        // Reusing the shared editor means this commit also writes any puts still queued on it;
        // when editor is null a new one is created and kept in the field for later puts.
        if (editor != null) {
            editor.clear().commit();
        } else if (prefs != null) {
            editor = prefs.edit();
            editor.clear().commit();
        }
    }
}
