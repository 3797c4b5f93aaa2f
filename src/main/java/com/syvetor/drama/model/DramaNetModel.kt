/*
 * Builds and sends JSON POST requests for a set of report and fetch calls through one lazily
 * created shared instance. Each public method follows the same path: it builds the request URL
 * with DeviceInfo3.buildSignString, starts from the device JSON that buildWrappedDeviceJson makes
 * from the context, adds its own fields, passes the object through wrapResult and hands it to
 * dispatchRequest, which picks the transport from the URL. Several methods first put their fields
 * into a separate JSONObject. They encrypt that string through signParams with the account token
 * and the current time, then send the cipher text beside the same time value. Calls share no
 * mutable state; each reads DeviceInfo3, the account provider or AppPrefs afresh.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCipher
import unnamed.RequestCallbacks.ErrorListener as ErrorCallback
import unnamed.RequestCallbacks.SuccessListener as SuccessCallback
import unnamed.AppHelper
import unnamed.AppPrefs
import unnamed.BaseRequest
import unnamed.DebugFlags
import unnamed.DeviceInfo3
import unnamed.EventEntry
import unnamed.JsonApiClient
import unnamed.RequestRouter
import unnamed.StringDecoder

/**
 * 网络请求模型。
 *
 * 每个方法独立构建 URL 和请求体。
 */
class DramaNetModel : BaseRequest(AppHelper.getApplication()) {

    /**
     * Holds the one shared instance. Kotlin's default lazy is synchronized, so the first access
     * from any thread creates it once and every later access reuses it.
     */
    companion object COMPANION {
        private val dramaNetModelLazy: Lazy<DramaNetModel> = lazy { DramaNetModel() }

        val instance: DramaNetModel
            get() = dramaNetModelLazy.value

        /**
         * The instance property, this function (seen from Java as instanceOf) and
         * getDramaNetModelLazy all return that same object.
         */
        @JvmName("instanceOf")
        fun getInstance(): DramaNetModel = instance

        fun getDramaNetModelLazy(): DramaNetModel = instance
    }

    /**
     * A getter, not a stored value, so the string is decoded again on every read.
     */
    override val baseUrl: String
        get() = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // ========== 基础工具方法 ==========

    private val anonymousId: String
        get() = DeviceInfo3.getAnonymousId()

    /**
     * Returns an empty string instead of throwing in four cases: empty input, no user info, an
     * empty token, or an exception from AesCipher.encrypt. A failed signature therefore still lets
     * the request go out, with an empty value in the signed field.
     */
    private fun signParams(input: String, timestamp: Long): String {
        if (TextUtils.isEmpty(input)) return ""
        val userInfo = ComponentManager.getInstance().getAccountProvider().userInfo ?: return ""
        if (TextUtils.isEmpty(userInfo.token)) return ""
        return try {
            // The token serves as one input and the timestamp's decimal text as another; for
            // example, a timestamp of 1234 is passed as "1234". The caller must put that same
            // millisecond value in the body, as every signing method here does.
            AesCipher.encrypt(input, userInfo.token, timestamp.toString())
        } catch (e: Exception) {
            // ignore
            ""
        }
    }

