/*
 * Loads the preset ad-position strategy table, which ships as a protobuf file, and turns it into a
 * PositionConfig. loadStrategies drives the flow: readBytes fetches the file from app assets,
 * falling back in debug builds to the external cache directory. parseStrategies then converts each
 * protobuf entry into a PositionItem, and logLoadState records which of three outcomes occurred.
 * In debug builds the result then goes to a worker thread, where saveToCacheFile writes the items
 * as JSON through the nested StrategyCache, or deletes the old JSON file when there is nothing to
 * write.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.pb.AdPresetStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 策略加载器
 *
 */
public class StrategyLoader {

    /**
     * Tag used by every DebugLog call in this class, including the calls inside the worker-thread
     * lambdas.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Suffix appended to AppBootstrap2.getConfigName() to form the file name that loadStrategies
     * reads.
     */
    public static final String presetConfigPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final boolean DEBUG_ENABLED = true;

    /**
     * Returns the whole file as bytes, or null when it cannot be opened anywhere; a missing asset
     * is not an error, because the caller treats null and empty alike as no preset file.
     */
    private byte[] readBytes(String fileName) {
        long startTime = System.currentTimeMillis();

        byte[] b = null;

        InputStream inputStream = null;

        try {
            inputStream = Utils.getApp().getAssets().open(fileName);
        } catch (IOException e) {
            // assets中没有该文件时忽略
        }

        //debug状态下，assets中读取失败时再读取外部缓存目录中的文件
        if (AppBootstrap2.isDebug()) {

            // The external-cache fallback is tried only when the asset could not be opened, so a
            // packaged asset wins over a file placed in the cache directory.
            if (inputStream == null) {
                try {
                    String dir = AppBootstrap2.getApplication().getExternalCacheDir()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + fileName;
                    DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dir);
                    // A missing fallback file leaves inputStream null and is only printed, so the
                    // method returns null instead of throwing.
                    inputStream = new FileInputStream(dir);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();

                }

            }
        }

        if (inputStream != null) {
            b = ConvertUtils.input2OutputStream(inputStream).toByteArray();
        }

