/*
 * Static Android helpers for files, directories, streams and text: creating, deleting, copying and
 * sizing files, reading and writing text and bytes, gzip compression, zip extraction guarded by a
 * canonical-path check, copying assets into app storage, and finding or inserting MediaStore
 * document entries. Almost every method catches its own exceptions, prints the stack trace, and
 * reports failure through false, null or an empty string instead of throwing; copyStream and unzip
 * are among the few that let exceptions escape. The shared state is three strings decoded once at
 * class load, and the separator field lets writeTextFileWithContext and readExternalTextFile build
 * the same external-storage path. Each method records a start time and prints the elapsed
 * milliseconds only when they exceed a fixed constant. The media read and write paths depend on
 * findOrInsertDocumentUri to produce a content Uri before any stream is opened.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils5 {
    /**
     * Plain result holder filled only by getStorageInfo; each byte count is a StatFs block count
     * multiplied by the block size.
     */
    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }

    /**
     * Decoded once at class load and placed between the external-storage root, a fixed folder name
     * and the file name, so the writer and the reader of external text files build identical
     * paths.
     */
    public static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Private and not final; differsFromComparedName is the only method in this class that reads
     * it.
     */
    private static String comparedName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String unusedText = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Goes through createFile with isAppend false, so any existing file is deleted first and the
     * bytes replace old content rather than adding to it. Returns true only after write, flush and
     * close all succeed; every exception is printed and gives false.
     */
    public static boolean writeBytesToFile(byte[] data, String filePath) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            File file = createFile(filePath, false);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            fileOutputStream.flush();
            fileOutputStream.close();
            result = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only when it exceeds this fixed constant; the same check closes
        // nearly every method below and does not change any result.
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * A null or recycled bitmap returns false without touching the disk. Otherwise the bitmap is
     * compressed at quality 100, which formats such as PNG ignore, and the result is whatever
     * compress reports.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                // createFile deletes any existing file first, so if compress fails the old image
                // is gone and an empty or partial file remains.
                createFile(filePath, false);
                FileOutputStream fileOutputStream = new FileOutputStream(filePath);
                // compress can return false even though the stream opened and the file exists, so
                // callers should trust this flag rather than the presence of the file.
                result = bitmap.compress(format, 100, fileOutputStream);
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * With isAppend false an existing file is deleted so that the returned file is new and empty;
     * with isAppend true an existing file is kept untouched. The file and any missing parent
     * directories are created when absent. The File object is returned even if creation failed,
     * because errors are only printed, so callers must check exists themselves.
     */
    public static File createFile(String filePath, boolean isAppend) {
        long startTime = System.currentTimeMillis();
        File file = new File(filePath);
        if (!isAppend) {
            if (file.exists()) {
                file.delete();
            } else {
                // The companion file, named by the path plus a fixed suffix, is removed only when
                // the main file did not exist; when the main file existed, the companion is left
                // alone.
                File tempFile = new File(filePath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (tempFile.exists()) {
                    tempFile.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File f = file.getParentFile();
                // getParentFile is null for a bare name without a directory part, in which case no
                // directories are made and the file is created relative to the working directory.
                if (f != null && !f.exists()) {
                    f.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Replaces outputFile with the full contents of inputStream, copying 4096 bytes at a time. The
     * caller owns inputStream: it is read to the end but never closed here. Returns true after
     * data has been flushed, synced and closed, and false on any IOException, including failure to
     * open the output.
     */
    public static boolean copyStreamToFile(InputStream inputStream, File outputFile) {
        long startTime = System.currentTimeMillis();
        try {
            if (outputFile.exists()) {
                outputFile.delete();
            }
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            try {
                byte[] buffer = new byte[4096];
                while (true) {
                    int count = inputStream.read(buffer);
                    if (count < 0) {
                        break;
                    }
                    outputStream.write(buffer, 0, count);
                }
            } catch (Throwable th) {
                // On any failure inside the copy loop the partial output is still flushed, synced
                // and closed before the Throwable is rethrown; an IOException rethrown here lands
                // in the outer catch and becomes false, while other throwables propagate to the
                // caller.
                outputStream.flush();
                try {
                    // Syncing the descriptor pushes written bytes to the storage device before the
                    // method reports success; a sync failure is ignored so it never changes the
                    // result.
                    outputStream.getFD().sync();
                } catch (IOException e) {
                }
                outputStream.close();
                startTime = System.currentTimeMillis() - startTime;
                if (startTime > 1714356973725L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
            outputStream.flush();
            try {
                outputStream.getFD().sync();
            } catch (IOException e) {
            }
            outputStream.close();
        } catch (IOException e) {
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Copies in 4096-byte chunks until read returns -1 and returns the number of bytes copied,
     * e.g. 10000 bytes arrive as 4096 + 4096 + 1808. Neither stream is flushed or closed, and
     * IOExceptions propagate to the caller.
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        long startTime = System.currentTimeMillis();
        byte[] buffer = new byte[4096];
        int count = 0;
        while (true) {
            int n = input.read(buffer);
            if (-1 == n) {
                break;
            }
            output.write(buffer, 0, n);
            count += n;
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the text after the last '/' (char 47): "/sdcard/a/b.txt" gives "b.txt", "dir/" gives
     * "". A path with no '/' returns "" rather than the path itself; a null path throws.
     */
    public static String getFileName(String path) {
        long startTime = System.currentTimeMillis();
        int l = path.lastIndexOf(47);
        if (l != -1) {
            String substring = path.substring(l + 1);
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the text after the last '.' (char 46) anywhere in the path: "a/b.tar.gz" gives "gz",
     * and "dir.v1/file" gives "v1/file" because a dot in a directory name also counts. No dot
     * gives "".
     */
    public static String getFileExtension(String path) {
        long startTime = System.currentTimeMillis();
        int i = path.lastIndexOf(46);
        if (i != -1) {
            String substring = path.substring(i + 1, path.length());
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns everything before the last '.': "/a/b.txt" gives "/a/b" and "b.tar.gz" gives
     * "b.tar". A path without a dot returns "" rather than the path.
     */
    public static String getNameWithoutExtension(String path) {
        long startTime = System.currentTimeMillis();
        int i = path.lastIndexOf(46);
        if (i != -1) {
            String substring = path.substring(0, i);
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Like getNameWithoutExtension but null, empty or dot-free input is returned unchanged:
     * "b.txt" gives "b", "b." gives "b", "readme" gives "readme", null gives null.
     */
    public static String getNameWithoutExtensionOrSelf(String path) {
        long startTime = System.currentTimeMillis();
        if (path != null && path.length() > 0) {
            int i = path.lastIndexOf(46);
            if (i > -1 && i < path.length()) {
                String substring = path.substring(0, i);
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return substring;
            }
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Creates an empty file and returns true only when createNewFile succeeds. An existing path
     * returns false when isCreateDir is false; when it is true the existing entry is deleted and
     * recreated empty. Every failure, including an IOException, is printed and returns false.
     */
    public static boolean createFileIfNeeded(String path, boolean isCreateDir) {
        long startTime = System.currentTimeMillis();
        File file = new File(path);
        if (file.exists()) {
            if (!isCreateDir) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // File.delete fails on a non-empty directory, so in that case the directory remains
            // and the later createNewFile returns false.
            file.delete();
        }
        // A path ending in the platform separator names a directory, which this method refuses to
        // create as a file.
        if (path.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodElapsed2 = System.currentTimeMillis() - startTime;
            if (methodElapsed2 > 1714356973725L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // mkdirs returns false when it cannot create the whole chain, and the method stops
            // before attempting the file.
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodElapsed3 = System.currentTimeMillis() - startTime;
                if (methodElapsed3 > 1714356973725L) {
                    System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            // createNewFile is atomic and returns false if some other writer created the file
            // after the existence check above, which is reported as failure.
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long methodElapsed4 = System.currentTimeMillis() - startTime;
                if (methodElapsed4 > 1714356973725L) {
                    System.out.println(methodElapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long methodElapsed5 = System.currentTimeMillis() - startTime;
            if (methodElapsed5 > 1714356973725L) {
                System.out.println(methodElapsed5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + path + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long methodElapsed6 = System.currentTimeMillis() - startTime;
            if (methodElapsed6 > 1714356973725L) {
                System.out.println(methodElapsed6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * True only when the current external-storage state equals a fixed decoded string; calling
     * equals on the constant means a null state gives false instead of an exception.
     */
    public static boolean isExternalStorageMounted() {
        long startTime = System.currentTimeMillis();
        boolean result = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns total and available bytes of the external-storage volume, or null when the storage
     * state does not match the fixed string or StatFs rejects the path.
     */
    public static StorageInfo getStorageInfo() {
        long startTime = System.currentTimeMillis();
        if (Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            StorageInfo info = null;
            try {
                StatFs statFs = new StatFs(externalStorageDirectory.getPath());
                // Block counts are widened to long before multiplying, so large volumes do not
                // overflow: 1,000,000 blocks × 4096 bytes = 4,096,000,000, which is beyond the int
                // maximum of 2,147,483,647.
                long blockCount = statFs.getBlockCount();
                long blockSize = statFs.getBlockSize();
                long availableBlocks = statFs.getAvailableBlocks();
                statFs.getFreeBlocks();
                info = new StorageInfo();
                info.totalBytes = blockCount * blockSize;
                info.availableBytes = availableBlocks * blockSize;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (info != null) {
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return info;
            }
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so the app's internal
     * files directory is used instead; the result is never null in the shown paths unless
     * getFilesDir itself is.
     */
    public static File getExternalFilesDirOrInternal(Context context, String type) {
        long startTime = System.currentTimeMillis();
        File file = context.getExternalFilesDir(type);
        if (file == null) {
            file = context.getFilesDir();
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973726L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Null, empty and whitespace-only paths return false without touching the file system, as does
     * a missing path. Otherwise the result is File.delete, which also removes an empty directory
     * but fails on a non-empty one.
     */
    public static boolean deleteFileIfExists(String path) {
        long startTime = System.currentTimeMillis();
        if (path != null && !"".equals(path.trim())) {
            File file = new File(path);
            if (file.exists()) {
                boolean del = file.delete();
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return del;
            }
            long methodElapsed2 = System.currentTimeMillis() - startTime;
            if (methodElapsed2 > 1714356973725L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long methodElapsed3 = System.currentTimeMillis() - startTime;
        if (methodElapsed3 > 1714356973725L) {
            System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns true when value is not equal to comparedName; value must not be null, since equals
     * is called on it.
     */
    public static boolean differsFromComparedName(String value) {
        long startTime = System.currentTimeMillis();
        boolean result = !value.equals(comparedName);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Deletes a directory tree depth-first: plain files go through deleteFileIfExists,
     * subdirectories recurse, and the directory itself is removed last. A missing path or a plain
     * file returns false.
     */
    public static boolean deleteDirectory(String path) {
        long startTime = System.currentTimeMillis();
        if (!path.endsWith(File.separator)) {
            path = path + File.separator;
        }
        File dirFile = new File(path);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        // The loop stops at the first child that cannot be deleted, leaving later children and the
        // directory in place and returning false, so a partial tree may remain.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFileIfExists(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            long methodElapsed2 = System.currentTimeMillis() - startTime;
            if (methodElapsed2 > 1714356973725L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Only after every child is gone can File.delete succeed on the now-empty directory; its
        // result is the method's result.
        boolean result = dirFile.delete();
        long methodElapsed3 = System.currentTimeMillis() - startTime;
        if (methodElapsed3 > 1714356973725L) {
            System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Overwrites the external text file named fileName with content; an empty purpose is passed
     * because purpose is only appended in append mode.
     */
    public static boolean writeTextFile(Context context, String fileName, String content) {
        long startTime = System.currentTimeMillis();
        boolean result = writeTextFileInternal(context, fileName, content, false, "");
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Appends content followed by purpose to the same external file that writeTextFile writes; the
     * write goes through writeTextFileWithContext, not through MediaStore.
     */
    public static boolean appendMediaText(Context context, String fileName, String content, String purpose) {
        long startTime = System.currentTimeMillis();
        boolean result = writeTextFileInternal(context, fileName, content, true, purpose);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards all arguments unchanged to writeTextFileWithContext and returns its result.
     */
    private static boolean writeTextFileInternal(Context context, String fileName, String content, boolean shouldAppend, String purpose) {
        long startTime = System.currentTimeMillis();
        boolean result = writeTextFileWithContext(context, fileName, content, shouldAppend, purpose);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Target path is the external-storage root, separator, a fixed folder, separator and fileName,
     * matching readExternalTextFile. Missing parent directories are made, the text is written with
     * FileWriter in the platform default charset, and the result is true only if both write and
     * close succeed.
     */
    private static boolean writeTextFileWithContext(Context context, String fileName, String content, boolean append, String purpose) {
        long startTime = System.currentTimeMillis();
        String dest = Environment.getExternalStorageDirectory().getPath() + separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + separator + fileName;
        FileWriter writer = null;
        boolean written = false;
        try {
            File destFile = new File(dest);
            File destPath = destFile.getParentFile();
            if (destPath != null && !destPath.exists()) {
                destPath.mkdirs();
            }
            writer = new FileWriter(destFile, append);
            String writeContent = content;
            if (append) {
                // In append mode purpose is attached after content, e.g. content "a" and purpose
                // "b" add "ab" to the end of the file.
                writeContent = writeContent + purpose;
            }
            writer.write(writeContent);
            written = true;
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dest + StringDecoder.decode(new byte[]{}, new byte[]{}) + writeContent);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e2) {
                    // FileWriter buffers its output and close performs the final flush, so a
                    // failed close may mean the text never reached the file; the flag is reset to
                    // report that.
                    written = false;
                    e2.printStackTrace();
                }
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return written;
    }

    /**
     * Writes text to the MediaStore entry for fileName, creating the entry when none exists.
     * Returns false when no Uri can be obtained, when the resolver returns no stream, or on an
     * IOException; other throwables are rethrown after both resources are closed.
     */
    private static boolean writeMediaFile(Context context, String fileName, String content, boolean append, String purpose) {
        long startTime = System.currentTimeMillis();
        Uri uri = findOrInsertDocumentUri(context, fileName);
        if (uri == null) {
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (DebugLog.isFilterEnabled()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + uri.toString());
        }
        OutputStream outputStream = null;
        FileChannel channel = null;
        try {
            String writeContent;
            if (!append) {
                // Each branch passes its own fixed mode string to openOutputStream; append mode
                // also attaches purpose after content.
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                writeContent = content;
            } else {
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                writeContent = content + purpose;
            }
            if (outputStream != null) {
                // The channel is taken by casting the resolver's stream to FileOutputStream; a
                // stream of another type throws ClassCastException, which reaches the Throwable
                // branch below and is rethrown.
                channel = ((FileOutputStream) outputStream).getChannel();
                if (!append) {
                    // Truncating to zero before writing makes an overwrite shorter than the old
                    // content leave no trailing old bytes behind.
                    channel.truncate(0L);
                }
                // getBytes uses the platform default charset, and the whole text is handed to the
                // channel in one buffer.
                channel.write(ByteBuffer.wrap(writeContent.getBytes()));
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    channel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Throwable th) {
            // Any non-IO failure still closes the stream and the channel before the Throwable is
            // rethrown to the caller.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973726L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw th;
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973726L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reads the MediaStore entry for fileName line by line. Because findOrInsertDocumentUri
     * inserts an entry when none is found, reading a name that does not exist yet creates an empty
     * entry. Returns "" when no Uri is available or on an IOException.
     */
    private static String readMediaUriText(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        Uri insertUri = findOrInsertDocumentUri(context, fileName);
        if (insertUri == null) {
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973726L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (DebugLog.isFilterEnabled()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getDisplayName(context, insertUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + insertUri.toString());
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(insertUri);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder out = new StringBuilder();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                out.append(line);
                // A newline is appended after every line, so the result always ends with "\n" when
                // anything was read, even if the source did not; "a\r\nb" comes back as "a\nb\n".
                out.append("\n");
            }
            return out.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long methodElapsed2 = System.currentTimeMillis() - startTime;
            if (methodElapsed2 > 1714356973726L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Queries the Uri with an empty projection and returns the string in the fixed-named column of
     * the first row, or null when the cursor is null or has no rows. The cursor is always closed
     * in finally.
     */
    private static String getDisplayName(Context context, Uri uri) {
        long startTime = System.currentTimeMillis();
        String displayName = null;
        Cursor cursor = null;
        try {
            String[] projection = {};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                displayName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return displayName;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973726L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null for a null or empty path or a missing file, and otherwise the whole file
     * decoded through readStreamText with a fixed encoding name. readStreamText returns null on
     * its own failures, so null covers every failure case.
     */
    public static String readTextFile(String filePath) {
        long startTime = System.currentTimeMillis();
        if (filePath == null || "".equals(filePath)) {
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            long methodElapsed2 = System.currentTimeMillis() - startTime;
            if (methodElapsed2 > 1714356973725L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            return readStreamText(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long methodElapsed3 = System.currentTimeMillis() - startTime;
            if (methodElapsed3 > 1714356973725L) {
                System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns at most the first 128 bytes that one read of the raw resource yields, decoded in the
     * platform charset and trimmed; a longer resource is cut at that point. A null context, an
     * empty resource or any Throwable gives null.
     */
    public static String readRawResource(Context context, int resId) {
        long startTime = System.currentTimeMillis();
        String result = null;
        if (context == null) {
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resId);
            if (inputStream != null) {
                byte[] buffer = new byte[128];
                int count = inputStream.read(buffer);
                if (count > 0) {
                    result = new String(buffer, 0, count).trim();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the file through readTextWithBom so its byte-order mark picks the charset. A missing
     * file gives ""; other read errors are handled inside readTextWithBom, which returns what it
     * had read so far.
     */
    public static String readFileText(String filePath) {
        long startTime = System.currentTimeMillis();
        String result;
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            result = readTextWithBom(inputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            result = "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Copies characters in 4096-char chunks until read returns -1 and returns the total number of
     * chars copied; IOExceptions propagate to readStreamText.
     */
    private static int copyChars(Reader reader, Writer writer) throws IOException {
        long startTime = System.currentTimeMillis();
        char[] buffer = new char[4096];
        int count = 0;
        while (true) {
            int n = reader.read(buffer);
            if (-1 == n) {
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return count;
            }
            writer.write(buffer, 0, n);
            count += n;
        }
    }

    /**
     * Decodes the whole stream with the named encoding into a String. An unknown encoding name or
     * any read error gives null. Closing the reader in finally also closes is, so callers cannot
     * reuse the stream afterwards.
     */
    public static String readStreamText(InputStream is, String encoding) {
        long startTime = System.currentTimeMillis();
        InputStreamReader reader = null;
        try {
            StringWriter writer = new StringWriter();
            reader = new InputStreamReader(is, encoding);
            copyChars(reader, writer);
            return writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the file written by writeTextFileWithContext, using the same root, separator and
     * folder to build its path, and decodes it as UTF-8. An unreadable or missing file gives ""
     * and so does an IOException. Reading still creates the parent folder when it is absent.
     */
    public static String readExternalTextFile(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        FileInputStream inputStream = null;
        try {
            String destPath = Environment.getExternalStorageDirectory().getPath() + separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + separator + fileName;
            File destFile = new File(destPath);
            File parentDir = destFile.getParentFile();
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }
            if (!destFile.canRead()) {
                return "";
            }
            inputStream = new FileInputStream(destFile);
            // The buffer is sized from the file length and filled by a single read, and the bytes
            // are then decoded as UTF-8 in one step.
            byte[] buffer = new byte[(int) destFile.length()];
            inputStream.read(buffer);
            String content = new String(buffer, StandardCharsets.UTF_8);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + destPath + StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
            return content;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973726L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Delegates to readExternalTextFile with the same arguments and returns its result unchanged.
     */
    public static String readExternalText(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        String str = readExternalTextFile(context, fileName);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973726L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Overwrites or creates the file at path with the text in the platform default charset. Parent
     * directories are not created, so a missing folder makes the open fail; every exception is
     * only printed.
     */
    public static void writeStringToFile(String path, String text) {
        long startTime = System.currentTimeMillis();
        try {
            FileOutputStream fOut = new FileOutputStream(path);
            fOut.write(text.getBytes());
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the whole stream as text, choosing the charset from its first bytes, and returns the
     * lines each followed by "\n". On an IOException the text gathered so far is returned; the
     * reader, and with it the stream, is closed in finally.
     */
    public static String readTextWithBom(InputStream in) {
        long startTime = System.currentTimeMillis();
        BufferedReader reader = null;
        String line = "";
        try {
            BufferedInputStream bin = new BufferedInputStream(in);
            // mark(4) lets reset rewind after the three probe bytes are read, so the chosen reader
            // starts at byte 0 and receives the mark bytes too. A stream shorter than three bytes
            // leaves the rest of buf at 0, which matches no pattern and selects the last branch.
            bin.mark(4);
            byte[] buf = new byte[3];
            // The patterns compare signed bytes: -17, -69, -65 are 0xEF 0xBB 0xBF, the UTF-8
            // byte-order mark; -1, -2 and -2, -1 are 0xFF 0xFE and 0xFE 0xFF, the two UTF-16 byte
            // orders; -1, -1 is 0xFF 0xFF.
            bin.read(buf);
            bin.reset();
            // Choose the charset from the byte-order mark, if present
            if (buf[0] == -17 && buf[1] == -69 && buf[2] == -65) {
                reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (buf[0] == -1 && buf[1] == -2) {
                reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (buf[0] == -2 && buf[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (buf[0] == -1 && buf[1] == -1) {
                reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else {
                reader = new BufferedReader(new InputStreamReader(bin, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Each line is added with string concatenation, which copies the growing text on every
            // line, so very large files take time that grows with the square of the line count.
            for (String temp = reader.readLine(); temp != null; temp = reader.readLine()) {
                line = line + temp + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return line;
    }

    /**
     * Appends text to the file at path on the calling thread, creating the file and its parent
     * directories when missing.
     */
    public static void appendText(String path, String text) {
        long startTime = System.currentTimeMillis();
        writeTextToFile(path, text, true);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues the append on BackgroundExecutor and returns at once, so the write has not happened
     * yet when this method returns. There is no result or callback, and write errors are only
     * printed on the worker thread.
     */
    public static void appendTextAsync(final String path, final String text) {
        long startTime = System.currentTimeMillis();
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                long methodStartMs = System.currentTimeMillis();
                FileUtils5.writeTextToFile(path, text, true);
                long methodElapsed = System.currentTimeMillis() - methodStartMs;
                if (methodElapsed > 1714356973724L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the parent directories and an empty file when missing, then writes text with
     * FileWriter, appending when append is true and replacing the content otherwise. An
     * IOException is printed and the call returns normally.
     */
    public static void writeTextToFile(String path, String text, boolean append) {
        long startTime = System.currentTimeMillis();
        try {
            File file0 = new File(path);
            File parentFile = file0.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            if (!file0.exists()) {
                file0.createNewFile();
            }
            FileWriter fWriter = new FileWriter(path, append);
            fWriter.write(text);
            fWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Combines the first two bytes big-endian into an int. Bytes 0x1f, 0x8b give (0x1f << 8) |
     * (0x8b & 255) = 7936 | 139 = 8075. Only the second byte is masked, so a first byte of 0x80 or
     * above is sign-extended and the result is negative.
     */
    public static int readShort(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        int result = (bytes[0] << 8) | (bytes[1] & 255);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Compresses plain into gzip format in memory. An exception while writing is printed and
     * whatever bytes had been produced are still returned.
     */
    public static byte[] gzipCompress(byte[] plain) {
        long startTime = System.currentTimeMillis();
        byte[] byteArray = null;
        GZIPOutputStream gzcp = null;
        ByteArrayOutputStream bytecp = null;
        try {
            bytecp = new ByteArrayOutputStream();
            gzcp = new GZIPOutputStream(bytecp);
            gzcp.write(plain);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzcp != null) {
                try {
                    gzcp.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (bytecp != null) {
                try {
                    bytecp.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
        // The bytes are taken only after the GZIP stream has been closed in finally, because
        // closing writes the remaining compressed data and the gzip trailer; taking them earlier
        // would give an incomplete stream.
        if (bytecp != null) {
            byteArray = bytecp.toByteArray();
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return byteArray;
    }

    /**
     * Decodes in into text with a fixed charset, unzipping first only when the data starts with
     * the gzip magic number, so plain text passes through as is. Line breaks are dropped because
     * lines are joined with nothing between them, e.g. "a\nb" becomes "ab". On an error the text
     * read so far is returned.
     */
    public static String gunzipToString(byte[] in) {
        long startTime = System.currentTimeMillis();
        // 0x1f8b is the gzip magic number
        int magic = in.length > 1 ? readShort(new byte[]{in[0], in[1]}) : 0;
        // Input shorter than two bytes gets magic 0 and is read as plain text; 8075 is the decimal
        // value that readShort produces for 0x1f, 0x8b.
        boolean isUseGUnzip = magic == 8075;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream ip1 = new ByteArrayInputStream(in);
            if (isUseGUnzip) {
                ip1 = new GZIPInputStream(ip1);
            }
            BufferedReader br = new BufferedReader(new InputStreamReader(ip1, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            while (true) {
                String line = br.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
            ip1.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String stringBuilder = sb.toString();
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuilder;
    }

    /**
     * Opening the asset is the existence test: success gives true and any exception, such as
     * FileNotFoundException for a missing name, gives false. The opened stream is closed straight
     * away, and the path is logged in every case.
     */
    public static boolean assetExists(Context context, String path) {
        InputStream ip = null;
        long startTime = System.currentTimeMillis();
        boolean has;
        try {
            AssetManager am = context.getAssets();
            if (am != null) {
                ip = am.open(path);
            }
            has = true;
        } catch (Exception e) {
            e.printStackTrace();
            has = false;
        }
        if (ip != null) {
            try {
                ip.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return has;
    }

    /**
     * Creates the directory and any missing parents; an existing path, file or directory, is left
     * as is, and a failed mkdirs is not reported.
     */
    public static void ensureDirectory(String dir) {
        long startTime = System.currentTimeMillis();
        File file = new File(dir);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes the child with a fixed decoded name inside the directory path, when that child
     * exists; the directory itself is untouched.
     */
    public static void deleteNamedFile(String path) {
        long startTime = System.currentTimeMillis();
        File file = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies srcFile to dstFile in 4096-byte chunks. A missing source returns without doing
     * anything. A missing destination gets its parent directories and an empty file first, and
     * failure to create it ends the call. Copy errors are swallowed, so the caller cannot tell a
     * partial copy from a full one.
     */
    public static void copyFile(String srcFile, String dstFile) {
        long startTime = System.currentTimeMillis();
        File src = new File(srcFile);
        if (!src.exists()) {
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File dst = new File(dstFile);
        if (!dst.exists()) {
            dst.getParentFile().mkdirs();
            try {
                dst.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long methodElapsed2 = System.currentTimeMillis() - startTime;
                if (methodElapsed2 > 1714356973725L) {
                    System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // Opening FileOutputStream without append truncates an existing destination, so old
            // content is replaced rather than merged.
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[4096];
            while (true) {
                int nbytes = in.read(buffer);
                if (nbytes <= 0) {
                    break;
                }
                out.write(buffer, 0, nbytes);
            }
        } catch (Exception e) {
            // Copy failures are ignored
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e2) {
                }
            }
            // The output is flushed and closed even after a failed copy, keeping whatever bytes
            // were written.
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e3) {
                }
            }
            long methodElapsed3 = System.currentTimeMillis() - startTime;
            if (methodElapsed3 > 1714356973725L) {
                System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Extracts every entry of the zip at zipPath under outputDir, making directories as needed and
     * overwriting files that already exist. Opening or reading errors propagate to the caller as
     * exceptions.
     */
    public static void unzip(String zipPath, String outputDir) throws Exception {
        long startTime = System.currentTimeMillis();
        ZipFile zipFile = new ZipFile(zipPath);
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = entries.nextElement();
            String name = entry.getName();
            // Entries with an empty name, or whose name contains a fixed decoded substring, are
            // skipped entirely.
            if (!TextUtils.isEmpty(name) && !name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String fileSeparator = File.separator;
                String entryPath = outputDir + fileSeparator + name;
                // An entry whose canonical path would fall outside outputDir is skipped, so names
                // such as "../x" cannot write beyond the target folder.
                if (!isInsideDirectory(new File(outputDir + fileSeparator), new File(entryPath))) {
                    continue;
                }
                if (entry.isDirectory()) {
                    File dir = new File(entryPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    continue;
                }
                // The parent folder of a file entry is taken from the last separator in its full
                // path, since zips may list files without listing their directories first.
                String parentPath = entryPath.substring(0, entryPath.lastIndexOf(fileSeparator));
                File parentDir = new File(parentPath);
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(outputDir + fileSeparator + name));
                BufferedInputStream in = new BufferedInputStream(zipFile.getInputStream(entry));
                byte[] buffer = new byte[1024];
                for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
                out.close();
            }
        }
        zipFile.close();
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. With base "/data/out", the
     * entry "a/b.txt" resolves to "/data/out/a/b.txt", which starts with "/data/out/" and passes,
     * while "../x" resolves to "/data/x" and fails. The second test accepts target equal to base
     * itself.
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return targetPath.startsWith(basePath) || (targetPath + File.separator).equals(basePath);
    }

    /**
     * Opens source and hands it to copyStreamToFile, closing the input afterwards on both success
     * and failure. An IOException, such as a missing source file, gives false; other throwables
     * are rethrown after the input is closed.
     */
    public static boolean copyFileWithStream(File source, File target) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            InputStream inputStream = new FileInputStream(source);
            boolean copied;
            try {
                copied = copyStreamToFile(inputStream, target);
            } catch (Throwable th) {
                inputStream.close();
                startTime = System.currentTimeMillis() - startTime;
                if (startTime > 1714356973725L) {
                    System.out.println(startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th;
            }
            inputStream.close();
            result = copied;
        } catch (IOException e) {
            // A failed copy is reported as false
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Copies the asset into the app's private files directory under the same name and returns that
     * path. Mode 0 passed to openFileOutput is MODE_PRIVATE, which overwrites an existing file.
     * The path is returned even when the copy failed, because errors are only printed.
     */
    public static String copyAssetToInternal(Context context, String asset) {
        long startTime = System.currentTimeMillis();
        InputStream is = null;
        FileOutputStream os = null;
        try {
            is = context.getAssets().open(asset);
            os = context.openFileOutput(asset, 0);
            byte[] buffer = new byte[1024];
            while (true) {
                int length = is.read(buffer);
                if (length == -1) {
                    os.close();
                    break;
                }
                os.write(buffer, 0, length);
                os.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        // The path is built from getFilesDir and the asset name, which is where openFileOutput
        // placed the file.
        String path = new File(context.getFilesDir(), asset).getPath();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973725L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Copies the asset into a file inside a fixed private app directory and returns its absolute
     * path. The asset is opened before the target path is made, so a missing asset returns null
     * and no file is created.
     */
    public static String copyAssetToFile(Context context, String assetName) {
        InputStream is = null;
        String filePath = null;
        FileOutputStream fos = null;
        long startTime = System.currentTimeMillis();
        try {
            is = context.getAssets().open(assetName);
            // createCacheFile prepares the directory and clears any old copy; FileOutputStream
            // then creates the file if it does not exist yet.
            filePath = createCacheFile(context, assetName);
            fos = new FileOutputStream(new File(filePath));
            byte[] buffer = new byte[1024];
            while (true) {
                int length = is.read(buffer);
                if (length == -1) {
                    fos.close();
                    break;
                }
                fos.write(buffer, 0, length);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return filePath;
    }

    /**
     * Returns the absolute path for assetName inside a fixed directory obtained through getDir,
     * which also creates that directory. An existing file at that path is deleted and recreated
     * empty; a missing file is not created here.
     */
    private static String createCacheFile(Context context, String assetName) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String cacheFilePath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getAbsolutePath();
        File file = new File(cacheFilePath);
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(cacheFilePath + File.separator + assetName);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String absolutePath = file.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + absolutePath);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return absolutePath;
    }

    /**
     * Returns the path of the primary external-storage directory as a string, without checking
     * whether that storage is available.
     */
    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        String sdcardDir = Environment.getExternalStorageDirectory().getPath();
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdcardDir;
    }

    /**
     * Formats date, in milliseconds since the epoch, as the user's date format, a space, then the
     * user's time format, both taken from the device settings through the context.
     */
    public static String formatDateTime(Context context, long date) {
        long startTime = System.currentTimeMillis();
        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date d = new Date(date);
        String ret = dateFormat.format(d) + " " + timeFormat.format(d);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Picks a unit by size: at least 1073741824 (1024^3) bytes, then at least 1048576 (1024^2),
     * then at least 1024, otherwise plain bytes; each case has its own fixed format string. For
     * example 1536 is below 1048576 but at least 1024, so it is formatted in the third case as
     * 1.5.
     */
    public static String formatSize(long size) {
        long startTime = System.currentTimeMillis();
        if (size >= 1073741824L) {
            String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) size / 1073741824L);
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (size >= 1048576L) {
            float value = (float) size / 1048576L;
            // Values above 100 in a unit use the first format string and smaller values the
            // second, e.g. 204800 bytes gives 200.0 in the kilobyte branch and takes the first
            // format.
            String result = String.format(value > 100.0F
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        if (size >= 1024L) {
            float value = (float) size / 1024L;
            String result = String.format(value > 100.0F
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Size in bytes of a file, or the total of all files beneath a directory; delegates to
     * getDirectorySize with no filter.
     */
    public static long getFileSize(File f) {
        long startTime = System.currentTimeMillis();
        long size = getDirectorySize(f, null);
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * A missing or null entry counts 0 and a plain file counts its length. For a directory the
     * filter applies only to its direct children; each child is measured through getFileSize,
     * which passes no filter, so deeper levels are counted unfiltered. Recursion follows the tree
     * until it reaches plain files.
     */
    public static long getDirectorySize(File dir, FilenameFilter filter) {
        long startTime = System.currentTimeMillis();
        long size = 0;
        if (!(dir == null || !dir.exists())) {
            if (!dir.isDirectory()) {
                size = dir.length();
            } else {
                File[] files = dir.listFiles(filter);
                if (!(files == null || files.length <= 0)) {
                    for (File file : files) {
                        size += getFileSize(file);
                    }
                }
            }
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Looks up a Files entry matching fileName through a fixed selection and returns its content
     * Uri with the found id. Without a match it inserts a new entry under the Documents directory
     * plus a fixed subfolder and returns the Uri from insert, which may be null. Any exception
     * gives null, and the cursor is always closed.
     */
    public static Uri findOrInsertDocumentUri(Context context, String fileName) {
        long startTime = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        // The volume name passed to getContentUri is chosen by API level, with level 29 as the
        // boundary.
        Uri contentUri = Build.VERSION.SDK_INT >= 29
                ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}))
                : MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cursor cursor = null;
        try {
            // fileName is passed as a selection argument rather than pasted into the selection
            // text, so quotes or other special characters in the name cannot change the query.
            cursor = contentResolver.query(contentUri, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[]{fileName}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first matching row is used; when several entries share the name, the
                // others are ignored.
                long existingId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (Build.VERSION.SDK_INT >= 29) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), existingId);
                }
                return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), existingId);
            }
            // The new entry gets the file name, a second fixed value, and a location under
            // Documents; the location key and subfolder are chosen by API level.
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentResolver.insert(contentUri, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973726L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reads the whole file into a byte array sized from the file length, using one read call. A
     * missing file or any other exception is printed and gives null, or a buffer that was
     * allocated but not filled.
     */
    public static byte[] readFileBytes(String filePath) {
        long startTime = System.currentTimeMillis();
        byte[] buffer = null;
        try {
            File file = new File(filePath);
            FileInputStream in = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(in);
            BufferedInputStream bis = new BufferedInputStream(dis);
            buffer = new byte[(int) file.length()];
            bis.read(buffer);
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        } catch (IOException e3) {
            e3.printStackTrace();
        } catch (Exception e4) {
            e4.printStackTrace();
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Returns the absolute paths of the plain files directly inside path, skipping subdirectories
     * and not descending into them. A missing path or a non-directory gives null, while an
     * exception during listing gives the list gathered so far. The order is whatever listFiles
     * returns, which is unspecified.
     */
    public static ArrayList<String> listFilePaths(String path) {
        long startTime = System.currentTimeMillis();
        ArrayList<String> list = new ArrayList<>();
        try {
            File file = new File(path);
            if (!file.exists() || !file.isDirectory()) {
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    list.add(files[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the text after the last '.', or the input unchanged when there is no usable
     * extension: "a.txt" gives "txt", while "readme", "a." and null are returned as they are.
     */
    public static String getExtensionOrSelf(String path) {
        long startTime = System.currentTimeMillis();
        if (path != null && path.length() > 0) {
            int i = path.lastIndexOf(46);
            if (i > -1 && i < path.length() - 1) {
                String substring = path.substring(i + 1);
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return substring;
            }
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Returns everything before the last '/': "/a/b" gives "/a", "/b" gives "", and a path without
     * '/' also gives "".
     */
    public static String getParentPath(String path) {
        long startTime = System.currentTimeMillis();
        int l = path.lastIndexOf(47);
        if (l != -1) {
            String substring = path.substring(0, l);
            long methodElapsed = System.currentTimeMillis() - startTime;
            if (methodElapsed > 1714356973725L) {
                System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return substring;
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Reports whether anything, file or directory, exists at filePath; a null path makes the File
     * constructor throw, which is caught and gives false.
     */
    public static boolean fileExists(String filePath) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            result = new File(filePath).exists();
        } catch (Exception e) {
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Makes the directory and its parents when missing, then creates an empty file with a fixed
     * decoded name inside it if that file is absent. A failed mkdirs is not checked; createNewFile
     * then fails and its exception is only printed.
     */
    public static void createDirectoryWithMarker(String dirPath) {
        long startTime = System.currentTimeMillis();
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(dirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!file2.exists()) {
            try {
                file2.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long methodElapsed = System.currentTimeMillis() - startTime;
        if (methodElapsed > 1714356973725L) {
            System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads package information from an archive file that need not be installed and loads its
     * icon. Returns null when the archive cannot be parsed or loading the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String sourceDir) {
        long startTime = System.currentTimeMillis();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(sourceDir, 1);
        if (packageArchiveInfo != null) {
            ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
            // The archive is not installed, so its resources are loaded from the file itself
            applicationInfo.sourceDir = sourceDir;
            applicationInfo.publicSourceDir = sourceDir;
            Drawable drawable = null;
            boolean loaded = false;
            try {
                drawable = applicationInfo.loadIcon(packageManager);
                loaded = true;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (loaded) {
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return drawable;
            }
        }
        long methodElapsed2 = System.currentTimeMillis() - startTime;
        if (methodElapsed2 > 1714356973725L) {
            System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Deletes path after removing its direct children with deleteFileIfExists. A child directory
     * that still holds entries cannot be deleted that way, and then the final delete of path fails
     * and false is returned. Null, empty or missing paths give false.
     */
    public static boolean deleteRecursive(String path) {
        long startTime = System.currentTimeMillis();
        if (path != null && !"".equals(path)) {
            File file = new File(path);
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    // Results of the child deletions are ignored; only the final delete of path
                    // decides the return value.
                    for (File delFile : files) {
                        deleteFileIfExists(delFile.getAbsolutePath());
                    }
                }
                boolean deleted = file.delete();
                long methodElapsed = System.currentTimeMillis() - startTime;
                if (methodElapsed > 1714356973725L) {
                    System.out.println(methodElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return deleted;
            }
            long methodElapsed2 = System.currentTimeMillis() - startTime;
            if (methodElapsed2 > 1714356973725L) {
                System.out.println(methodElapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long methodElapsed3 = System.currentTimeMillis() - startTime;
        if (methodElapsed3 > 1714356973725L) {
            System.out.println(methodElapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
