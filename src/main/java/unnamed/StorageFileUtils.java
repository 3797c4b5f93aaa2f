/*
 * File and image storage helpers, all static and sharing no state: appending lines to text files
 * (with a timestamped log variant), reading a text file whole, measuring and deleting files or
 * directory trees recursively, picking a cache directory, and writing bitmaps to a path or to the
 * shared image collection. Most methods catch their I/O failures and only print or log them, so
 * callers get a default result (0, "", false or null) instead of an exception. Size and delete
 * work by recursion: getFileSize and getFileSizeFiltered call each other, and deleteDirectory
 * calls deleteFile and itself. saveBitmap branches on SDK level: from Android Q it inserts a
 * MediaStore row and streams into its URI; below Q it writes a file under external storage, then
 * registers and broadcasts it.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class StorageFileUtils {

    /**
     * 将一个文本写入到一个文本文件中末尾。
     */
    public static void appendToFile(String filePath, String content) {
        // If createNewFile fails, the error is only logged and the method still opens the stream
        // below, since FileOutputStream can itself create a missing file.
        File file = new File(filePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter bw = null;
        try {
            // Append mode keeps the existing content; no charset is given, so the platform default
            // encoding is used.
            bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(file, true)
            ));
            bw.write(content, 0, content.length());
            // Every call ends its text with a line separator, so repeated calls give one entry per
            // line.
            bw.newLine();// 添加新的一行！
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing in finally flushes the buffered text even after a write error; without
            // close, buffered characters could be lost.
            try {
                if (bw != null) {
                    bw.close();//关闭文件的寫入流
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void appendLog(String filePath, String message) {
        // Each log entry is one line: the formatted current time, a space, then the message.
        StorageFileUtils.appendToFile(filePath, DateUtils2.formatNowTime() + " " + message);
    }

    /**
     * 保存图片到文件
     **/
    public static void saveBitmapToFile(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        FileOutputStream fos = null;
        try {
            // Missing parent folders are created first because createNewFile fails when the folder
            // does not exist; errors here are only printed and the write below is still attempted.
            File file = new File(filePath);
            if (!file.exists()) {
                try {
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            fos = new FileOutputStream(filePath);
            // Quality 100 is the maximum; lossless formats such as PNG ignore this value.
            bitmap.compress(format, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // Flush and close run in finally, so the stream is released even when compress
                    // throws.
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取文件大小。
     */
    public static long getFileSize(File file) {
        // A null filter counts every file at every depth of a directory.
        return getFileSizeFiltered(file, null);
    }

    /**
     * 删除文件。
     */
    public static boolean deleteFile(String filePath) {
        // Null, empty, whitespace-only and non-existing paths return false without touching the
        // filesystem; for a non-empty directory File.delete returns false, which is why
        // deleteDirectory empties it first.
        if (filePath != null && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    /**
     * 获取文件的尺寸。如果传进来的是一个目录，则返回文件夹的大小。
     */
    public static long getFileSizeFiltered(File file, FilenameFilter filter) {
        long size = 0;
        if (file != null && file.exists()) {
            if (!file.isDirectory()) {
                size = file.length();
            } else {
                // The filter applies only to this directory's direct entries; the recursion goes
                // through getFileSize with a null filter, so a subdirectory the filter accepts is
                // counted in full. listFiles returns null on an I/O error, and that directory then
                // adds 0.
                File[] files = file.listFiles(filter);
                if (files != null) {
                    for (File f : files) {
                        size += getFileSize(f);
                    }
                }
            }
        }
        return size;
    }


    /**
     * 拆分字符串并返回最后一段。
     */
    public static String getLastSplitPart(String filename) {
        // String.split treats its argument as a regular expression and drops trailing empty parts;
        // a null filename throws, and null is returned only when the split yields no parts at all.
        String[] split = filename.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (split != null && split.length > 0) {
            return split[split.length - 1];
        } else {
            return null;
        }
    }


    /**
     * 读取纯文本文件
     */
    public static String readTextFile(String filePath) {
        File file = new File(filePath);
        // A directory yields an empty string instead of an error.
        if (file.isDirectory()) {
            return "";
        }
        String content = "";
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";

            // Each line gets a trailing "\n" whatever terminator the file used, so "a\r\nb" reads
            // back as "a\nb\n"; the default charset decodes the bytes.
            while ((line = bufReader.readLine()) != null)
                content += line + "\n";

        } catch (Exception e) {
            // On any failure the text read so far is returned, possibly just "".
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     */
    public static boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        // File.separator：与系统有关的默认名称分隔符,作为抽象路径名前缀来使用的与系统有关的默认名称分隔符的字符串
        if (!sPath.endsWith(File.separator)) {
            // The trailing separator does not change which directory File opens, as File drops it
            // when normalising the path.
            sPath = sPath + File.separator;
        }
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            // A missing path or a plain file returns false with nothing deleted.
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        if (files != null) {
            // Files go to deleteFile and other entries recurse; the first failure stops the loop,
            // so entries already deleted stay deleted and the rest remain.
            for (int i = 0; i < files.length; i++) {
                //删除子文件
                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) break;
                }
                //删除子目录
                else {
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) break;
                }
            }
        }

        // The directory is removed last and only after every entry succeeded, because File.delete
        // fails on a non-empty directory.
        if (!flag) return false;

        //删除当前目录
        if (dirFile.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取缓存目录路径
     */
    public static String getDiskCacheDir(Context context) {
        // External cache is tried when the state check passes or external storage is not
        // removable; getExternalCacheDir may return null, so null or missing folders fall through
        // to the internal cache, and null is returned only if that is missing too.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null && externalCacheDir.exists()) {
                return externalCacheDir.getPath();
            }
        }
        File cacheDir = context.getCacheDir();
        if (cacheDir != null && cacheDir.exists()) {
            return cacheDir.getPath();
        } else {
            return null;
        }
    }

    /**
     * 创建目录，并在其中创建一个固定名称的文件。
     */
    public static void ensureDirWithFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            // The mkdirs result is not checked; if it failed, createNewFile below throws and the
            // error is only printed. An existing child file is left untouched.
            file.mkdirs();
        }
        File childFile = new File(path, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!childFile.exists()) {
            try {
                childFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void saveBitmap(Context context, Bitmap bmp, boolean show_toast, String bitmapName, Bitmap.CompressFormat format) {

        // Without the permission nothing is written; a short toast is shown and the method returns
        // before either SDK branch.
        if (!PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        int sdk = Build.VERSION.SDK_INT;
        // On Android Q and later, the image is described by ContentValues, inserted into
        // MediaStore, then written through the returned URI.
        if (sdk >= Build.VERSION_CODES.Q) {
            // Q适配
            ContentResolver cr = AppHelper.getApplication().getContentResolver();
            ContentValues values = new ContentValues();
            String suffix = "";
            // PNG gets one suffix; every other format, WEBP included, gets the second one.
            if (format == Bitmap.CompressFormat.PNG) {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    bitmapName + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bitmapName);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
            //插入图片信息
            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert returns null when the row cannot be created; that case shows a message and
            // writes nothing.
            if (uri != null) {
                //保存图片
                try (OutputStream outputStream = cr.openOutputStream(uri)) {
                    if (null != outputStream) {
                        //压缩图片
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        ToastHelper.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } catch (IOException e) {
                }
            } else {
                ToastHelper.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Below Q the image is written to a plain path under the external storage root; each
            // brand match below replaces the default path, and the second match wins if both
            // applied.
            String defaultPath =
                    Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bitmapName + StringDecoder.decode(new byte[]{}, new byte[]{});

            String mBrand = Build.BRAND;
            String s = defaultPath;
            if (mBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                s = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bitmapName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (mBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                s = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bitmapName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            File newFile = new File(s);
            try {
                // Folder or file creation errors are only printed; if the file still cannot be
                // opened, the FileNotFoundException is caught at the end and nothing is
                // registered.
                if (!newFile.getParentFile().exists()) {
                    newFile.getParentFile().mkdirs();
                }
                if (!newFile.exists()) {
                    newFile.createNewFile();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                FileOutputStream out = new FileOutputStream(newFile);
                // success only gates the toast, and only when show_toast is true; registration and
                // broadcast below run even if compress returns false.
                boolean success = bmp.compress(format, 100, out);
                try {
                    // The stream is closed before the file is registered, so the content is
                    // complete on disk when the media store sees it.
                    out.flush();
                    out.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (success) {
                    if (show_toast) {
                        ToastHelper.showMessage(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                try {
                    // Any exception from this insert is printed and does not stop the broadcast
                    // that follows.
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newFile.getAbsolutePath());// 要保存的图片文件的绝对路径
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The broadcast carries a file URI built from the new file's path.
                context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Uri.fromFile(new File(newFile.getPath()))));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
