package unnamed;

import org.json.JSONObject;

/**
 * EventLogger接口 - 事件日志接口
 */
public interface EventLogger {

    /**
     * 记录事件
     *
     * @param eventName 事件名称
     * @param params    事件参数
     */
    void logEvent(String eventName, JSONObject params);

    /**
     * 刷新事件
     */
    void flush();
}
