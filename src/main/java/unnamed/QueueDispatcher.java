/*
 * A singleton keeps a waiting list without duplicates. enqueue takes out every task belonging to
 * the given listener and starts them either together or one at a time, each starting when the
 * previous one reports completion.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Starts the download tasks put in line for one listener, all at once or one after another. */
public class QueueDispatcher {
    private final List<DownloadTask> waiting = new ArrayList<>();

    private static final class Holder {
        private static final QueueDispatcher INSTANCE = new QueueDispatcher();
    }

    public static QueueDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    void add(DownloadTask task) {
        synchronized (waiting) {
            if (!waiting.contains(task)) {
                waiting.add(task);
            }
        }
    }

    public void enqueue(TaskListener listener, boolean isSerial) {
        List<DownloadTask> tasks = new ArrayList<>();
        synchronized (waiting) {
            // Tasks are removed under the lock but started only after it is released.
            for (Iterator<DownloadTask> it = waiting.iterator(); it.hasNext(); ) {
                DownloadTask task = it.next();
                if (task.getListener() == listener) {
                    tasks.add(task);
                    it.remove();
                }
            }
        }
        if (isSerial) {
            startNext(tasks.iterator());
        } else {
            for (DownloadTask task : tasks) {
                task.start();
            }
        }
    }

    private void startNext(Iterator<DownloadTask> tasks) {
        if (!tasks.hasNext()) {
            return;
        }
        DownloadTask task = tasks.next();
        // The next task starts whatever done holds. A task that never reports completion holds
        // back the rest of its group.
        task.setCompletion(done -> startNext(tasks));
        task.start();
    }
}
