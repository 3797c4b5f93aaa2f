/*
 * Checks and reports a hash of the app's own signing certificate. getSignatureHash reads the first
 * signature of the running package, parses it as a certificate, digests its full encoding and
 * formats the digest with bytesToHex. checkSignature compares an encoded form of that text with an
 * expected value, while uploadAppInfo posts the text together with device and configuration
 * details. Both public methods end quietly on failure instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureChecker {
    public static boolean checkSignature(Context context, String expectedSignature) {
        long startTime = System.currentTimeMillis();
        // Item 2 is marked passed on entry, before any comparison, so it is marked even when the
        // check then returns false.
        StandardGate.markItemPassed(2);
        // A null or empty expectation fails at once without reading the package.
        if (expectedSignature == null || expectedSignature.length() == 0) {
            DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973172L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            String signHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The hash text is converted by Convert.encode before comparison, so expectedSignature
            // must be in that encoded form, not the colon-separated hex.
            String encodedHash = Convert.encode(signHash);
            // TextUtils.equals compares contents and tolerates a null encode result, which simply
            // fails against the non-empty expected value.
            boolean success = TextUtils.equals(encodedHash, expectedSignature);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973172L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return success;
        } catch (Exception e) {
            // The check fails when the signature cannot be read
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973172L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Throws on any failure, such as package lookup, certificate parsing or an unknown digest
     * name, leaving handling to the callers, both of which catch Exception.
     */
    private static String getSignatureHash(Context context, String digestAlgorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        Signature[] signatures = packageInfo.signatures;
        // Only the first signature is used, so an app with several signers is judged by that one
        // alone; an empty array throws an index exception that the callers catch.
        byte[] certificateBytes = signatures[0].toByteArray();
        ByteArrayInputStream inputStream = new ByteArrayInputStream(certificateBytes);
        CertificateFactory certFactory = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        X509Certificate cert = (X509Certificate) certFactory.generateCertificate(inputStream);
        MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
        // The digest covers the whole encoded certificate returned by getEncoded, not just its
        // public key.
        byte[] publicKeyBytes = cert.getEncoded();
        byte[] messageDigest = md.digest(publicKeyBytes);
        String encoded = bytesToHex(messageDigest);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return encoded;
    }

    /**
     * Three string constants decoded when the interface is initialised; none is read within this
     * class.
     */
    public static interface Keys {
        public static final String temping = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String unpreHas = StringDecoder.decode(new byte[]{}, new byte[]{});
        public static final String sessionIdentifier = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void uploadAppInfo(Context context) {
        long startTime = System.currentTimeMillis();
        // Runs only when AppBootstrap2 reports debug mode; otherwise it returns at once with no
        // hash computed and no request sent.
        if (!AppBootstrap2.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973172L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            String signHash = getSignatureHash(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject jsonObject = new JSONObject();
            try {
                // If a put throws partway, the earlier entries remain and the partial object is
                // still sent, because the catch only prints.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getDeviceId(AppBootstrap2.getApplication()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap2.getConfigName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signHash);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The host depends on the configured network mode
            String url = DeviceInfoHelper.buildSignature(ModuleRegistry.get(AppInfoProvider.class).getEnvironment() == 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            ((JsonApiRequest2) JsonApiRequest2.newBuilder(context).url(url).requestData(jsonObject).method(1).success(rawResponse -> {
                long startTime1 = System.currentTimeMillis();
                // The response field defaults to -1 when absent or not numeric, so only an
                // explicit 1 takes the error log; any other value, including a missing one, is
                // logged as info.
                int errorCode = rawResponse.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (errorCode == 1) {
                    DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1714356973172L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).fail(error -> {
                long startTime1 = System.currentTimeMillis();
                // A failed request is only logged; nothing is retried.
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1714356973172L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build()).request();
        } catch (Exception e) {
            // 静默处理异常
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Formats bytes as uppercase two-digit hex pairs joined by colons with no trailing colon; an
     * empty array gives an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Example: byte -1 gives "ffffffff" and is trimmed below to "FF"; byte 31 gives "1f"
            // and is kept, becoming "1F".
            String hex = Integer.toHexString(bytes[i]);
            int length = hex.length();
            // Single-digit results such as "a" for byte 10 get the decoded prefix; length was
            // taken before this, so the trimming test below still uses the original length.
            if (length == 1) {
                hex = StringDecoder.decode(new byte[]{}, new byte[]{}) + hex;
            }
            // Negative bytes are sign-extended; keep only the last two digits
            if (length > 2) {
                hex = hex.substring(length - 2, length);
            }
            sb.append(hex.toUpperCase());
            // Example: bytes {0x1F, -1} produce "1F:FF".
            if (i < bytes.length - 1) {
                sb.append(':');
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973172L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
