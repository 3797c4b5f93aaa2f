/*
 * Compresses and expands strings in two formats: a ZIP archive with one entry, and a raw
 * Deflater/Inflater stream whose zlib wrapper depends on nowrap. Text becomes bytes through
 * CHARSET in both directions, so a pair round-trips. Null input yields null from every method, as
 * does empty text for the two compressors. I/O failures are printed and turned into null rather
 * than thrown.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 解压缩方法
 *
 */
public class ZipUtils {

    /**
     * Shared by encoding and decoding so compressed bytes turn back into the same text.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 压缩字符串
     */
    public static byte[] zipString(String message) {
        // Null or empty text gives null instead of an archive with an empty entry.
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        ZipOutputStream zos = null;
        ByteArrayOutputStream bos;
        try {
            bos = new ByteArrayOutputStream();
            zos = new ZipOutputStream(bos);
            // One entry holds the whole message; unzipString reads only the first entry.
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zos.putNextEntry(entry);
            zos.write(message.getBytes(CHARSET));
            zos.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // the stream is closed first so the archive is complete
        return bos.toByteArray();
    }

    /**
     * 解压字符串
     */
    public static String unzipString(byte[] byteArray) {
        // Only null is rejected; an empty array still reaches ZipInputStream.
        if (byteArray == null) {
            return null;
        }

        byte[] buffer = new byte[1024];
        int offset = -1;
        String response = null;
        ZipInputStream zipInput = null;
        ByteArrayInputStream byteInput = null;
        ByteArrayOutputStream byteOutput = null;
        try {
            byteOutput = new ByteArrayOutputStream();
            byteInput = new ByteArrayInputStream(byteArray);
            zipInput = new ZipInputStream(byteInput);
            // Positions the stream at the first entry; when there is none, read returns -1 at once
            // and the result is an empty string.
            zipInput.getNextEntry();
            // read returns how many bytes it filled, so only that prefix of buffer is copied; -1
            // ends the entry.
            while ((offset = zipInput.read(buffer)) != -1) {
                byteOutput.write(buffer, 0, offset);
            }
            response = byteOutput.toString(CHARSET);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipInput != null) {
                try {
                    zipInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteInput != null) {
                try {
                    byteInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteOutput != null) {
                try {
                    byteOutput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    public static String inflate(byte[] bytes, int length, boolean nowrap) {
        if (bytes == null) {
            return null;
        }

        int dLen = 0;
        try {
            // nowrap true reads raw deflate data without the zlib header and checksum; it must
            // match the setting deflate used.
            Inflater inflater = new Inflater(nowrap);
            inflater.setInput(bytes);
            byte[] result = new byte[2955];
            // One call writes at most result.length bytes and dLen tells how many, so only that
            // prefix becomes the string.
            dLen = inflater.inflate(result);
            // end frees the native zlib memory held by the Inflater.
            inflater.end();
            return new String(Arrays.copyOf(result, dLen), CHARSET);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] deflate(String message, int level, boolean nowrap) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }

        byte[] returnbyte = null;
        try {
            int length = message.getBytes(CHARSET).length;
            // Output buffer sized from the input; 100 bytes gives 100 + 10 + 25 = 135.
            length = length + 10 + new Double(Math.ceil(length * 0.25F)).intValue();
            byte[] result = new byte[length];
            // level runs from 0 to 9, or -1 for the default.
            Deflater compresser = new Deflater(level, nowrap);// pass true.means
            // do not put any
            // informations
            // to the stream

            compresser.setInput(message.getBytes(CHARSET));

            // finish marks the input complete so deflate writes the final block instead of waiting
            // for more.
            compresser.finish();

            // cLen counts the bytes written into result, and only that prefix is copied out.
            int cLen = compresser.deflate(result);// compress it

            compresser.end();

            // should put cLen to the return byte[];
            // use java.util.Arrays;
            returnbyte = Arrays.copyOf(result, cLen);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when encoding failed.
        return returnbyte;
    }
}
