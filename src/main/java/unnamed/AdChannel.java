/*
 * Contract for an ad channel that names itself, holds a timeout, and judges loaders.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdChannel {
    String getChannelName();
    void onLoadResult(AdLoader adLoader, boolean z);
    void setTimeout(int i);
    int getTimeout();
    boolean canLoad(AdLoader adLoader);
}
