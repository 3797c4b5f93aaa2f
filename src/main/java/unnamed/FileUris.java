/*
 * Points Intents at local files, using FileProvider content URIs with read and optional write
 * grant flags on API 24 and later, and plain file URIs on older releases. The provider authority
 * is the app's package name plus a fixed suffix, so it has to match a FileProvider declared for
 * the app. ensureFile builds a path from a directory and a name and creates the file and its
 * missing parent directories.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUris {
	
	private FileUris() {}

    public static void setFileData(Context context, Intent intent, String type, File file, boolean writePermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the provider's configured paths.
            Uri uri = getUriForFile(context, file);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // File URIs carry no per-URI permission, so no grant flags are added before API 24.
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }

    /**
     * Only adds flags, for intents whose data is set elsewhere.
     */
    public static void addGrantFlags(Intent intent, boolean writePermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{},new byte[]{}), file);
    }

    public static Uri getFileUri(Context context, File file) {
        Uri uriForFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uriForFile = FileUris.getUriForFile(context, file);
        } else {
            uriForFile = Uri.fromFile(file);
        }
        return uriForFile;
    }

    /**
     * The URI is used as given and the flags are added on API 24 and later whatever its scheme.
     */
    public static void setIntentData(Intent intent, String type, Uri uri, boolean writePermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writePermission) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }

    public static File ensureFile(String directoryPath, String fileName) {
        // An existing file is returned untouched; the failure of mkdirs or createNewFile is not
        // reported, so callers should check exists().
        File file = new File(directoryPath + File.separator + fileName);
        if (!file.exists()) {
            try {
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) dir.mkdirs();
                file.createNewFile();
            } catch (Exception e) {
                // Errors are only printed, and the File is still returned.
                e.printStackTrace();
            }
        }
        return file;
    }
}
