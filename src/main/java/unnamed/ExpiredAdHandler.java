package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Tells the waterfall that owns an expired loader which loader takes its place. */
public final class ExpiredAdHandler {
    private ExpiredAdHandler() {
    }

    public static void onExpired(AdLoader expired, AdLoader replacement) {
        AdWaterfall owner = expired.getOwner();
        if (owner != null) {
            owner.onAdReplaced(expired, replacement);
        }
    }
}
