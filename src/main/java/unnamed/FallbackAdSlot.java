/*
 * Defines a slot that reports it cannot load. It reports ready only through a loader it already
 * holds or through its parent. Before answering, a readiness check swaps a spent loader for one
 * from pollAvailable, and showing is handed to WaterfallAd.dispatchShow.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 兜底广告广告位
 */
public class FallbackAdSlot extends PositionAdLoader {
    
    public FallbackAdSlot(Settings2 adContext, PositionConfigBean configBean) {
        super(adContext, configBean);
        // The log tag joins the slot key, the context tag and the placement id, so log lines from
        // different slots can be told apart.
        this.logTag = StringDecoder.decode(
                new byte[] {},
                new byte[] {}) + this.slotKey + StringDecoder.decode(new byte[] {}, new byte[] {}) + adContext.getTag() + StringDecoder.decode(new byte[] {}, new byte[] {}) + this.placementId + StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    
    /**
     * Answers false in every case, whatever the state of the slot's loaders.
     */
    @Override
    public boolean canLoad() {
        long _startTime = System.currentTimeMillis();
        
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973077L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return false;
    }
    
    @Override
    public boolean isReady(){
        long _startTime = System.currentTimeMillis();
        // Looks up the current child loader. With no child, readiness is taken from the parent,
        // and with no parent either the answer is false.
        final AdLoader child = findLoader(true);
        if (child != null) {
            // Swap in a fallback loader and re-check when the current one can no longer be used
            if ((child.hasShown() || child.hasClicked() || child.isCached()) && (child.isInvalid() || child.isExpired())) {
                // The child's cached state is passed on when choosing a replacement. If none comes
                // back, the slot reports not ready rather than offering the spent child.
                AdLoader fallback = pollAvailable(child.isCached());
                if (fallback != null) {
                    DebugLog.infoAndSave(logKey, logTag + StringDecoder.decode(new byte[] {}, new byte[] {}) + fallback.getPositionId(), trackingEnabled);
                    trace.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // Removing the spent child before adding the replacement lets the recursive
                    // isReady find the replacement and test it by the same rule.
                    unlinkLoader(child);
                    appendLoader(fallback);
                    boolean _return = isReady();
                    long _difference = System.currentTimeMillis() - _startTime;
                    if (_difference > 1714356973077L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return _return;
                }
                long _difference = System.currentTimeMillis() - _startTime;
                if (_difference > 1714356973077L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return false;
            }
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973077L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }
        if (parent != null) {
            boolean _return = parent.isReady();
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973077L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return _return;
        }
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973077L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return false;
    }
    @Override
    public void showAd(Activity activity, int count) {
        long _startTime = System.currentTimeMillis();
        // The slot adds no show logic of its own and passes itself, the activity and the count to
        // the shared dispatcher.
        WaterfallAd.dispatchShow(this, activity, count);
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973077L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
