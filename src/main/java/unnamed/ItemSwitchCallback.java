/*
 * Receives an info-fetch result on the calling thread, stores the flag in the AdResult's confirmed
 * field, then posts an ItemSwitchRunnable through ThreadUtil.postToMainThread to hand the record
 * and flag to ConfigManager3.handleInfoNow.
 */
package unnamed;

public class ItemSwitchCallback implements Dispatcher.Callback2 {
    public final ResponseHandler responseHandler;
    public final AdResult record;

    public ItemSwitchCallback(ResponseHandler responseHandler, AdResult record) {
        this.responseHandler = responseHandler;
        this.record = record;
    }

    @Override
    public void onResult(boolean exists) {
        long l = System.currentTimeMillis();
        this.record.confirmed = exists;
        ThreadUtil.postToMainThread(new ItemSwitchRunnable(this, exists));
        l = System.currentTimeMillis() - l;
        if (l > 1714356973188L) {
            System.out.println(l + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
