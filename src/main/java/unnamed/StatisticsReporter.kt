package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

object StatisticsReporter {
    private var cachedValue : Int = -5
    @JvmField
    val logTag: String = I1il1iIlli.li1llI1ll(byteArrayOf(), byteArrayOf())
    @JvmField
    val storageKey: String = I1il1iIlli.li1llI1ll(byteArrayOf(), byteArrayOf())
    const val CODE_NEGATIVE_THREE = -3
    const val CODE_NEGATIVE_TWO = -2
    const val CODE_NEGATIVE_FOUR = -4
    const val CODE_NEGATIVE_ONE = -1

    fun report(code: Int) {
        // 比较一下新的code是否比老的code还要大
        val message = I1il1iIlli.li1llI1ll(byteArrayOf(), byteArrayOf()) + code + I1il1iIlli.li1llI1ll(byteArrayOf(), byteArrayOf()) + loadCachedValue()
        if (code > loadCachedValue()) { // code是新的
            try {
                StatisticNetModel.getInstance().reportCode(code, {
                    onSuccess(code, it)
                }, {
                    onError(code, it)
                })
            } catch (e: Exception) {
                e.stackTrace
                val errorMessage = I1il1iIlli.li1llI1ll(byteArrayOf(), byteArrayOf()) + e
            }
        } else {
            I1il1iIlli.li1llI1ll(byteArrayOf(), byteArrayOf())
        }
    }

    private fun onSuccess(code: Int, response: JSONObject) {
        val message = I1il1iIlli.li1llI1ll(byteArrayOf(), byteArrayOf()) + code
        storeCachedValue(code)
    }

    private fun onError(code: Int, error: VolleyError) {
        val message = I1il1iIlli.li1llI1ll(byteArrayOf(), byteArrayOf()) + code
    }

    private fun storeCachedValue(value: Int) {
        cachedValue = value
        // 保存值到mmkv
        MMKV.defaultMMKV()?.putInt(storageKey, value)
        val message = I1il1iIlli.li1llI1ll(byteArrayOf(), byteArrayOf()) + value
    }

    private fun loadCachedValue(): Int {
        if (cachedValue == -5) {
            // 从mmkv读取上次的缓存值
            cachedValue = MMKV.defaultMMKV()?.getInt(storageKey, -5) ?: -5
        }
        return cachedValue
    }
}
