package unnamed

/**
 * Parses one numeric part of a string; returns 1.0 for empty input, a negative index or a parse failure.
 */
object DoubleParser {

    fun parseValueAt(ratio: String?, index: Int): Double {
        if (ratio.isNullOrEmpty() || index < 0) return 1.0
        return try {
            val parts = ratio.split(*emptyArray<String>())
            if (parts.size == 1 && index == 0) ratio.toDouble() else parts[index].toDouble()
        } catch (e: Exception) {
            e.printStackTrace()
            1.0
        }
    }

}
