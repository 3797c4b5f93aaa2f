/*
 * Encrypts and decrypts text with a javax.crypto Cipher whose key and IV both come from caller
 * strings forced to 16 characters by padKey. encrypt turns UTF-8 plaintext into single-line Base64
 * text, and decrypt reads that Base64 back into UTF-8. Both take the algorithm and transformation
 * names from StringDecoder.decode.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * str is Base64 ciphertext, str2 the key text and str3 the IV text, each normalized by padKey
     * before use.
     */
    public static String decrypt(String str, String str2, String str3) throws Exception {
        String paddedIv = padKey(str3);
        // getBytes() uses the platform default charset, so non-ASCII key text can yield a byte
        // count other than 16.
        byte[] keyBytes = padKey(str2).getBytes();

        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));

        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(paddedIv.getBytes()));
        byte[] doFinal = cipher.doFinal(Base64.decode(str, Base64.DEFAULT));

        return new String(doFinal, StandardCharsets.UTF_8);
    }

    public static String encrypt(String str, String str2, String str3) throws Exception {
        String paddedIv = padKey(str3);
        byte[] keyBytes = padKey(str2).getBytes();

        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(paddedIv.getBytes()));

        byte[] cipherText = cipher.doFinal(str.getBytes(StandardCharsets.UTF_8));

        // NO_WRAP keeps line breaks out of the output, and trim strips any surrounding whitespace.
        return new String(Base64.encode(cipherText, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    // Left-pads short strings and truncates long ones to exactly 16 characters.
    private static String padKey(String str) {
        // The sign of diff picks the case: a 10-character input gets 6 copies of the decoded pad
        // string prepended, a 20-character one keeps its first 16, and a 16-character one is
        // returned unchanged.
        int diff = str.length() - 16;

        if (diff < 0) {
            StringBuilder paddedStr = new StringBuilder("");
            for (int i = 0; i < -diff; i++) {
                paddedStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            paddedStr.append(str);
            return paddedStr.toString();
        } else if (diff > 0) {
            return str.substring(0, 16);
        } else {
            return str;
        }
    }
}
