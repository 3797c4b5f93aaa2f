/*
 * Reads the raw value stored under an integer key in an APK's signing block. getPairBytes asks
 * readIdValuePairs to open the file, locate the block through ApkSigningBlockParser and split it
 * into an id-to-buffer map, then copies out the buffer for the requested key. getPairString
 * decodes those bytes as UTF-8. The handled failures (no signing block, I/O or argument errors, an
 * absent key) all end in null rather than an exception.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

/**
 * 证书签名block读取
 */
public final class ApkChannelReader {
    private ApkChannelReader() {
    }

    /**
     * 获取签名block内容
     *
     * @return 返回一个签名id与value 的键值对
     */
    private static Map<Integer, ByteBuffer> readIdValuePairs(File sourceFile) {
        RandomAccessFile raf = null;
        FileChannel fc = null;
        try {
            raf = new RandomAccessFile(sourceFile, "");
            fc = raf.getChannel();
            //获取签名block的内容
            Pair2<ByteBuffer, Long> result = ApkSigningBlockParser.findSigningBlock(fc);
            return ApkSigningBlockParser.findIdValues(result.getFirst());
        } catch (SignatureNotFoundException e) {
            // A missing signing block means there are no pairs, so callers get null just as for an
            // absent key.
            return null;
        } catch (IOException | IllegalArgumentException e) {
        } finally {
            // The channel and then the file are closed whether the method returns or fails; close
            // errors are swallowed so they cannot replace the value already being returned.
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException e) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * @param apk APK file to read
     * @param key Channel key
     * @return Channel string (if any)
     */
    public static String getPairString(File apk, int key) {
        byte[] bytesValue = getPairBytes(apk, key);
        if (bytesValue == null) {
            return null;
        }
        try {
            // The stored bytes are read as UTF-8 text.
            return new String(bytesValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] copyBufferBytes(ByteBuffer src) {
        final byte[] array = src.array();
        // The buffer may be a slice of a larger backing array, so the copy runs from
        // arrayOffset+position to arrayOffset+limit; e.g. offset 8, position 4 and limit 10 copy
        // indices 12 to 17, six bytes, leaving the buffer's position untouched.
        final int start = src.arrayOffset() + src.position();
        final int end = src.arrayOffset() + src.limit();
        return Arrays.copyOfRange(array, start, end);
    }

    public static byte[] getPairBytes(File apk, int key) {
        Map<Integer, ByteBuffer> pairs = readIdValuePairs(apk);
        if (pairs == null) {
            return null;
        }
        ByteBuffer channelBuffer = pairs.get(key);
        // A key that is not in the block yields null, just like a missing block.
        if (channelBuffer == null) {
            return null;
        }
        return copyBufferBytes(channelBuffer);
    }
}
