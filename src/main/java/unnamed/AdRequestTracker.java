package unnamed;

import android.content.Context;
import android.os.SystemClock;

/** Tracks the ad requests of a waterfall: a Task marks when a load round starts. */
public class AdRequestTracker {

    public static class Task {
        private final Context context;
        private long startTime;

        public Task(Context context) {
            this.context = context;
        }

        public void start() {
            startTime = SystemClock.uptimeMillis();
        }
    }
}
