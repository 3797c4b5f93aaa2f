/*
 * An AdLoadCallback whose start does nothing and whose load acts only for loaders with source code
 * 6 or 4. For those it passes the loader's eCPM to EcpmTracker. When the tracker calls back with a
 * BigDecimal, it logs the loader id and that value, then hands the value's string to the
 * listener's onFailed. getAdCount always returns 7.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class PriceFetcher implements AdLoadCallback {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void start(AdLoadCallback.ResultListener resultListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973159L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, AdLoadCallback.ResultListener resultListener) {
        long startTime = System.currentTimeMillis();
        // A null loader returns without touching the listener, so the caller gets no callback.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973159L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int sourceCode = adLoader.getSourceCode();
        // Any other source code also returns without calling the listener.
        if (sourceCode == 6 || sourceCode == 4) {
            // The lambda captures adLoader and resultListener, and the listener is reached only if
            // EcpmTracker invokes this callback.
            EcpmTracker.getInstance().notifyWithDecimal(adLoader.getEcpm(), bigDecimal -> {
                long callbackStartTime = System.currentTimeMillis();
                String loaderId = adLoader.getLoaderId();
                DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderId);
                DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                // The price goes out through onFailed as a string. For example, a BigDecimal of
                // 12.50 is passed as "12.50".
                resultListener.onFailed(bigDecimal.toString());
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1714356973159L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973159L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdCount() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973159L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 7;
    }
}
