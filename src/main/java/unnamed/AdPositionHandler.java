/*
 * Turns the result of a position-config request into a single ad id for a callback. A loaded
 * config yields the first entry's ad id. A null or empty config, or an error, goes through one
 * dispatch path that prefers an ad id preset with setAdId and otherwise forwards the error. Every
 * callback call is posted to the main thread, and nothing is posted when no callback was given.
 * Until setTag is called, the tag passed to log calls is null.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdPositionHandler implements ConfigCallback2 {
    private String adId;

    private final BaseAdCallback callback;
    private final String logPrefix;
    private String tag;

    /**
     * Base for consumers: onConfigLoaded is final and empty, so subclasses get results only
     * through onAdIdReceived and, if they override it, onError.
     */
    public static abstract class BaseAdCallback implements ConfigCallback2 {
        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean configBean) {
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
        }

        public abstract void onAdIdReceived(String adId);
    }

    public AdPositionHandler(String logPrefix, BaseAdCallback callback) {
        this.logPrefix = logPrefix;
        this.callback = callback;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        DebugLog.error(this.tag, this.logPrefix + errorMsg);
        // Each error is reported as an ad-info event with the prefix and message, even when no
        // callback is set.
        EventReporter6.getInstance(AppBootstrap2.getApplication()).reportAdInfo(3, this.logPrefix, "", "", errorMsg);
        dispatchToCallback(errorCode, errorMsg);
    }

    @Override
    public void onConfigLoaded(final PositionConfigBean configBean) {
        // A null config, a null list and an empty list are all handled as a failure with code -1,
        // so a preset ad id can still be delivered instead.
        if (configBean == null || configBean.getAdConfig() == null || configBean.getAdConfig().isEmpty()) {
            DebugLog.error(this.tag, this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]));
            dispatchToCallback(-1, StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        DebugLog.debugSplit(this.tag, this.logPrefix + StringDecoder.decode(new byte[0], new byte[0]));
        // Only the first config entry is used; any later entries are ignored.
        final String adId = configBean.getAdConfig().get(0).getAdId();
        if (this.callback != null) {
            ThreadUtil.postToMainThread(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    AdPositionHandler.getCallback(AdPositionHandler.this).onAdIdReceived(adId);
                }
            });
        }
    }

    private void dispatchToCallback(final int errorCode, final String errorMsg) {
        BaseAdCallback baseAdCallback = this.callback;
        if (baseAdCallback == null) {
            return;
        }
        // A preset ad id takes precedence over reporting the error
        ThreadUtil.postToMainThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The ad id is read when the runnable runs on the main thread, not when it is
                // posted, so a setAdId call made before then still counts.
                if (TextUtils.isEmpty(AdPositionHandler.getAdId(AdPositionHandler.this))) {
                    AdPositionHandler.getCallback(AdPositionHandler.this).onError(errorCode, errorMsg);
                } else {
                    AdPositionHandler.getCallback(AdPositionHandler.this).onAdIdReceived(AdPositionHandler.getAdId(AdPositionHandler.this));
                }
            }
        });
    }

    /**
     * Static accessors that the anonymous runnables use to reach this handler's state.
     */
    public static String getAdId(AdPositionHandler handler) {
        return handler.adId;
    }

    public static BaseAdCallback getCallback(AdPositionHandler handler) {
        return handler.callback;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }
}
