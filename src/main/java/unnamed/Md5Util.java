/*
 * Computes hex digests with MessageDigest for a whole file and for strings, using an algorithm
 * name produced by StringDecoder. fileMd5 memory-maps the file read-only and formats the digest as
 * zero-padded hex. md5 and md5Short build their hex through bytesToHex, which maps each byte via
 * byteToHex and the HEX_DIGITS table. All methods catch their exceptions: fileMd5 returns null on
 * failure, and md5Short falls back to its input.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {

    private static final String[] HEX_DIGITS = {};

    public static String fileMd5(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The mapping spans the whole file, from offset 0 to file.length(); the stream is
            // closed in finally whether or not hashing succeeds.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            // Signum 1 keeps the value positive even when the top bit is set, and %032x restores
            // leading zeros that BigInteger drops, so a digest starting with byte 0x0a still
            // prints as 32 digits.
            value = String.format("%032x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    public static String md5Short(String string) {
        byte[] hash;
        String result = null;
        try {
            hash = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(string.getBytes());
            result = bytesToHex(hash);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A 32-character hex result is cut to its middle 16 characters, indexes 8 through 23; any
        // other outcome returns the input string unchanged.
        return result != null && result.length() == 32 ? result.substring(8, 24) : string;
    }

    private static String byteToHex(byte b) {
        // b is signed; adding 256 maps -128..-1 onto 128..255, so -1 becomes 255, giving d1 = 15
        // and d2 = 15.
        int n = b;
        if (n < 0) {
            n = 256 + n;
        }
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        for (int i = 0; i < bytes.length; i++) {
            md5str.append(byteToHex(bytes[i]));
        }
        return md5str.toString();
    }

    public static String md5(String string) {
        byte[] hash;
        String result = null;
        try {
            // Assigning the input first means a later digest or hex failure returns this copy of
            // the input rather than null; a null input throws here and returns null.
            result = new String(string);
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hash = md5.digest(result.getBytes());
            result = bytesToHex(hash);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
