/*
 * Ad controller that never reports itself ready and never shows anything, but always allows
 * loading. It drops unavailable loaders before passing them to the base class. When a loader wins,
 * it is cached under the placement key, with extra logging and bookkeeping only when observers are
 * attached, and then the base class handles it.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadListener2 extends BaseAdController {
    private final String logPrefix;

    public AdLoadListener2(Settings2 settings, PositionConfigBean configBean) {
        super(settings, configBean);
        // The prefix is built once here and reused by every log line in this class, so it keeps
        // the slot key and tag as they were at construction.
        this.logPrefix = StringDecoder.decode(new byte[0], new byte[0]) + this.slotKey + StringDecoder.decode(new byte[0], new byte[0]) + settings.getTag() + StringDecoder.decode(new byte[0], new byte[0]) + getAdFormat() + StringDecoder.decode(new byte[0], new byte[0]);
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void showAd(Activity activity, int topMargin) {
    }

    @Override
    public boolean tryFill(AdLoader adLoader) {
        return false;
    }

    @Override
    public void addLoader(AdLoader adLoader) {
        // Unavailable loaders are logged and dropped, so the base class only sees available ones.
        if (!adLoader.isAvailable()) {
            DebugLog.info(this.logTag, this.logPrefix + adLoader + StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        super.addLoader(adLoader);
    }

    @Override
    public void notifyWinner(AdLoader winner) {
        DebugLog.infoAndSave(this.logTag, this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]), this.trackingEnabled);
        // Both branches cache the winner; only the branch with observers also logs a detach and
        // appends the winner.
        if (this.observers == null) {
            cacheLoader(this.placementKey, winner);
        } else {
            AdLog.append(StringDecoder.decode(new byte[0], new byte[0]));
            logDetach(winner, false);
            cacheLoader(this.placementKey, winner);
            appendLoader(winner);
        }
        super.notifyWinner(winner);
    }
}
