package unnamed

/** How many times the ad of a position has been shown, as [UsageTracker2] counts it. */
object AdCountStore {
    @JvmStatic
    fun getCount(key: String): Long = UsageTracker2.getCounter(key)
}
