/*
 * Loader group for a position that takes only bidding loaders: addLoader logs and drops any other
 * kind and passes the rest to PositionAdLoader. canLoad always allows loading, but the group never
 * reports itself ready, never fills from a finished loader and shows nothing itself. When a winner
 * is announced, it is cached under placementKey. If observers are set, the event is also recorded
 * in trace, the detach is logged and the loader is appended before the parent's notifyWinner runs.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BidAutoChain extends PositionAdLoader {
    /**
     * Builds logTag from the slot key, the slot's tag and the ad format. slotKey and getAdFormat
     * come from the parent, so super must run first.
     */
    public BidAutoChain(Settings2 slot, PositionConfigBean config) {
        super(slot, config);
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + slot.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdFormat() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        long flo = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isReady() {
        long flo = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int closeButtonDelayTime) {
        long flo = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, so a finished loader is never used to fill through this class.
     */
    @Override
    public boolean tryFill(AdLoader finished) {
        long flo = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * A non-bidding loader is logged and returned from early, so it never reaches super.addLoader.
     */
    @Override
    public void addLoader(AdLoader loader) {
        long flo = System.currentTimeMillis();
        // 只接受竞价类型的加载器
        if (!loader.isBidding()) {
            DebugLog.info(logKey, logTag + loader + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - flo;
            if (elapsed > 1714356973078L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The winner is cached in both branches; only the observer branch adds the trace entry, the
     * detach log and appendLoader. super.notifyWinner runs last either way.
     */
    @Override
    public void notifyWinner(AdLoader winner) {

        long flo = System.currentTimeMillis();
        DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), trackingEnabled);
        if (observers == null) {
            cacheLoader(placementKey, winner);
        } else {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logDetach(winner, false);
            cacheLoader(placementKey, winner);
            appendLoader(winner);
        }

        super.notifyWinner(winner);
        long elapsed = System.currentTimeMillis() - flo;
        if (elapsed > 1714356973078L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
