/*
 * Chooses cache and files directories, preferring external storage when it is mounted and falling
 * back to internal storage when the external directory is missing.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class StorageUtils {

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can still return null when storage is mounted, so the internal cache
        // is the fallback in both cases.
        return dir != null ? dir : context.getCacheDir();
    }

    public static File getIndividualCacheDirectory(Context context) {
        // Subdirectory of the cache directory, named by StringDecoder.decode.
        File dir = new File(getCacheDirectory(context, true), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the subdirectory neither exists nor can be made, the plain cache directory is
        // returned instead.
        return dir.exists() || dir.mkdirs() ? dir : getCacheDirectory(context, true);
    }

    public static File getOwnCacheDirectory(Context context) {
        return getIndividualCacheDirectory(context);
    }

    public static File getExternalFilesDirOrInternal(Context context, String dirName) {
        File dir = context.getExternalFilesDir(dirName);
        // Null when external storage is unavailable; a folder of the same name is then made under
        // the internal files directory.
        if (dir == null) {
            dir = new File(context.getFilesDir(), dirName);
            dir.mkdirs();
        }
        return dir;
    }
}
