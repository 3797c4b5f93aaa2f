/*
 * Forwards string decimal arithmetic and formatting to DecimalUtils. add returns a plain string
 * with no exponent, while subtract and multiply return the BigDecimal itself.
 */
package unnamed

import java.math.BigDecimal

/**
 * 以字符串表示的金额做精确加减乘，并按统一格式输出
 */
object NumberUtil {
    @JvmStatic
    fun add(a: String, b: String): String = DecimalUtils.addBig(a, b).toPlainString()

    @JvmStatic
    fun subtract(a: String, b: String): BigDecimal = DecimalUtils.subtractBig(a, b)

    @JvmStatic
    fun multiply(a: String, b: String): BigDecimal = DecimalUtils.multiplyBig(a, b)

    @JvmStatic
    fun format(value: Double): String = DecimalUtils.formatDecimal(value)
}
