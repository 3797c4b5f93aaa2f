/*
 * Receives a result on the calling thread, stores it in options.enabled, then posts a
 * SwitchRunnable through ThreadUtil.postToMainThread so that ConfigManager3.applyResult runs with
 * the same flag.
 */
package unnamed;

public class SwitchCallback implements Dispatcher.Callback2 {
    public final ConfigManager3 manager;
    public final Options options;

    public SwitchCallback(ConfigManager3 manager, Options options) {
        this.manager = manager;
        this.options = options;
    }

    @Override
    public void onResult(boolean exists) {
        long l = System.currentTimeMillis();
        this.options.enabled = exists;
        ThreadUtil.postToMainThread(new SwitchRunnable(this, exists));
        l = System.currentTimeMillis() - l;
        if (l > 1714356973188L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
