/*
 * Posted by ItemSwitchCallback; reaches the manager through the callback's ResponseHandler and
 * passes the record and the flag captured at posting time to ConfigManager3.handleInfoNow.
 */
package unnamed;

public class ItemSwitchRunnable implements Runnable {
    public final ItemSwitchCallback callback;
    public final boolean exists;

    public ItemSwitchRunnable(ItemSwitchCallback callback, boolean exists) {
        this.callback = callback;
        this.exists = exists;
    }

    @Override
    public void run() {
        long l = System.currentTimeMillis();
        ConfigManager3.handleInfoNow(this.callback.responseHandler.manager, this.callback.record, this.exists);
        l = System.currentTimeMillis() - l;
        if (l > 1714356973188L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
