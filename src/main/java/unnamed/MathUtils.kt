package unnamed

object MathUtils {
    @JvmStatic
    fun max(a: Int, b: Int): Int = Math.max(a, b)
}
