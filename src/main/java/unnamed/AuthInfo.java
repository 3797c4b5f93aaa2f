/*
 * Parses a settings map into separate credential fields: three entries are copied straight into
 * appId, params and token, and params is then split into prefixed pieces whose remainders fill
 * host, signature, extra and path. Each remainder passes through substringAfter to cut its prefix,
 * then through normalize to optionally trim its ends. Fields are assigned only in the constructor
 * and the getters return them unchanged, so anything not found stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class AuthInfo {

    private String host;
    private String path;
    private String extra;
    private String signature;
    private String params;
    private String appId;
    private String token;

    /**
     * When authSettings is null every field stays null; otherwise the map must hold the entry read
     * into params, because params.split runs without a null check and would throw a
     * NullPointerException.
     */
    public AuthInfo(Map<String, String> authSettings, boolean removeSlash) {
        if (authSettings != null) {
            Map<String, String> authSettingsInternal = authSettings;
            // Keys matching none of the three names are ignored, and a key is assigned by the
            // first branch it matches.
            for (String key : authSettingsInternal.keySet()) {
                if (TextUtils.equals(key, StringDecoder.decode(new byte[] { }, new byte[] { }))) {
                    appId = authSettingsInternal.get(key);
                } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] { }, new byte[] { }))) {
                    params = authSettingsInternal.get(key);
                } else if (TextUtils.equals(key, StringDecoder.decode(new byte[] { }, new byte[] { }))) {
                    token = authSettingsInternal.get(key);
                }
            }
            // params holds several prefixed entries; each prefix selects the target field
            String[] ps = params.split(StringDecoder.decode(new byte[] { 19 }, new byte[] { }));
            // Prefixes are tested in the order host, signature, extra, path, so the first match
            // wins; a piece with no known prefix is dropped, and a later piece with the same
            // prefix overwrites an earlier one. String.split takes a regular expression and
            // discards trailing empty pieces.
            for (String p : ps) {
                if (p.startsWith(StringDecoder.decode(new byte[] { }, new byte[] { }))) {
                    host = normalize(substringAfter(StringDecoder.decode(new byte[] { }, new byte[] { }), p),
                            removeSlash);
                } else if (p.startsWith(StringDecoder.decode(new byte[] { }, new byte[] { }))) {
                    signature = normalize(substringAfter(StringDecoder.decode(new byte[] { }, new byte[] { }), p),
                            removeSlash);
                } else if (p.startsWith(StringDecoder.decode(new byte[] { }, new byte[] { }))) {
                    extra = normalize(substringAfter(StringDecoder.decode(new byte[] { }, new byte[] { }), p),
                            removeSlash);
                } else if (p.startsWith(StringDecoder.decode(new byte[] { }, new byte[] { }))) {
                    path = normalize(substringAfter(StringDecoder.decode(new byte[] { }, new byte[] { }), p),
                            removeSlash);
                }
            }
        }
    }

    /**
     * Returns str unchanged when remove is false or str is null or empty. Otherwise a leading
     * marker is removed with replaceFirst, which reads its pattern as a regular expression, and if
     * str ends with the trailing marker exactly one character is cut, so a 9-character value
     * becomes 8 characters.
     */
    private String normalize(String str, boolean remove) {
        long start = System.currentTimeMillis();
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith(StringDecoder.decode(new byte[] { }, new byte[] { }))) {
                str = str.replaceFirst(StringDecoder.decode(new byte[] { }, new byte[] { }), "");
            }
            if (str.endsWith(StringDecoder.decode(new byte[] { }, new byte[] { }))) {
                str = str.substring(0, str.length() - 1);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return str;
    }

    /**
     * Cuts the first msg.length() characters from p, so it relies on the caller having checked
     * p.startsWith(msg); a 5-character prefix on a 12-character piece leaves the last 7
     * characters, and a piece equal to its prefix yields an empty string.
     */
    private String substringAfter(String msg, String p) {
        long start = System.currentTimeMillis();
        String sub = p.substring(msg.length(), p.length());
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return sub;
    }

    /**
     * Returns null when no params piece carried the path prefix or authSettings was null; the
     * other parsed getters behave the same way.
     */
    public String getPath() {
        long start = System.currentTimeMillis();
        String str = path;
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return str;
    }

    public String getExtra() {
        long start = System.currentTimeMillis();
        String str = extra;
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return str;
    }

    public String getAppId() {
        long start = System.currentTimeMillis();
        String str = appId;
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return str;
    }

    /**
     * Returns the whole params string as read from the map, before splitting.
     */
    public String getParams() {
        long start = System.currentTimeMillis();
        String str = params;
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return str;
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        String str = token;
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return str;
    }

    public String getHost() {
        long start = System.currentTimeMillis();
        String str = host;
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return str;
    }

    public String getSignature() {
        long start = System.currentTimeMillis();
        String str = signature;
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return str;
    }

    /**
     * Joins extra, appId, token and params with fixed separators; host, path and signature are
     * left out, and string concatenation renders a null field as the text null.
     */
    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[] { }, new byte[] { }) + extra + StringDecoder.decode(new byte[] { },
                new byte[] { })
                + appId + StringDecoder.decode(new byte[] { }, new byte[] { })
                + token + StringDecoder.decode(new byte[] { }, new byte[] { })
                + params + StringDecoder.decode(new byte[] { }, new byte[] { });
        long end = System.currentTimeMillis();
        if (end - start > 1714356972837L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return string;
    }
}
