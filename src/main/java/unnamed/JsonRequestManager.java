package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * JSON 请求管理器，负责发送 JSON 格式的网络请求
 * 
 * <p>该类使用单例模式，将 JSON 对象数据交给 CommerceApiRequest 发送，
 * 并把响应结果和错误信息交给回调处理。</p>
 * 
 * <p>使用示例：</p>
 * <pre>
 * JsonRequestManager manager = JsonRequestManager.getInstance();
 * manager.postJson(jsonData, response -> {
 *     // 处理成功响应
 * }, error -> {
 *     // 处理错误
 * });
 * </pre>
 */
public class JsonRequestManager {

    /** 单例实例 */
    private static volatile JsonRequestManager instance;
    
    /** 请求发送器 */
    private CommerceApiRequest requestSender = new CommerceApiRequest(AppContext.getApplication());

    /**
     * 私有构造函数，防止外部实例化
     */
    private JsonRequestManager() {
    }

    /**
     * 获取单例实例
     * 
     * <p>使用双重检查锁定模式确保线程安全的单例实现</p>
     * 
     * @return JsonRequestManager 的单例实例
     */
    public static JsonRequestManager getInstance() {
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送 JSON 数据
     * 
     * @param postData 要发送的 JSON 数据对象
     * @param onSuccess 成功回调，接收服务器响应的 JSON 数据
     * @param onError 错误回调，处理请求失败的情况
     */
    public void postJson(JSONObject postData, RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        // 如果成功回调为空，则提供默认实现
        if (onSuccess == null) {
            onSuccess = jSONObject -> {}; // 默认空实现
        }
        // 如果错误回调为空，则提供默认实现
        if (onError == null) {
            onError = volleyError -> {}; // 默认空实现
        }
        // 发送对象数据请求
        requestSender.postObjectData(postData, onSuccess, onError);
    }

    /**
     * 发送 JSON 数据到指定事件接口，忽略响应和错误
     * 
     * @param eventType 事件类型标识符
     * @param postData 要发送的 JSON 数据
     */
    public void postJsonTo(String eventType, JSONObject postData) {
        requestSender.postEventData(eventType, postData, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jSONObject) {
                // 成功处理，空实现
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                // 错误处理，空实现
            }
        });
    }

    /**
     * 通过 postDataWithFlag 发送 JSON 数据
     * 
     * @param postData 要发送的 JSON 数据
     * @param onSuccess 成功回调，接收服务器响应的 JSON 数据
     * @param onError 错误回调，处理请求失败的情况
     */
    public void putJson(JSONObject postData, RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        // 如果成功回调为空，则提供默认实现
        if (onSuccess == null) {
            onSuccess = jSONObject -> {}; // 默认空实现
        }
        // 如果错误回调为空，则提供默认实现
        if (onError == null) {
            onError = volleyError -> {}; // 默认空实现
        }
        // 发送带标志的数据请求
        requestSender.postDataWithFlag(postData, onSuccess, onError);
    }
}
