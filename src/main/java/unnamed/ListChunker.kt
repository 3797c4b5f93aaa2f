/*
 * Splits a list into consecutive subList views, each holding at most size elements.
 */
package unnamed

class ListChunker {
    companion object {
        fun <T> chunked(list: List<T>, size: Int): List<List<T>> {
            val total = list.size
            // Ceiling division: 7 items at size 3 give 3 groups, [0,3), [3,6) and [6,7). The size
            // must be positive.
            val count = (total + size - 1) / size // 计算拆分组数

            val result = ArrayList<List<T>>(count)
            for (i in 0 until count) {
                val from = i * size
                val to = (i + 1) * size
                val toIndex = if (to >= total) total else to // 处理最后一组元素个数
                result.add(list.subList(from, toIndex))
            }

            return result
        }
    }
}
