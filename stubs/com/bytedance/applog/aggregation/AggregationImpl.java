// Stand-in for RangersAppLog's metrics aggregation (com.bytedance.applog, not served). An analytics service is not
// rebuilt: its metrics record nothing and nothing is reported to the callback.
package com.bytedance.applog.aggregation;

import android.os.Looper;

import java.util.List;

import unnamed.AggregationCache;
import unnamed.Metric;
import unnamed.MetricsAggregator;
import unnamed.MetricsCallback;

public class AggregationImpl implements MetricsAggregator {
    public AggregationImpl(AggregationCache cache, Looper looper) {
    }

    @Override
    public Metric createMetric(String metricsName, int types, List<String> dimensions, List<? extends Number> interval) {
        return new Metric() {
        };
    }

    @Override
    public void setCallback(MetricsCallback callback) {
    }
}
