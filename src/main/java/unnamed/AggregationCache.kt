/*
 * Stores GroupMetrics by group id; get returns null when an id has no entry.
 */
package unnamed

interface AggregationCache {
    fun clear()
    fun get(groupId: String): GroupMetrics?
    fun update(groupId: String, metrics: GroupMetrics)
    fun insert(groupId: String, metrics: GroupMetrics)
    fun getAll(): List<GroupMetrics>
    fun findByName(name: String): List<GroupMetrics>
}
