/*
 * Turns a string into a compact base-36 token by hashing its bytes with MessageDigest and printing
 * the digest read as a number.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashEncoder implements StringTransformer {

    private static final String ALGORITHM = "";
    private static final int RADIX = 36;

    @Override
    public String transform(String str) {
        byte[] byteArray = digest(str.getBytes());

        // BigInteger reads the digest as two's complement, so abs() strips the sign that a high
        // first byte would give.
        return new BigInteger(byteArray).abs().toString(RADIX);
    }

    private byte[] digest(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance(ALGORITHM);
            md.update(bytes);
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.logThrowable(e);
        }

        return null;
    }
}
