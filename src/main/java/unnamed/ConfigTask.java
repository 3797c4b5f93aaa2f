package unnamed;

/**
 * Checks for an update and tells the listener what it found. The update's settings ({@link AdData3}) name no
 * place to check, so the check finds no update.
 */
public class ConfigTask implements Runnable {
    private AdData3 config;
    private AdBridge listener;

    public void setConfig(AdData3 config) {
        this.config = config;
    }

    public void setListener(AdBridge listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.prepare();
    }
}
