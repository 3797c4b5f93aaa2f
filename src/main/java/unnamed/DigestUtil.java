/*
 * Hashes a string's bytes with MessageDigest and renders the digest as hex, in upper or lower case
 * depending on the boolean flag.
 */
package unnamed;

import java.security.MessageDigest;

public class DigestUtil {
    public static String hashUpperCase(String text) {
        return hash(text, true);
    }

    /**
     * Any exception is caught and printed, and the initial empty result is returned in its place.
     */
    public static String hash(String text, boolean unused) {
        String res = "";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("");
            // getBytes with no argument uses the platform default charset, so non-ASCII text may
            // hash differently across devices.
            byte[] data = text.getBytes();
            res = toHex(messageDigest.digest(data), unused);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    public static String toHex(byte[] data, boolean unused) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            int v = data[i];
            // Java bytes are signed, so negative values are shifted into 0..255. For example, -1
            // becomes 255 and is written as ff.
            if (v < 0) {
                v += 256;
            }
            // Pads values below 16 so that each byte yields exactly two hex characters. For
            // example, 10 becomes 0a.
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        if (unused) {
            return sb.toString().toUpperCase();
        } else {
            return sb.toString().toLowerCase();
        }
    }

}
