package com.syvetor.basis.componentprovider.syh.bean

/** A cached ad that can still be shown; ordered by price, the highest first. */
data class ValidCache(val id: String, val cacheKey: String, val cacheValue: String?, val ecpm: Double) : Comparable<ValidCache> {
    override fun compareTo(other: ValidCache): Int {
        val byEcpm = other.ecpm.compareTo(ecpm)
        return if (byEcpm != 0) byEcpm else cacheKey.compareTo(other.cacheKey)
    }
}
