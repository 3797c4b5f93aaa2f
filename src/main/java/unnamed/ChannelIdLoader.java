/*
 * Resolves a channel ID and caches it in a static field. getChannelId first asks ApkMetaReader. If
 * that gives nothing, it scans the installed APK's zip entries for a name with a given prefix,
 * splits that name and keeps the second part only if it parses as an integer. The matched entry
 * name is cached as well, so the archive is scanned at most once per process.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelIdLoader {

    /**
     * Public cache; a null or empty value makes getChannelId resolve again on the next call.
     */
    public static String channelId;
    /**
     * Null means the archive has not been scanned yet; an empty string means it was scanned and
     * nothing matched.
     */
    private static String apkEntryName;
    private static final String decodedPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ChannelIdLoader() {
    }

    // Remembers the last entry of the installed APK whose name starts with the decoded prefix.
    private static synchronized void scanSourceDir(Context context) {
        long start = System.currentTimeMillis();
        // sourceDir is the path of the installed base APK, opened here as a zip archive.
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (name.startsWith(prefix)) {
                    apkEntryName = name;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Set to empty even after an IOException, so a failed scan is not repeated.
            if (apkEntryName == null) {
                apkEntryName = "";
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714356973173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Falls back to the numeric second segment of the matching APK entry name.
    public static String getChannelId(Context context) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channelId)) {
            String cached = channelId;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714356973173L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // A non-empty value from ApkMetaReader is kept as it is, with no integer check.
        channelId = ApkMetaReader.getApkChannel(context);
        if (TextUtils.isEmpty(channelId)) {
            if (apkEntryName == null) {
                scanSourceDir(context);
            }
            String[] parts = apkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channelId = "";
            // An entry name that splits into fewer than two parts, such as the empty name left by
            // a failed scan, leaves channelId empty.
            if (parts.length >= 2) {
                channelId = parts[1];
            }
            try {
                // A non-numeric part, an empty one, or a value beyond int range resets channelId
                // to empty. That empty result is not treated as cached, so the next call asks
                // ApkMetaReader again but does not rescan the archive.
                Integer.parseInt(channelId);
            } catch (Exception e) {
                channelId = "";
            }
        }
        String result = channelId;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973173L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
