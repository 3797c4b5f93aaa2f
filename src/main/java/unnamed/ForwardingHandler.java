/*
 * Forwards each message to a wrapped Handler by calling its handleMessage directly on this
 * handler's thread. Any Exception it throws is printed and swallowed, so it does not escape the
 * looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ForwardingHandler extends Handler {

    private Handler delegate;

    /**
     * A null delegate makes every message raise a NullPointerException, which is caught and
     * printed.
     */
    public ForwardingHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1714356973736L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
