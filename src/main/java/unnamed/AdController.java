/*
 * Declares what an ad controller offers: lifecycle calls, a loading query, readiness and sameness
 * checks on AdLoader objects, per-loader state and position updates, setters for the ad id and
 * slot list, and event reporting.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public interface AdController {
    void destroy();

    void execute();

    String getAdId(AdLoader adLoader);

    boolean isAdReady(AdLoader adLoader);

    boolean isLoading();

    boolean isSameAd(AdLoader adLoader, AdLoader adLoader2);

    void load();

    void reportEvent(String str, String str2, String str3);

    void resume();

    void setAdId(String str);

    void setAdList(List<AdSlotState> list);

    void setLoadState(AdLoader adLoader, boolean z);

    void setLoaderPosition(AdLoader adLoader, int i);

    void updateState(AdLoader adLoader, boolean z);
}
