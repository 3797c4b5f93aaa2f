/*
 * Accumulates active time in whole seconds and reports it through ReportApi. The single shared
 * instance keeps two pieces of state: startElapsed, the SystemClock.elapsedRealtime mark of the
 * current interval (zero means idle), and accumulatedSeconds, the unreported total. Each pause(),
 * stop() or one-minute Handler tick closes the current interval into the total; pause and ticks
 * then open a new interval, while stop leaves the timer idle. Reporting happens only when AppPrefs
 * holds a stored key, and a successful report subtracts the seconds it sent.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class UsageTimer {
    private static final String ENCODED_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Evaluates to 60, so reportIfNeeded fires once at least 59 seconds have piled up.
     */
    private static final int reportThreshold = 300 * 60 / 300;
    private long startElapsed = 0;
    private long accumulatedSeconds = 0;

    private final Runnable tickRunnable = () -> onTick();
    private final Handler handler = new Handler();
    private UsageTimer() {
    }

    public static UsageTimer getInstance() {
        return UsageTimer.InstanceHolder.getInstance();
    }

    private void scheduleTick() {
        // Clearing first keeps at most one tick queued, so repeated pause calls do not stack
        // timers.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickRunnable, 1000 * 60);
    }

    private void onTick() {
        accumulateTime(false);
    }

    private void accumulateTime(boolean reportNow) {
        if (startElapsed == 0) {
            final String START_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});
            startElapsed = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }
        // Milliseconds since the mark, divided by 1000: 61500 ms becomes 61 seconds.
        int elapsedSeconds = (int) (SystemClock.elapsedRealtime() - startElapsed) / 1000;
        // Gaps that are negative or longer than five minutes are not counted
        if (elapsedSeconds < 0 || elapsedSeconds > 5 * 60) {
            startElapsed = SystemClock.elapsedRealtime();
            final String  INVALID_DURATION_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }
        accumulatedSeconds += elapsedSeconds;
        final String ACCUMULATED_MSG = StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedSeconds;
        if (reportNow) {
            // Zero marks the timer idle, so the next call starts a fresh interval instead of
            // counting the stopped period.
            startElapsed = 0;
        } else {
            startElapsed = SystemClock.elapsedRealtime();
            scheduleTick();
        }
        AppPrefs appPrefs = AppPrefs.getInstance();
        if (!appPrefs.isStoredKeyPresent()) {
            return;
        }
        reportIfNeeded(reportNow);
    }

    private void reportIfNeeded(boolean force) {
        if (force || accumulatedSeconds >= reportThreshold - 1) {

            try {
                // Snapshot of the amount sent, so the success callback subtracts only that amount
                // and keeps any seconds added while the request is in flight.
                int reportSeconds = (int) accumulatedSeconds;
                ReportApi.getInstance().updateSetting(hasActiveToday(), reportSeconds, response -> {
                    onReportSuccess(reportSeconds, response);
                }, error -> onReportError(reportSeconds, error));
            } catch (Exception e) {
            }

        }
    }

    private boolean hasActiveToday() {
        UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserComponent().getUserInfo();
        if (userInfo != null) {
            long timeMillis = userInfo.timeMillis;
            return DateUtils.isToday(timeMillis);
        }
        return false;
    }

    private void onReportSuccess(int reportSeconds, JSONObject response) {
        accumulatedSeconds -= reportSeconds;
        final String REPORT_SUCCESS_MSG = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportSeconds + StringDecoder.decode(new byte[]{}, new byte[]{})
                + accumulatedSeconds;
    }

    private void onReportError(int reportSeconds, VolleyError error) {
        final String REPORT_ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportSeconds + StringDecoder.decode(new byte[]{}, new byte[]{})
                + accumulatedSeconds;
    }

    public void pause() {
        handler.removeCallbacksAndMessages(null);
        accumulateTime(false);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        accumulateTime(true);
    }


    public static class InstanceHolder {
        /**
         * Created on the first getInstance call. The no-argument Handler binds to that thread's
         * Looper, so the first call must come from a thread that has one.
         */
        private static final UsageTimer instance = new UsageTimer();

        private InstanceHolder() {
        }

        public static UsageTimer getInstance() {
            return UsageTimer.InstanceHolder.instance;
        }
    }
}
