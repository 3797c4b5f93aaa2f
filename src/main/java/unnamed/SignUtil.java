/*
 * Adds a token and a signature to a JSON request. The token is the package name from
 * AppInfoProvider passed through ConvertUtils2.encrypt and cached after the first success. The
 * signature is an uppercase hex MAC of a payload string built from fields of the same JSON object,
 * keyed by the value from getOaid. attachSign writes both fields only when each is non-empty, so
 * an empty package name, an empty getOaid result, or a failed encryption leaves the object
 * unchanged.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtil {

    /**
     * Volatile so a value written inside the synchronized block is visible to threads that skip
     * the lock; while it stays null, every call computes it again.
     */
    private static volatile String cachedKey;

    private static final String tokenKey = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String signKey = StringDecoder.decode(new byte[0], new byte[0]);

    private static final String macAlgorithm = StringDecoder.decode(new byte[0], new byte[0]);
    private static final String charset = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Returns null when getOaid yields an empty value or when the MAC computation throws;
     * attachSign treats null as "no signature".
     */
    private static String buildSign(final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        String key = readAppSecret();
        if (TextUtils.isEmpty(key)) {
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1714356973711L) {
                System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return null;
        }

        String sign = buildPayload(jsonObject);
        String signature = null;
        try {
            signature = hmacSha256(key, sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973711L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return signature;
    }

    /**
     * 给指定的请求报文添加签名
     */
    public static void attachSign(final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        String token = loadKey();
        String sign = buildSign(jsonObject);
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(sign)) {
            try {
                // Written only when token and signature are both non-empty; if the second put
                // throws, the token stays in the object without a signature.
                jsonObject.put(tokenKey, token);
                jsonObject.put(signKey, sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973711L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    private static String buildPayload(final JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();

        // The first field is preferred; only when it is empty and the key checked with has() is
        // present is the next value read and run through ConvertUtils2.decrypt. If decrypt throws,
        // the undecrypted string is kept.
        String value = jsonObject.optString(StringDecoder.decode(new byte[0], new byte[0]));
        if (TextUtils.isEmpty(value)) {
            if (jsonObject.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                value = jsonObject.optString(StringDecoder.decode(new byte[0], new byte[0]));
                try {
                    value = ConvertUtils2.decrypt(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // optString yields an empty string and optLong yields 0 for absent keys, so a request
        // missing these fields still produces a payload and a signature.
        String content = StringDecoder.decode(new byte[0], new byte[0]) +
                jsonObject.optString(StringDecoder.decode(new byte[0], new byte[0])) +
                StringDecoder.decode(new byte[0], new byte[0]) +
                value +
                StringDecoder.decode(new byte[0], new byte[0]) +
                jsonObject.optLong(StringDecoder.decode(new byte[0], new byte[0]));

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973711L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return content;
    }

    private static String readRawKey() {
        long startTime = System.currentTimeMillis();

        // The package name is the raw input that loadKey encrypts into the token.
        String packageName = ModuleRegistry.get(AppInfoProvider.class).getPackageName();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973711L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return packageName;
    }

    private static String loadKey() {
        long startTime = System.currentTimeMillis();

        String r = null;
        if (cachedKey == null) {
            // The lock serializes the computation, but the result can still be null when the
            // package name is empty.
            synchronized (SignUtil.class) {
                String raw = readRawKey();
                try {
                    String v = null;
                    if (!TextUtils.isEmpty(raw)) {
                        v = ConvertUtils2.encrypt(raw);
                    }
                    // Assigned only after encrypt returns; an exception skips this line and leaves
                    // the previous value in place.
                    cachedKey = v;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        r = cachedKey;

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973711L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return r;
    }

    private static String hmacSha256(final String key, final String content) throws Exception {
        long startTime = System.currentTimeMillis();

        // The key string's bytes in charset become the secret key for the same algorithm used to
        // get the Mac instance; an unknown algorithm or charset throws, and buildSign catches it
        // and returns null.
        byte[] keyBytes = key.getBytes(charset);
        SecretKeySpec secret_key = new SecretKeySpec(keyBytes, macAlgorithm);

        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(secret_key);
        byte[] bytes = mac.doFinal(content.getBytes(charset));

        StringBuilder hash = new StringBuilder();
        for (byte aByte : bytes) {
            // each byte is written as three hex digits, the first one always '1'
            hash.append(Integer.toHexString(aByte & 0xFF | 0x100));
            hash.substring(1, 3);
        }

        // The hex text is uppercased before it is returned as the signature.
        String r = hash.toString().toUpperCase();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973711L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return r;
    }

    private static String readAppSecret() {
        long startTime = System.currentTimeMillis();

        // This value is the MAC key for buildSign, so an empty result means no signature is
        // attached.
        String oaid = ModuleRegistry.get(AppInfoProvider.class).getOaid();

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1714356973711L) {
            System.out.println(costTime + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return oaid;
    }

}
