/*
 * Turns a batch of Stat records into one JSON payload, stamped with the reporter's creation time,
 * and hands it to the sink callback.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

public final class StatReporter {

    private final JsonCallback2 sink;

    /**
     * Taken from elapsedRealtime, so it counts from device boot rather than wall-clock time; the
     * same value goes into every payload.
     */
    private final long startTime;

    public StatReporter(JsonCallback2 sink) {
        this.sink = sink;
        this.startTime = SystemClock.elapsedRealtime();
    }

    public void upload(List<Stat> stats) {
        // Null or empty batches, and a null payload from buildStatPayload, are dropped without
        // calling the sink.
        if (stats == null ||stats.isEmpty()) {
            return;
        }

        JSONObject payload = StatisticsUtils.buildStatPayload(stats, startTime);
        if (payload == null) {
            return;
        }

        sink.onResult(payload);
    }
}