    /**
     * Transport is chosen by substring match on the URL. A URL matching either decoded marker goes
     * to RequestRouter.postJson, and any other URL goes to JsonApiClient.postJson; the first match
     * wins.
     */
    private fun dispatchRequest(
        url: String,
        body: JSONObject,
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) RequestRouter.postJson(url, body, success, error)
        else if (url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) RequestRouter.postJson(url, body, success, error)
        else JsonApiClient.postJson(url, body, success, error)
    }

    // ========== API 方法 ==========

    // 上报 JSON 数组
    fun postArray(
        arr: JSONArray,
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        // The string from buildSignString is used directly as the request URL. Methods that send
        // no signed content pass a second decoded string as its third argument, while the signing
        // methods pass anonymousId there.
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugFlags.isEnabled)
        // The caller's array is put as-is into the device JSON under a single key.
        val body = DeviceInfo3.buildWrappedDeviceJson(context).apply { put( StringDecoder.decode(byteArrayOf(), byteArrayOf()), arr) }

        val json1 = DeviceInfo3.wrapResult(body, DebugFlags.isEnabled)
        dispatchRequest(canonical, json1, success, error)
    }

    // 事件上报，参数经签名后随时间戳发送
    fun postEvent(
        desc: String,
        type: Int,
        param: Int,
        name: String,
        extra: String,
        count: Int,
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        // Passes anonymousId as the third argument, like the other methods that send signed
        // content.
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), anonymousId, DebugFlags.isEnabled)

        // The time is read once, so the value used for encryption and the value sent in the body
        // match exactly.
        val now: Long = System.currentTimeMillis()
        val data = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), desc)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), param)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), name)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
        }
        val bodyObj = DeviceInfo3.buildWrappedDeviceJson(context).apply {
            // Only the encrypted form of data is sent; the six plain fields never appear in the
            // body themselves.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(data.toString(), now))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), now)
        }
        // wrapResult runs after every field is added, so it receives the finished object.
        val body = DeviceInfo3.wrapResult(bodyObj, DebugFlags.isEnabled)
        dispatchRequest(canonical, body, success, error)
    }

    // 上报状态，不处理结果
    fun reportStatus(
        status: Int,
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugFlags.isEnabled)
        val body = DeviceInfo3.buildWrappedDeviceJson(context).apply { put( StringDecoder.decode(byteArrayOf(), byteArrayOf()),status)

        }

        val json4 = DeviceInfo3.wrapResult(body, DebugFlags.isEnabled)

        // The callbacks are empty, so both the response and any error are dropped.
        dispatchRequest(canonical, json4, SuccessCallback<JSONObject> { }, ErrorCallback { })
    }

    // 拉取配置
    fun fetchConfig(
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugFlags.isEnabled)
        // Sends the bare device JSON with no fields of its own.
        val body = DeviceInfo3.wrapResult(
            DeviceInfo3.buildWrappedDeviceJson(context),DebugFlags.isEnabled
        )
        dispatchRequest(canonical, body, success, error)
    }
    // type=7 上报
    fun postSeven(
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugFlags.isEnabled)
        val bodyObj = DeviceInfo3.buildWrappedDeviceJson(context).apply {
            // Adds the constant 7 under one key, with no caller input.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        }
        val body = DeviceInfo3.wrapResult(bodyObj, DebugFlags.isEnabled)
        dispatchRequest(canonical, body, success, error)
    }

    // 上报单条事件，参数经签名后随时间戳发送
    fun postEntry(
        entry: EventEntry,
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), anonymousId, DebugFlags.isEnabled)
        val str = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.type)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.action)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.category)
            // Label and value are added together or not at all: both need a non-empty label and a
            // non-null value, and the value is sent converted to Int.
            if (!TextUtils.isEmpty(entry.label) && entry.value != null) {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.label)
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.value.toInt())
            }
            // Extra is left out when it is null or empty, but flag is always added.
            if (!TextUtils.isEmpty(entry.extra)) put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.extra)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), entry.flag)
        }
        val timeNow = System.currentTimeMillis()

        val bodyObj = DeviceInfo3.buildWrappedDeviceJson(context).apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(str.toString(), timeNow))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeNow)
        }
        val body = DeviceInfo3.wrapResult(bodyObj, DebugFlags.isEnabled)
        dispatchRequest(canonical, body, success, error)
    }

    // 上报分值（可选），参数经签名后随时间戳发送
    fun postScore(
        score: Double? = null,
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), anonymousId, DebugFlags.isEnabled)
        val timeNow = System.currentTimeMillis()
        val contentObj = JSONObject().apply {
            // The constant 1 is always present. A null score adds nothing more; a score of 4.5
            // adds a second field holding 4.5.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)

            score?.let{value -> put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value) }
        }
        val bodyObj = DeviceInfo3.buildWrappedDeviceJson(context).apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(contentObj.toString(), timeNow))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeNow)
        }
        val body = DeviceInfo3.wrapResult(bodyObj, DebugFlags.isEnabled)
        dispatchRequest(canonical, body, success, error)
    }

    // 上报开关标记，本地分值大于 0 时一并上报
    fun postFlag(
        flag: Boolean,
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), anonymousId, DebugFlags.isEnabled)

        val bodyObj = DeviceInfo3.buildWrappedDeviceJson(context).apply {
            // A stored string that does not parse, or an exception while reading it, becomes 0.0.
            // For example, "3.5" gives 3.5, while "abc" and "-1" are both left out by the check
            // below.
            val scoreStr = try { AppPrefs.getInstance().getScoreString().toDoubleOrNull() ?: 0.0 } catch (_: Exception) { 0.0 }
            if (scoreStr > 0.0) put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), scoreStr)
            // The Boolean is sent as 1 for true and 0 for false.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (flag) 1 else 0)
        }
        val body = DeviceInfo3.wrapResult(bodyObj, DebugFlags.isEnabled)
        val initCode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dispatchRequest(canonical, body, success, error)
    }

    // 上报状态（类型 2），不处理结果
    fun postType(
        status: Int,
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugFlags.isEnabled)
        val json1 =  DeviceInfo3.buildWrappedDeviceJson(context).apply {
                  // Sends the caller's status plus the constant 2, with no-op callbacks like
                  // reportStatus.
                  put( StringDecoder.decode(byteArrayOf(), byteArrayOf()),status)
                  put( StringDecoder.decode(byteArrayOf(), byteArrayOf()),2)
        }
        val json2 = DeviceInfo3.wrapResult(json1, DebugFlags.isEnabled)
        dispatchRequest(canonical, json2, SuccessCallback<JSONObject> { }, ErrorCallback { })
    }
    // 类型 2 请求，参数经签名后随时间戳发送
    fun fetchCodeTwo(
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), anonymousId, DebugFlags.isEnabled)
        // The signed content is only the constant 2, encrypted with the current time.
        val contentObj = JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2) }
        val timeNow = System.currentTimeMillis()
        val bodyObj = DeviceInfo3.buildWrappedDeviceJson(context).apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signParams(contentObj.toString(), timeNow))
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeNow)
        }
        val body = DeviceInfo3.wrapResult(bodyObj, DebugFlags.isEnabled)
        dispatchRequest(canonical, body, success, error)
    }

    // 上报三个计数与当前时间，字符串非空时一并上报
    fun postTimed(
        featuredCount: Int,
        todayCount: Int,
        totalCount: Int,
        timestamp: String?,
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), DebugFlags.isEnabled)
        val bodyObj = DeviceInfo3.buildWrappedDeviceJson(context).apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), featuredCount)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), todayCount)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), totalCount)
            // The send time is taken here, when the body is built, and does not depend on the
            // timestamp argument.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
            // TextUtils.isEmpty treats null as empty, so a null or empty timestamp adds no field.
            if (!TextUtils.isEmpty(timestamp)) put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        }
        val body = DeviceInfo3.wrapResult(bodyObj, DebugFlags.isEnabled)
        dispatchRequest(canonical, body, success, error)
    }

    // 仅携带设备信息的请求
    fun fetchWithToken(
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), anonymousId, DebugFlags.isEnabled)
        // Sends only the device JSON, but with anonymousId in the URL, unlike fetchConfig.
        val body = DeviceInfo3.wrapResult(DeviceInfo3.buildWrappedDeviceJson(context), DebugFlags.isEnabled)
        dispatchRequest(canonical, body, success, error)
    }

    // 上报字符串列表
    fun postList(
        arr: List<String>,
        success: SuccessCallback<JSONObject>,
        error: ErrorCallback
    ) {
        val canonical = DeviceInfo3.buildSignString(DeviceInfo3.getOrDefaultId(DebugFlags.isEnabled),  StringDecoder.decode(byteArrayOf(), byteArrayOf()), anonymousId, DebugFlags.isEnabled)
        // The list is wrapped in a new JSONArray; an empty list sends an empty array.
        val bodyObj = DeviceInfo3.buildWrappedDeviceJson(context).apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONArray(arr)) }
        val body = DeviceInfo3.wrapResult(bodyObj, DebugFlags.isEnabled)
        dispatchRequest(canonical, body, success, error)
    }
}
