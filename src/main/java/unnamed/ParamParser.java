/*
 * Extracts ad fields from a string map: three keys fill mainId, params and extra, then params is
 * split into segments whose prefixes select the video, image, landing and app URLs. Keys,
 * separators and prefixes all come from StringDecoder. When decodeUrl is set, each URL value may
 * lose a leading marker and its last character. Results are read back through getters, and any
 * field never matched stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ParamParser {
    private String mainId;
    private String params;
    private String extra;
    private String landingUrl;
    private String appUrl;
    private String imageUrl;
    private String videoUrl;

    public ParamParser(Map<String, String> map, boolean decodeUrl) {
        // A null map leaves every field null instead of failing.
        if (map == null) {
            return;
        }
        // Each key is compared in turn; a matching key's value, possibly null, replaces the field,
        // and unmatched keys are ignored.
        for (String key : map.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                mainId = map.get(key);
            } else if (TextUtils.equals(key,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}))) {
                params = map.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                extra = map.get(key);
            }
        }
        // Without params there is nothing to split, so all URL fields stay null.
        if (params == null) {
            return;
        }
        // parse params
        String[] split = params.split(StringDecoder.decode(new byte[]{19},
                new byte[]{}));
        // Prefixes are tested in order and only the first match is used for a segment; a later
        // segment with the same prefix overwrites the earlier value.
        for (String str : split) {
            if (str.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                String simpleStr = stripPrefix(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), str);
                videoUrl = decodeStr(simpleStr, decodeUrl);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                String simpleStr = stripPrefix(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), str);
                imageUrl = decodeStr(simpleStr, decodeUrl);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                String simpleStr = stripPrefix(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), str);
                landingUrl = decodeStr(simpleStr, decodeUrl);
            } else if (str.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                String simpleStr = stripPrefix(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}), str);
                appUrl = decodeStr(simpleStr, decodeUrl);
            }
        }
    }

    private String stripPrefix(String key, String target) {
        // Returns the part after the prefix; each caller checks startsWith with the same prefix
        // first, so the substring start is in range.
        return target.substring(key.length(), target.length());
    }

    private String decodeStr(String raw, boolean decodeUrl) {
        String dest = raw;
        // Null or empty values, and any value when decodeUrl is false, come back unchanged.
        if (decodeUrl && !TextUtils.isEmpty(dest)) {
            if (dest.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // replaceFirst treats its first argument as a regular expression and removes only
                // the first match.
                dest = dest.replaceFirst(
                        StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (dest.endsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                // Removes only the last character of the string.
                dest = dest.substring(0, dest.length() - 1);
            }
        }
        return dest;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getParams() {
        return params;
    }

    public String getMainId() {
        return mainId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getExtra() {
        return extra;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        // Joins the landing URL, main id, extra and params between decoded labels; null fields
        // print as "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + landingUrl
                + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + mainId
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + extra
                + StringDecoder.decode(new byte[]{},
                new byte[]{})
                + params
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
