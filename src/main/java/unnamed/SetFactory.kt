package unnamed

import java.util.TreeSet

object SetFactory {
    /** 按自然顺序排好的集合，含给定元素 */
    @JvmStatic
    fun <T : Comparable<T>> create(elements: Array<T>): TreeSet<T> = TreeSet<T>().apply { addAll(elements) }
}
