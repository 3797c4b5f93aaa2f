/*
 * Holds three string constants, each produced by StringDecoder.decode when the companion object is
 * first initialized.
 */
package unnamed

/**
 * 由 StringDecoder.decode 解码得到的字符串常量。
 */
class ReportKeys {
    companion object {
        @JvmField
        val ITEM_1: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val ITEM_2: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val ITEM_3: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
