/*
 * Keeps GroupMetrics in a plain in-memory HashMap keyed by group id; update and insert both
 * overwrite any existing entry for that id.
 */
package unnamed

class MetricsCache : AggregationCache {
    private val cache = HashMap<String, GroupMetrics>()
    
    override fun clear() {
        cache.clear()
    }
    
    override fun get(groupId: String): GroupMetrics? {
        return cache[groupId]
    }
    
    override fun update(groupId: String, metrics: GroupMetrics) {
        insert(groupId, metrics)
    }
    
    override fun insert(groupId: String, metrics: GroupMetrics) {
        cache[groupId] = metrics
    }
    
    override fun getAll(): List<GroupMetrics> {
        return cache.values.toList()
    }
    
    override fun findByName(name: String): List<GroupMetrics> {
        // Scans every entry in turn and returns an empty list when no name matches.
        return cache.values.filter { it.name == name }
    }
}
