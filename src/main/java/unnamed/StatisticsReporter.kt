/*
 * Sends a status code to a statistics service only when it is higher than the last code that was
 * reported successfully. That last code is kept in memory and in default MMKV storage, and it is
 * loaded lazily the first time a comparison needs it. Only the success callback updates it, so a
 * failed report can be sent again with the same code.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticsReporter {
    /**
     * -5 means the value has not been loaded yet. It is also the default when storage holds
     * nothing, so a missing value is read again on every call. Because -5 is below every CODE_
     * constant, any of those codes passes the first comparison.
     */
    private var cachedValue : Int = -5
    @JvmField
    val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val storageKey: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    const val CODE_NEGATIVE_THREE = -3
    const val CODE_NEGATIVE_TWO = -2
    const val CODE_NEGATIVE_FOUR = -4
    const val CODE_NEGATIVE_ONE = -1

    fun report(code: Int) {
        // 比较一下新的code是否比老的code还要大
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadCachedValue()
        // The comparison is strictly greater. With 2 stored, codes 2 and 1 are skipped and 3 is
        // sent.
        if (code > loadCachedValue()) { // code是新的
            try {
                StatisticNetModel.getInstance().reportCode(code, {
                    onSuccess(code, it)
                }, {
                    onError(code, it)
                })
            } catch (e: Exception) {
                e.stackTrace
                val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    private fun onSuccess(code: Int, response: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        // Only a successful response raises the stored threshold. A failed report leaves it
        // unchanged.
        storeCachedValue(code)
    }

    private fun onError(code: Int, error: VolleyError) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }

    private fun storeCachedValue(value: Int) {
        cachedValue = value
        // 保存值到mmkv
        MMKV.defaultMMKV()?.putInt(storageKey, value)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + value
    }

    private fun loadCachedValue(): Int {
        if (cachedValue == -5) {
            // 从mmkv读取上次的缓存值
            cachedValue = MMKV.defaultMMKV()?.getInt(storageKey, -5) ?: -5
        }
        return cachedValue
    }
}
