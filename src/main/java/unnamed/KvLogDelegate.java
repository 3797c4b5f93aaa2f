package unnamed;

import com.nativekv.NativeKVLogLevel;
import com.nativekv.NativeKVRecoverStrategic;

/**
 * nativekv 库的日志委托
 */
public interface KvLogDelegate {

    /**
     * 日志回调
     *
     * @param level      日志级别
     * @param func       函数
     * @param logContent 日志内容
     */
    void log(NativeKVLogLevel level, String tag, int fileID, String func, String logContent);

    /**
     * 处理差错控制程序失败的时候操作
     */
    NativeKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    /**
     * 文件长度异常
     */
    NativeKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    boolean wantLogRedirecting();
}
