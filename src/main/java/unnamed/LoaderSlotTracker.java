package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Tracks the waterfall loaders put in a position's slots, and logs them with the chain they join. */
public class LoaderSlotTracker {
    private final String positionKey;
    private final List<AdLoader> loaders = new ArrayList<>();

    public LoaderSlotTracker(String positionKey) {
        this.positionKey = positionKey;
    }

    public void bindLoader(AdLoader loader) {
        loaders.add(loader);
    }

    public void applyToChain(AbstractAdLoadTracker tracker, String key) {
        StringBuilder names = new StringBuilder();
        for (AdLoader loader : loaders) {
            names.append(loader.getSourceName()).append(' ');
        }
        DebugLog.debugSplit(positionKey, key + ' ' + names + (tracker != null));
    }
}
