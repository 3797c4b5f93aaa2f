/*
 * Decides through a callback whether loading may go ahead, based on a shared static readyFlag.
 * dispatch first calls waitForReady, which either polls for the flag to be set elsewhere or reads
 * it from session preferences. It then reports true when the flag is true and
 * options.defaultEnabled otherwise.
 */
package unnamed;

public class WaitForInitInterceptor implements AdLoader3 {
    public static Boolean readyFlag = null;

    public WaitForInitInterceptor() {
    }

    public void waitForReady() {
        // Without the stored key it sleeps in 50 ms steps up to 20 times while readyFlag is null,
        // blocking the caller for about one second at most; with the key it loads the flag once
        // from session preferences, defaulting to false.
        if (!AppPrefs.getInstance().isStoredKeyPresent()) {
            int maxRetryCount = 20;
            long sleepTime = 50;
            for (int i = 0; readyFlag == null && i < maxRetryCount; ++i) {
                try {
                    byte[] bytes0 = {};
                    StringDecoder.decode(new byte[]{}, bytes0);
                    String log0 = StringDecoder.decode(
                            new byte[]{}, bytes0) + i;
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (readyFlag == null) {
                readyFlag = PreferenceHelper.getSession(AppContextHolder.getApplication()).getBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false);
            }
            byte[] bytes = {};
            StringDecoder.decode(new byte[]{}, bytes);
            String log = StringDecoder.decode(new byte[]{}, bytes) + readyFlag;
        }
    }

    @Override
    public void dispatch(Options options, Callback2 callback2) {
        waitForReady();
        // A flag still null after waiting, as when all 20 polls pass unset, falls to the default
        // branch.
        if (readyFlag != null && readyFlag) {
            String tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String log = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            callback2.onResult(true);
        } else {
            String tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String log = StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + options.defaultEnabled;
            callback2.onResult(options.defaultEnabled);
        }
    }
}
