/*
 * Works out the app's channel number as a string and caches it in the static `channel` field, so
 * later calls return at once. getChannel first asks ApkChannelUtils. If that gives nothing, it
 * scans the installed APK's zip entries once for a name with a decoded prefix and takes the second
 * piece of that name after splitting. A result that does not parse as an int is replaced, in debug
 * builds, by a value from MediaStoreKeyValueStore, and otherwise by the configured default.
 * saveChannelId stores a chosen number in the default shared preferences.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;

/**
 * 渠道号获取类
 */

public class ChannelHelper {
    /**
     * Holds the last scanned entry name that starts with the prefix. A scan that finds none sets
     * it to "", so null means no scan has run yet.
     */
    private static String channelEntryName;
    public static String channel;
    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static int defaultChannel = AppConfig.DEFAULT_CHANNEL;
    /**
     * 保存渠道号，传入 -1 时保存默认渠道号
     */
    public static void saveChannelId(Context context, int id) {
        // -1 is a sentinel meaning "store the default channel" instead of a real id.
        if (-1 == id)
            writeChannelPref(context, defaultChannel);
        else
            writeChannelPref(context, id);
    }

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        // Once `channel` is non-empty it is never worked out again for the rest of the process.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        channel = ApkChannelUtils.getChannel(context);
        if(TextUtils.isEmpty(channel)){
            if (channelEntryName == null) {
                loadChannelFromApk(context);
            }
            // The piece at index 1 becomes the channel. With fewer than two pieces the channel is
            // set empty, which then fails the int check below and falls back.
            String[] strParts = channelEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (strParts.length >= 2)
                channel = strParts[1];
            else
                channel = "";
        }
        try {
            // The parse result is discarded; it only tests that the value is numeric. An empty
            // string fails it too.
            Integer.parseInt(channel);
        } catch (Exception ignored) {
            if (DebugFlags.isDebug()) {
                MediaStoreKeyValueStore store = MediaStoreKeyValueStore.getInstance();
                // In debug builds a stored override replaces the value, and it is not checked for
                // being numeric again.
                channel = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channel)) {
                channel = String.valueOf(defaultChannel);
            }
        }
        return channel;
    }

    private static void writeChannelPref(Context context, int id) {
        android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(channelPrefKey, id);
        // apply() writes asynchronously, so a read right after may not yet see the new value on
        // disk.
        editor.apply();
    }

    /**
     * Walks every entry, and if several match the last one wins. An entry whose name contains a
     * second decoded marker throws, ending the scan but keeping any match already found.
     */
    private static synchronized void loadChannelFromApk(Context context) {
        String path = context.getApplicationInfo().sourceDir;
        String pre = StringDecoder.decode(new byte[]{}, new byte[]{});
        java.util.zip.ZipFile apkZip = null;
        try {
            apkZip = new java.util.zip.ZipFile(path);
            Enumeration<?> entries=apkZip.entries();
            while (entries.hasMoreElements()) {
                java.util.zip.ZipEntry entry =
                        (java.util.zip.ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.contains(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                else if (entryName.startsWith(pre))
                    channelEntryName = entryName;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (apkZip != null) {
                try {
                    apkZip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Makes sure the field is non-null, so the split in getChannel cannot hit a null.
            if (channelEntryName == null)
                channelEntryName = "";
        }
    }

    private static int readChannelPref(Context context) {
        android.content.SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns the default channel when no number has been saved.
        return preferences.getInt(channelPrefKey, defaultChannel);
    }
}
