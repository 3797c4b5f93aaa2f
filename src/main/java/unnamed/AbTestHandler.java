/*
 * Applies one A/B experiment result carried by a cloud message: the params JSON gives the
 * experiment field and its value, which go into storage and, when storage is available, its cache.
 * The result read back from storage then decides whether success or error is reported.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ABTest配置处理类
 */
public class AbTestHandler extends BaseReportTask {

    /**
     * 存储模块
     */
    public KeyValueStore storage;

    @Override
    public boolean handle(CloudMessage message) throws JSONException {
        // Parsed before the storage check, so bad JSON throws even when storage is null.
        JSONObject params = new JSONObject(message.params);
        if (storage == null) {
            return false;
        }
        // A true preHandle ends handling before any storage write.
        if (preHandle(params, message)) {
            return true;
        }
        // 获取配置中的field（实验名），如果field为空，认为配置不合法
        String field = params.optString("field");
        if (TextUtils.isEmpty(field)) {
            return false;
        }
        // 获取配置中的实验结果
        Object result = params.get("value");
        // 直接存储实验结果
        storage.putValue(field, result);
        if (storage.isAvailable()) {
            String spKey = params.optString("spKey");
            storage.putCached(spKey, result);
        }
        ResultInfo resultInfo = storage.getResult();
        if (resultInfo.success) {
            reportSuccess(message);
        } else {
            reportError(resultInfo.message, resultInfo.extras, message);
        }
        return true;
    }

    @Override
    public String getName() {
        return "abtest";
    }

}
