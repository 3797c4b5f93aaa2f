/*
 * Wraps a ResultCallback7 so that its onResult runs at most once: the first call flips an
 * AtomicBoolean and forwards the result, and later calls are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @description: 一次性回调
 **/
public class OnceResultCallback<T> implements ResultCallback7<T>, ResultCallback<T> {

    private final ResultCallback7<T> callback;
    private final AtomicBoolean called;

    public OnceResultCallback(ResultCallback7<T> callback) {
        this.callback = callback;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long start = System.currentTimeMillis();
        // compareAndSet lets only one of several concurrent callers through; even when the wrapped
        // callback is null, that first call still uses up the single allowed call.
        if (called.compareAndSet(false, true)) {
            if (callback != null) {
                callback.onResult(t);
            }
        }

        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1714356973162L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
