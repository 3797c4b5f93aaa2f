/*
 * Adapts the account service's result callback: a non-null result is written to CacheStore as a
 * JSON object, then handed to the wrapped callback.
 */
package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import org.json.JSONObject
import unnamed.CacheStore
import unnamed.ConfigResultCallback
import unnamed.OneArgFunction
import unnamed.RemoteConfig
import unnamed.StringDecoder

class UserInfoCallback(private val callback: OneArgFunction<RemoteConfig?, Unit>?)  : ConfigResultCallback {

    /**
     * Errors are dropped without calling back.
     */
    override fun onError(error: String?) {}

    override fun onSuccess(result: RemoteConfig?) {
        if (result == null)  return
        val item = JSONObject()
        item.put( StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        // Reparsed into a JSONObject so the result nests as an object.
        item.put( StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONObject(JSON.toJSONString(result)))
        CacheStore.saveCacheItem(item)
        callback?.invoke(result)
    }
}
