/*
 * A lazily created single instance does symmetric encryption and decryption with caller-supplied
 * transformation, algorithm, key and IV strings. encrypt turns UTF-8 text into single-line Base64
 * ciphertext, and decrypt reverses it. Both return an empty string for null or empty input without
 * touching a cipher. Each method times itself and prints the elapsed time only when it exceeds a
 * fixed limit. A failed decryption is reported to an AppInfoProvider, when one is registered, and
 * decrypt then returns null instead of throwing.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCrypto {

    /**
     * Stays null until the first getInstance call, which is the only place it is assigned.
     */
    private static AesCrypto instance;

    public static AesCrypto getInstance() {
        final long startTime = System.currentTimeMillis();

        if (instance == null) {
            instance = new AesCrypto();
        }
        final AesCrypto result = instance;

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973737L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private AesCrypto() {
    }

    /**
     * Errors from cipher lookup, key or IV setup, or doFinal propagate to the caller, unlike
     * decrypt, which catches them and returns null.
     */
    public String encrypt(String content, String keyStr, String ivStr,
                          String transformation, String algorithm) throws Exception {
        final long startTime = System.currentTimeMillis();

        // Returns before keyStr and ivStr are read, so null key or IV strings are not touched for
        // null or empty content.
        if (TextUtils.isEmpty(content)) {
            final String result = "";

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1714356973737L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Cipher cipher = Cipher.getInstance(transformation);

        // The key and IV bytes come from the platform default charset, so their byte lengths must
        // be ones the chosen algorithm and transformation accept, or init throws.
        byte[] rawKey = keyStr.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(rawKey, algorithm);
        IvParameterSpec ivSpec = new IvParameterSpec(ivStr.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the Base64 output on one line; the trim removes any surrounding
        // whitespace.
        final String result = new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356973737L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String decrypt(String content, String keyStr, String ivStr,
                          String transformation, String algorithm) throws Exception {
        final long startTime = System.currentTimeMillis();

        // Input matching this case gives an empty string rather than null, which only the failure
        // path returns.
        if (TextUtils.isEmpty(content)) {
            final String result = "";

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1714356973737L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        try {
            // A round trip needs the same key bytes as encrypt's default-charset getBytes(), so
            // this charset must encode keyStr identically.
            byte[] rawKeyBytes = keyStr.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec keySpec = new SecretKeySpec(rawKeyBytes, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivStr.getBytes()));
            // Base64.DEFAULT decoding accepts line breaks. A wrong key, IV or padding makes
            // doFinal throw, which lands in the catch below.
            byte[] decrypted = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            final String result = new String(decrypted, StandardCharsets.UTF_8.name());

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1714356973737L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } catch (Exception e) {
            // report the failed decryption, then return null
            AppInfoProvider appInfoProvider = ModuleRegistry.get(AppInfoProvider.class);
            if (appInfoProvider != null) {
                try {
                    JSONObject jSONObject = new JSONObject();
                    // The message may be null, and org.json's put drops the key for a null value,
                    // so the report can hold only the content.
                    String errorString = e.getMessage();
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorString);
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                    // A JSONException is ignored, and the method still returns null.
                    appInfoProvider.applyRemoteConfig(jSONObject);
                } catch (JSONException ignored) {}
            }

            final long time = System.currentTimeMillis() - startTime;
            if (time > 1714356973737L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
