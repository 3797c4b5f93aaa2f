/*
 * Contract for loading ads with a count, where failure reports a message string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoadCallback {
    int getAdCount();

    void load(AdLoader adLoader, ResultListener resultListener);

    void start(ResultListener resultListener);

    public interface ResultListener {
        void onFailed(String str);
    }
}
