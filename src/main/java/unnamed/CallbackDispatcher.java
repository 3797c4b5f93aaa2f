/*
 * Delivers success and failure results to a ResultCallback14 on the main thread, so callers on any
 * thread can report back without invoking the callback themselves.
 */
package unnamed;

/**
 * Distribute callback through main thread
 */
public class CallbackDispatcher {

    /**
     * Posts rather than calls, so onSuccess may run after this method returns; code after a
     * dispatch must not assume the callback has finished.
     */
    public static <T> void dispatchSuccess(final ResultCallback14<T> callback, final T data) {
        final long timeStart = System.currentTimeMillis();
        // A null callback is silently skipped, so nothing is posted and no error reaches the
        // caller.
        if (callback != null) {
            ThreadUtil.postToMainThread(new Runnable() {

                @Override
                public void run() {
                    final long timeStart = System.currentTimeMillis();
                    callback.onSuccess(data);

                    final long timeCost = System.currentTimeMillis() - timeStart;
                    if ((timeCost) > 1714356973708L) {
                        System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973708L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Mirrors dispatchSuccess for failures: the reason string goes to onFailure on the main
     * thread, and the raw callback type accepts a callback of any result type.
     */
    public static void dispatchFailure(final ResultCallback14 callback, final String reason) {
        final long timeStart = System.currentTimeMillis();
        if (callback != null) {
            ThreadUtil.postToMainThread(new Runnable() {

                @Override
                public void run() {
                    final long timeStart = System.currentTimeMillis();
                    callback.onFailure(reason);

                    final long timeCost = System.currentTimeMillis() - timeStart;
                    if ((timeCost) > 1714356973708L) {
                        System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973708L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
