/*
 * Reports a load outcome: onError without details, or onLoaded with the loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback2 {
    void onError();

    void onLoaded(AdLoader adLoader);
}