        long endTime = System.currentTimeMillis();
        long c = endTime - startTime;
        if (c > 1714356972937L)
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    private void saveStrategies(PositionConfig positionConfig) {
        long startTime = System.currentTimeMillis();

        saveToCacheFile(positionConfig.positions);

        long endTime = System.currentTimeMillis();
        long c = endTime - startTime;
        if (c > 1714356972937L)
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null, not an empty list, both when the bytes are not a valid PresetStrategyData and
     * when it holds zero entries; loadStrategies uses that null to mark the load as failed.
     */
    private List<PositionConfig.PositionItem> parseStrategies(byte[] bytes) {
        long startTime = System.currentTimeMillis();

        List<PositionConfig.PositionItem> data = null;

        AdPresetStrategyProto.PresetStrategyData resultData = null;
        // A parse failure is caught here, so a corrupt file ends up as no strategies instead of an
        // exception reaching loadStrategies.
        try {
            resultData = AdPresetStrategyProto.PresetStrategyData.parseFrom(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (resultData != null && resultData.getDataCount() != 0) {
            data = new ArrayList<>();
            for (int i = 0; i < resultData.getDataCount(); i++) {
                PositionConfig.PositionItem item = new PositionConfig.PositionItem();
                AdPresetStrategyProto.PersetStrategy one = resultData.getData(i);
                // Each protobuf entry maps to one item, in the same order: the converted ad
                // config, its list of ad position ids and its position type.
                item.config = AdConfigConverter.convertPositionConfig(one.getAdConfig());
                item.adIds = one.getAdPositionIdListList();
                // The item is logged on a worker thread that holds the same object, so fields
                // assigned below may or may not appear in the log.
                ThreadUtil.executeTask(() -> {
                    long lambdaStart = System.currentTimeMillis();
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item);

                    long lambdaEnd = System.currentTimeMillis();
                    long lambdaElapsed = lambdaEnd - lambdaStart;
                    if (lambdaElapsed > 1714356972937L)
                        System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                });
                item.positionType = one.getAdPositionType();
                // Because of this null check, an item with no converted config is still added,
                // just without the type name.
                if (item.config != null) {
                    item.config.setAdPositionTypeName(one.getAdPositionTypeName());
                }
                data.add(item);
            }

        }

        long endTime = System.currentTimeMillis();
        long c = endTime - startTime;
        if (c > 1714356972937L)
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return data;
    }

    /**
     * 缓存到file，列表为空时删除缓存文件
     */
    @WorkerThread
    private void saveToCacheFile(List<PositionConfig.PositionItem> positionItems) {
        long startTime = System.currentTimeMillis();

        // Null and empty lists both mean there is nothing to cache; the old JSON file is then
        // deleted so an earlier table does not linger.
        if (positionItems != null && positionItems.size() > 0) {
            // The callback runs on this same thread right after the write and only logs whether
            // the file exists on disk.
            StrategyCache.writeStrategies(positionItems, (ResultCallback<File>) file -> {
                long lambdaStart = System.currentTimeMillis();

                if (!file.exists()) {
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                else {
                    DebugLog.debugSplit(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
                }

                long lambdaEnd = System.currentTimeMillis();
                long lambdaElapsed = lambdaEnd - lambdaStart;
                if (lambdaElapsed > 1714356972937L)
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        else {
            StrategyCache.clearCache();
        }

        long endTime = System.currentTimeMillis();
        long c = endTime - startTime;
        if (c > 1714356972937L)
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 记录加载结果，debug下弹出提示
     *
     * @param isSuccess 是否加载成功
     */
    public static void logLoadState(boolean useCache, boolean isSuccess) {
        long startTime = System.currentTimeMillis();

        boolean isError = false;
        String msg;
        String toast = null;
        // Success logs at info level with no toast. A file that was present but parsed to nothing
        // (useCache true) and no file at all (useCache false) each log a warning and choose their
        // own toast text.
        if (isSuccess) {
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            isError = true;
        } else {
            if (useCache) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                toast = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                toast = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        String msg2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
        if (isError) {
            DebugLog.info(logTag, msg2);
        } else {
            DebugLog.warn(logTag, msg2);
        }

        // The toast appears only in debug builds and only in the two failure cases, because
        // success leaves toast null.
        if (AppBootstrap2.isDebug() && !TextUtils.isEmpty(toast)) {
            ToastUtils.showLong(toast);
        }

        long endTime = System.currentTimeMillis();
        long c = endTime - startTime;
        if (c > 1714356972936L)
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Never returns null. isEnabled means a non-empty file was found, and isPreloaded means it
     * parsed into at least one item. Example: a file whose protobuf holds zero entries gives
     * isEnabled true, isPreloaded false, positions null, and calls logLoadState(true, false).
     */
    @NonNull
    public PositionConfig loadStrategies(Context context) {
        long startTime = System.currentTimeMillis();

        PositionConfig positionConfig = new PositionConfig();
        byte[] bytes = readBytes(AppBootstrap2.getConfigName() + presetConfigPath);
        boolean isFileExist = bytes != null && bytes.length > 0;

        List<PositionConfig.PositionItem> positionItems = isFileExist ? parseStrategies(bytes) : null;
        positionConfig.positions = positionItems;
        positionConfig.isEnabled = isFileExist;
        positionConfig.isPreloaded = positionItems != null;

        if (positionItems == null) {
            if (!isFileExist) {
                logLoadState(false, false);
            }
            else {
                logLoadState(true, false);
            }
        }
        else {
            logLoadState(true, true);
        }

        // Saving runs only in debug builds and off the calling thread, so this method can return
        // before the cache file is written or deleted; the task reads the same positionConfig that
        // is returned.
        if (AppBootstrap2.isDebug()) {
            ThreadUtil.executeTask(() -> {
                // 保存策略
                saveStrategies(positionConfig);
            });
        }

        long endTime = System.currentTimeMillis();
        long c = endTime - startTime;
        if (c > 1714356972936L)
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return positionConfig;
    }

    /**
     * Holds a JSON copy of the parsed items in the app's external cache directory; writing and
     * deleting both resolve the file from getCacheDir() and cacheFilePath. The private constructor
     * leaves only static use.
     */
    public static final class StrategyCache {

        private static final String cacheSubDir = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Computed when the class is first initialized, so getConfigName() must already give its
         * value by then.
         */
        public static final String cacheFilePath = AppBootstrap2.getConfigName() + StringDecoder.decode(new byte[]{}, new byte[]{});

        private StrategyCache() {

        }

        private static File resolveFile(File parent, String fileName) {
            long startTime = System.currentTimeMillis();

            File file = new File(parent, fileName);

            long endTime = System.currentTimeMillis();
            long c = endTime - startTime;
            if (c > 1714356972936L)
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return file;
        }

        public static void clearCache() {
            long startTime = System.currentTimeMillis();

            deleteCacheFile();

            long endTime = System.currentTimeMillis();
            long c = endTime - startTime;
            if (c > 1714356972936L)
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private static void writeCacheFile(List<PositionConfig.PositionItem> positionItems, ResultCallback<File> callback) {
            long startTime = System.currentTimeMillis();

            File dir = getCacheDir();
            // Creates the cache directory first, so the file below has a parent to be written
            // into.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = resolveFile(dir, cacheFilePath);
            FileIOUtils.writeFileFromString(file, JSON.toJSONString(positionItems));
            // The callback receives the file even when the write did not succeed, because the
            // write's result is not checked; this is why the callback tests file.exists().
            callback.onResult(file);

            long endTime = System.currentTimeMillis();
            long c = endTime - startTime;
            if (c > 1714356972936L)
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        private static File getCacheDir() {
            long startTime = System.currentTimeMillis();

            File dir = AppBootstrap2.getApplication().getExternalCacheDir();

            long endTime = System.currentTimeMillis();
            long c = endTime - startTime;
            if (c > 1714356972936L)
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return dir;
        }

        private static void deleteCacheFile() {
            long startTime = System.currentTimeMillis();

            File file = resolveFile(getCacheDir(), cacheFilePath);
            // Deletion is tried only for an existing, writable file; otherwise the old copy stays
            // and nothing is reported.
            if (file.exists()) {
                if (file.canWrite()) {
                    file.delete();
                }
            }

            long endTime = System.currentTimeMillis();
            long c = endTime - startTime;
            if (c > 1714356972936L)
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Raw-typed entry point used by saveToCacheFile; it passes its arguments to
         * writeCacheFile, whose signature expects PositionItem elements and a File callback.
         */
        public static void writeStrategies(List positionItems, ResultCallback callback) {
            long startTime = System.currentTimeMillis();

            writeCacheFile(positionItems, callback);

            long endTime = System.currentTimeMillis();
            long c = endTime - startTime;
            if (c > 1714356972936L)
                System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
