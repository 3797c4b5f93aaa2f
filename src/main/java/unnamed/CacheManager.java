/*
 * Measures, formats and clears cached data for an Application. calculateSize walks a directory
 * tree and sums file lengths, and formatSize turns that byte count into a two-decimal string with
 * a unit suffix. getCacheSize chains the two over a path under the app cache directory.
 * clearAllCache deletes that same path through deleteRecursively. clearDiskCache2 and
 * clearMemoryCache hand off to Glide's own disk and memory caches. The class keeps no state, so
 * its methods can be called in any order.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * 递归方式 计算文件的大小
     */
    private long calculateSize(File file) throws Exception {
        // Only regular files add to the sum; directories add only what their contents add. A null
        // listFiles result, for a plain file or an unreadable directory, contributes 0. For
        // example, a.txt of 100 bytes plus sub/b.txt of 50 bytes gives 150. Exceptions are caught
        // here, so a partial sum is returned rather than thrown.
        long size = 0;
        try {
            File[] files = file.listFiles();
            if (files != null) {
                for (File value : files) {
                    // 如果下面还有文件
                    if (value.isDirectory()) {
                        size = size + calculateSize(value);
                    } else {
                        size = size + value.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 递归删除文件夹
     */
    private boolean deleteRecursively(String dirPath, boolean reserveSelf) {
        // Children are always deleted with reserveSelf true, so the whole subtree under dirPath
        // goes. The flag decides only whether dirPath itself is deleted. A directory is deleted
        // only once listFiles reports it empty, because File.delete cannot remove a non-empty
        // directory. The result reflects only whether an exception occurred, not whether each
        // delete succeeded.
        try {
            File file = new File(dirPath);
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File value : files) {
                    deleteRecursively(value.getAbsolutePath(), true);
                }
            }
            if (reserveSelf) {
                if (file.isDirectory()) {
                    File[] childs = file.listFiles();
                    if (childs.length == 0) {
                        file.delete();
                    }
                } else {
                    file.delete();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static String formatSize(double size) {
        // Each step divides by 1024 and stops at the first unit where the value drops below 1 in
        // the next unit. For example, 1536 gives kiloByte 1.5 and megaByte below 1, so it returns
        // "1.50" plus that step's suffix. Below 1024 the raw double is appended unrounded, as in
        // 500.0.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString makes HALF_UP round the printed digits: 1.005 becomes
            // 1.01, where the exact binary value would round to 1.00.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize(Application application) {
        try {
            // The path is the cache directory with two decoded segments joined by plain string
            // concatenation. Any exception skips to the decoded fallback below.
            return formatSize(calculateSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 清理磁盘缓存
     */
    public boolean clearDiskCache2(final Application application) {
        try {
            // Glide's disk clearing must run off the main thread. On the main looper it moves to a
            // new thread, so true comes back before the clearing finishes, and errors in that
            // thread are not caught here.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(application).clearDiskCache();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清理内存缓存
     */
    public boolean clearMemoryCache(Application application) {
        try {
            // Glide's memory clearing must run on the main thread. From any other thread nothing
            // is cleared and false is returned.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 清理缓存目录
     */
    public boolean clearAllCache(Application application) {
        // This is the same path getCacheSize measures. Passing true also deletes the directory
        // itself once it is empty.
        String imageCacheDir = application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        return deleteRecursively(imageCacheDir, true);
    }
}
