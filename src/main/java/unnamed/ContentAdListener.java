/*
 * Callbacks for a content ad: a general load result, an ad id supplied by the listener, and shown,
 * clicked, closed, failed and rewarded events tagged with the ad type.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public interface ContentAdListener {
    // 通用的加载回调
    void onLoaded();
    void onLoadedError(String error);

    String getAdId();

    void onAdShown(ContentAdType adType);
    void onAdClicked(ContentAdType adType);
    void onAdClosed();
    void onAdFailed(ContentAdType adType, String error);

    void onAdRewarded(ContentAdType adType);
}
