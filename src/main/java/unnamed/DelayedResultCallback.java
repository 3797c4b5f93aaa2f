/*
 * Wraps a ResultCallback so that a preset result is delivered on the main thread after a delay
 * unless a real result arrives first. The constructor schedules deliver, and onResult cancels that
 * scheduled task before forwarding. Only the timed path runs the optional finish action.
 */
package unnamed;

public class DelayedResultCallback<T> implements ResultCallback<T>, ResultCallback7<T> {
    private Runnable finishAction;
    private final ResultCallback<T> delegate;
    private final Runnable deliverTask;

    public DelayedResultCallback(ResultCallback<T> resultCallback, int i, final T result) {
        this.delegate = resultCallback;
        // The default result is captured at construction, so a later onResult cannot change what
        // the timer would deliver.
        this.deliverTask = () -> deliver(result);
        ThreadUtil.postMainDelayed(this.deliverTask, i);
    }

    private void deliver(T t) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Goes through onResult so the pending post is removed before forwarding, and the finish
        // action runs only afterward.
        onResult(t);
        Runnable runnable = this.finishAction;
        if (runnable != null) {
            runnable.run();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973163L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setFinishAction(Runnable runnable) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.finishAction = runnable;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973163L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(T t) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Cancelling here means an early real result stops the delayed default from arriving too.
        ThreadUtil.removeMainCallbacks(this.deliverTask);
        ResultCallback<T> resultCallback = this.delegate;
        if (resultCallback != null) {
            resultCallback.onResult(t);
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973163L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
