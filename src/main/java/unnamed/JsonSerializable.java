package unnamed;

import org.json.JSONObject;

/**
 * 用于将实现类转为 JSONObject
 */
public interface JsonSerializable {
    JSONObject toJson();  // 返回一个 JSONObject 格式的数据
}
