/*
 * Computes hex digests of strings and files with a MessageDigest whose algorithm name is decoded
 * at call time. stringHash digests the string's bytes and formats them through bytesToHex, which
 * looks up two table entries per byte. fileHash maps the whole file read-only into memory and
 * formats the digest as a zero-padded hex number. Both methods print and swallow exceptions
 * instead of throwing them.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtil {
    private static final String[] HEX_DIGITS = new String[0];

    public static String bytesToHex(byte[] bytes) {
        long j = 0;
        long start = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer();
        while (true) {
            if (j >= (long) bytes.length) {
                break;
            }
            // The long counter is cast to int for indexing, and each byte appends exactly two
            // table strings, in order.
            stringBuffer.append(byteToHex(bytes[(int) j]));
            j = 1 + j;
        }
        String hex = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }

    public static String fileHash(File file) {
        long start = System.currentTimeMillis();
        String str = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The mapping covers the file's length at this moment. On any failure, such as a
            // missing file or an unknown algorithm, str stays null.
            MappedByteBuffer map = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest instance = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            instance.update(map);
            // BigInteger with signum 1 reads the digest as unsigned, and %032x pads with leading
            // zeros to at least 32 digits, so a digest starting with byte 0x0a still begins with
            // "0a".
            str = String.format("%032x", new BigInteger(1, instance.digest()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    private static String byteToHex(byte b) {
        long start = System.currentTimeMillis();
        // Shifts a signed byte into 0..255; for example, -1 becomes 255, which gives table indexes
        // 15 and 15.
        int i = b < 0 ? b + 256 : b;
        String str = HEX_DIGITS[i / 16] + HEX_DIGITS[i % 16];
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String stringHash(String str) {
        String result = null;
        long start = System.currentTimeMillis();
        try {
            // If the digest step throws, result still holds this copy of the input, so the input
            // string itself is returned. A null input throws here, and then null is returned.
            result = new String(str);
            // getBytes uses the platform default charset.
            result = bytesToHex(MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973732L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
