/*
 * Static helpers for plain-file work on Android: recursive deletion, creating a file together with
 * its parent folders, reading text from assets or disk, writing bytes, strings or a compressed
 * bitmap, and turning a byte array that may be gzip-compressed into text. The write methods go
 * through createFile first, so the target and its folders exist before a stream opens. Each stream
 * is released through closeQuietly. Most methods print and swallow exceptions, so callers see
 * failure only as false, null, or an empty or partial string.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileStorageUtil {
    /**
     * Clears the contents first because File.delete fails on a non-empty directory. For a plain
     * file the first call returns false and the file itself is removed. Exceptions are printed and
     * ignored.
     */
    public static void deleteFileOrDir(String str) {
        try {
            deleteDirContents(str);
            new File(str).delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the path is missing or is not a directory. Otherwise it returns true only
     * if at least one subdirectory was found, so a folder holding only files gives false even
     * though those files were deleted. The result of each single delete is not checked.
     */
    public static boolean deleteDirContents(String str) {
        File file = new File(str);
        if (!file.exists() || !file.isDirectory()) {
            return false;
        }
        boolean z = false;
        for (String str2 : file.list()) {
            // Adds a separator only when the parent path lacks a trailing one, so "/a" and "/a/"
            // joined with "b" both give "/a/b".
            File file2 = str.endsWith(File.separator) ? new File(str + str2) : new File(str + File.separator + str2);
            if (file2.isFile()) {
                file2.delete();
            }
            if (file2.isDirectory()) {
                deleteDirContents(str + StringDecoder.decode(new byte[0], new byte[0]) + str2);
                deleteFileOrDir(str + StringDecoder.decode(new byte[0], new byte[0]) + str2);
                z = true;
            }
        }
        return z;
    }

    /**
     * An existing file is returned as it is, not truncated. Returns null for an empty path or on
     * any exception, including a bare name whose getParentFile is null.
     */
    public static File createFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            File file = new File(str);
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the platform default charset and joins the lines with their breaks removed, so lines
     * "a" and "b" come back as "ab". If reading fails, the text gathered so far is returned, which
     * may be empty.
     */
    public static String readAssetText(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(str));
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return sb.toString();
    }

    /**
     * Appends when z is true and overwrites otherwise. If createFile returns null, the stream
     * constructor throws, and the catch turns that into false.
     */
    public static boolean writeBytes(byte[] bArr, String str, boolean z) {
        if (bArr == null || TextUtils.isEmpty(str)) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(createFile(str), z);
            fileOutputStream.write(bArr);
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Takes the path first and the content second, the reverse of writeBytes. Empty content
     * returns false without creating the file. Closing the writer in finally flushes what was
     * written.
     */
    public static boolean writeString(String str, String str2, boolean z) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        }
        FileWriter fileWriter = null;
        try {
            createFile(str);
            fileWriter = new FileWriter(str, z);
            fileWriter.write(str2);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(fileWriter);
        }
    }

    /**
     * Does the same line-joining read as readAssetText, but from disk. Returns null when the file
     * does not exist.
     */
    public static String readFileText(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        File file = new File(str);
        if (!file.exists()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStreamReader = new InputStreamReader(new FileInputStream(file));
            bufferedReader = new BufferedReader(inputStreamReader);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
        }
        return sb.toString();
    }

    /**
     * Accepts null, and prints a failing close instead of throwing, so it can run in finally
     * blocks without hiding an earlier result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Compresses at quality 100 and overwrites any existing file. Returns what Bitmap.compress
     * reported, or false on bad input or any exception.
     */
    public static boolean saveBitmap(Bitmap bitmap, String str, Bitmap.CompressFormat compressFormat) {
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(str) || compressFormat == null) {
            return false;
        }
        boolean compress = false;
        FileOutputStream fileOutputStream = null;
        try {
            createFile(str);
            fileOutputStream = new FileOutputStream(str);
            compress = bitmap.compress(compressFormat, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileOutputStream);
        }
        return compress;
    }

    /**
     * Only an array that starts with the gzip header is decompressed; any other array is read as
     * text directly, using the charset named by the decoded string and a 1000-char buffer. An
     * array shorter than two bytes is checked against a zero pair, so it is never treated as gzip.
     * A null array throws before the try. Lines are joined without breaks.
     */
    public static String unzipToString(byte[] bArr) {
        byte[] bArr2 = bArr.length > 1 ? new byte[]{bArr[0], bArr[1]} : new byte[2];
        // 0x1f8b is the magic number at the start of a gzip stream
        boolean isGzip = ((bArr2[1] & 0xff) | (bArr2[0] << 8)) == 0x1f8b;
        InputStream inputStream = null;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream byteStream = new ByteArrayInputStream(bArr);
            if (isGzip) {
                inputStream = new GZIPInputStream(byteStream);
            } else {
                inputStream = byteStream;
            }
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream,
                    StringDecoder.decode(new byte[0], new byte[0])), 1000);
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        return sb.toString();
    }
}
