package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdLoadTracker extends AdWaterfall implements Observer {

    public boolean hasShownAd;

    private boolean ready;


    private void beginLoad(AdLoader adLoader) {
        long t = System.currentTimeMillis();
        if (adLoader != null) {
            adLoaderLog.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            appendLoaderInfo(adLoader);
        }

        hasShownAd = false;
        loaderFilled = false;
        ready = true;

        if (biddingEnabled) {
            runDeferred();
        } else {
            runDirectly();
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714356973058L) {
            System.out.println(cost
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void reportLoaded() {
        long t = System.currentTimeMillis();
        AdLoader adLoader = takeLoader();
        if (adLoadController != null && adLoader != null) {
            adLoadController.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getName());
            adLoadController.appendLog(StringCodec.decode(new byte[]{},
                    new byte[]{}) + adLoader.getLoaderInfo());
            adLoadController.appendLog(StringCodec.decode(new byte[]{},
                    new byte[]{}) + adLoader.getPositionInfo());
            adLoadController.appendLog(StringCodec.decode(new byte[]{},
                    new byte[]{}) + adLoadController.getStatusText());
            adLoadController.appendLog(StringCodec.decode(new byte[]{}, new byte[]{}) + adLoader.getBidPrice());
        }
        String adBid = adLoader != null ? adLoader.getBidPrice() : "";
        DebugLog.infoAndSave(logKey,
                logTag + StringCodec.decode(new byte[]{}, new byte[]{}) + adBid
                + StringCodec.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        AdLoadListener listener = adLoadListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - t;
        if (cost > 1714356973059L) {
            System.out.println(cost
                    + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }


}
