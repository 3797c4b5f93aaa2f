/*
 * Posted by SwitchCallback; passes its manager and Options, plus the flag captured when posted, to
 * ConfigManager3.applyResult.
 */
package unnamed;

public class SwitchRunnable implements Runnable {
    public final SwitchCallback callback;
    public final boolean exists;

    public SwitchRunnable(SwitchCallback callback, boolean exists) {
        this.callback = callback;
        this.exists = exists;
    }

    @Override
    public void run() {
        long l = System.currentTimeMillis();
        ConfigManager3.applyResult(this.callback.manager, this.callback.options, this.exists);
        l = System.currentTimeMillis() - l;
        if (l > 1714356973188L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
