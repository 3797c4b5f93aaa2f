/*
 * Declares an aggregator that creates named metrics and reports results through a callback; its
 * companion factory builds an AggregationImpl over a cache and an optional looper.
 */
package unnamed

import android.os.Looper

import com.bytedance.applog.aggregation.AggregationImpl

interface MetricsAggregator {
    fun createMetric(metricsName: String, types: Int, dimensions: List<String>?, interval: List<Number>?): Metric
    fun setCallback(callback: MetricsCallback)

    companion object MetricsAggregatorFactory {
        // The TYPE_ constants are distinct powers of two, so they can be ORed into one types value
        // without overlap, e.g. TYPE_COUNT or TYPE_SUM gives 3.
        const val TYPE_COUNT: Int = 1
        const val TYPE_SUM: Int = 1 shl 1
        const val TYPE_AVG: Int = 1 shl 2
        const val TYPE_MIN: Int = 1 shl 3
        const val TYPE_MAX: Int = 1 shl 4

        // @JvmOverloads adds a Java overload that takes only the cache and passes a null looper.
        @JvmOverloads
        fun newAggregation(cache: AggregationCache, looper: Looper? = null): MetricsAggregator {
            return AggregationImpl(cache, looper)
        }
    }
}
