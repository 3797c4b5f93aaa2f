/*
 * fastjson serializes each subclass's fields into a JSONObject, and fromJson parses that back into
 * whichever concrete class the caller passes.
 */
package unnamed

import com.alibaba.fastjson.JSON
import org.json.JSONObject

/**
 * 可存入 [ExpiringSpCache] 的数据：按字段转成 JSON，再从 JSON 还原
 */
abstract class CacheData {
    open fun toJson(): JSONObject = JSONObject(JSON.toJSONString(this))

    companion object {
        fun <T : CacheData> fromJson(json: JSONObject, clazz: Class<T>): T? = JSON.parseObject(json.toString(), clazz)
    }
}
