/*
 * Merges a map of query parameters into a URL. appendMissingParams checks each key against the
 * parsed URL. A key that already has a non-empty value is rewritten in place through
 * replaceQueryValue. The remaining keys are collected and appended afterwards through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlParamUtil {
    private static String replaceQueryValue(String url, String name, String value) {
        long startTime = System.currentTimeMillis();
    
        String result = url;
    
        // A null or empty url or name returns url unchanged.
        if (!TextUtils.isEmpty(url)) {
            if (!TextUtils.isEmpty(name)) {
                // replaceAll treats the built pattern as a regex, so metacharacters in name change
                // what matches, and $ or a backslash in value is interpreted by the replacement.
                result = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}), name + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973174L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String appendMissingParams(String url, Map<String, String> urlParams) {
        long startTime = System.currentTimeMillis();
    
        Uri uri = Uri.parse(url);
        Map<String, String> appendParams = new HashMap<>();
        // A null urlParams throws NullPointerException here.
        Set<Map.Entry<String, String>> entries = urlParams.entrySet();
    
        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            // A key present with an empty value counts as missing, so a second entry for it is
            // appended rather than the empty one being filled.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                appendParams.put(key, entry.getValue());
            } else {
                url = replaceQueryValue(url, key, entry.getValue());
            }
        }
    
        if (appendParams.size() > 0) {
            // The URL is parsed again because replaceQueryValue may have rewritten it above.
            Uri afterUri = Uri.parse(url);
            Uri.Builder builder = afterUri.buildUpon();
    
            // Appended params follow HashMap iteration order, which is not fixed.
            for (Map.Entry<String, String> entry : appendParams.entrySet()) {
                String key = entry.getKey();
                builder.appendQueryParameter(key, entry.getValue());
            }
            url = builder.toString();
        }
    
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
    
        if (duration > 1714356973174L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
