/*
 * A load strategy that gives the listener a result only for loaders of bid type 5. For them it
 * hands the loader's eCPM to the shared EcpmTracker; in the tracker's callback it logs the loader
 * class and the returned value, then reports that value through listener.onFailed. start does no
 * work, and getAdCount is a fixed 6.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 价格竞价的广告加载策略
 */
public class PriceBiddingStrategy implements AdLoadCallback {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void start(ResultListener listener) {

        long current1 = System.currentTimeMillis();

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973159L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void load(AdLoader adLoader, ResultListener listener) {

        long current1 = System.currentTimeMillis();

        // A null loader ends the call without notifying the listener.
        if (adLoader == null) {

            long cost1 = System.currentTimeMillis() - current1;
            if (cost1 > 1714356973158L) {
                System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // For any other bid type the method returns without calling the listener at all.
        if (adLoader.getBidType() == 5) {
            String loaderClassName = adLoader.getLoaderClassName();
            // The lambda captures loaderClassName and listener, so both are used only when the
            // tracker calls back.
            EcpmTracker.getInstance().notifyWithDecimal(adLoader.getEcpm(), averageEcpm -> {

                long current2 = System.currentTimeMillis();

                DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderClassName);
                DebugLog.debugSplit(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + averageEcpm.toString());
                // The tracker's value is passed as text through the failure callback; this is the
                // only result path here.
                listener.onFailed(averageEcpm.toString());

                long cost2 = System.currentTimeMillis() - current2;
                if (cost2 > 1714356973159L) {
                    System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973159L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getAdCount() {
        long current1 = System.currentTimeMillis();
        long cost1 = System.currentTimeMillis() - current1;
        if (cost1 > 1714356973159L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant, independent of any loader state.
        return 6;
    }
}
