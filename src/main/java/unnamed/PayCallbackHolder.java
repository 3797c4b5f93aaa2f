/*
 * A process-wide single slot for the current payment callback. Each set replaces the previous one,
 * and get returns null until one is set.
 */
package unnamed;

public final class PayCallbackHolder {

    private static final PayCallbackHolder INSTANCE = new PayCallbackHolder();

    private PayCallback callback;

    public static PayCallbackHolder getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
