/*
 * Maps file extensions and URLs to MIME types through Android's MimeTypeMap, using
 * extractExtension to pull the extension out of a URL first.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    public static String getMimeType(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * MimeTypeMap returns null for an extension it does not know, so this can return null.
     */
    public static String getMimeTypeFromUrl(String url) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extractExtension(url));
    }

    // Strips fragment, query and path from the url and returns the lower-cased file extension, or "" if none.
    public static String extractExtension(String url) {
        String extension = "";
        // url must not be null, because toLowerCase runs before the emptiness check.
        String temp = url.toLowerCase();
        if (!TextUtils.isEmpty(temp)) {
            int anchorIndex = temp.lastIndexOf('#');
            // A '#' or '?' at index 0 is not stripped because the test is > 0, so "#x" is kept
            // whole.
            if (anchorIndex > 0) {
                temp = temp.substring(0, anchorIndex);
            }
            int paramIndex = temp.lastIndexOf('?');
            if (paramIndex > 0) {
                temp = temp.substring(0, paramIndex);
            }
            int slashIndex = temp.lastIndexOf('/');
            if (slashIndex >= 0) {
                temp = temp.substring(slashIndex + 1);
            }
            // A trailing '/' leaves an empty segment, and a name without a dot finds no index, so
            // both cases return "".
            if (!temp.isEmpty()) {
                int dotIndex = temp.lastIndexOf('.');
                if (dotIndex >= 0) {
                    extension = temp.substring(dotIndex + 1);
                }
            }
        }
        return extension;
    }
}
