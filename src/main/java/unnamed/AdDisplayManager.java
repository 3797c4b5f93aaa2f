/*
 * Wraps one ad loader obtained from the component manager's ad provider and routes its events
 * through an inner proxy listener before they reach the caller's listener. Callers load with a
 * timeout, then show with an optional tip text or dialog config. These are held in fields until
 * the proxy sees onAdReadyToShow, which displays and then clears them. A shared handler carries
 * the load timeout, and the timeoutFired flag lets the proxy drop the one late display or failure
 * event that follows a timeout. Lifecycle calls pass straight to the loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class AdDisplayManager {

    private final AdComponent adLoader;

    private String tipText;
    private Dialog2.Config dialogConfig;
    /**
     * Created with the looper of the constructing thread, so the manager must be built on a thread
     * that has one. It only ever carries the load timeout, and every show or load call clears it
     * first.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set once a timeout has been reported. The next onAdDisplayed or onAdFailed from the loader
     * is then dropped and the flag reset, so the caller sees one outcome per load.
     */
    private boolean timeoutFired = false;

    private AdListenerProxy listener;

    /**
     * No listener proxy is attached here, so listener stays null and the debug and timeout paths
     * report nothing until setListener is called.
     */
    public AdDisplayManager(AdRequest param) {
        dialogConfig = null;
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(param);
    }

    public AdDisplayManager(Context context, String positionId, AdEventListener2 adListener) {
        AdRequest param = new AdRequest();
        param.setContext(context);
        param.setPositionId(positionId);

        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(param);

        // The proxy wraps the caller's listener so that tip, dialog, counting and timeout handling
        // run before each forwarded event.
        listener = new AdListenerProxy(adLoader, adListener);
        adLoader.setListener(listener);
    }

    public AdDisplayManager(Context context, String positionId, ViewGroup bannerContainer, AdEventListener2 adListener) {
        AdRequest param = new AdRequest();
        param.setContext(context);
        param.setPositionId(positionId);
        param.setBannerContainer(bannerContainer);

        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(param);

        listener = new AdListenerProxy(adLoader, adListener);
        adLoader.setListener(listener);
    }

    public AdDisplayManager(AdRequest param, AdEventListener2 adListener) {
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createAdLoader(param);

        listener = new AdListenerProxy(adLoader, adListener);
        adLoader.setListener(listener);
    }

    /**
     * 预加载广告
     */
    public static void preLoadAd(AdRequest param, int delay) {
        // Delay is in milliseconds; zero or negative preloads at once on the calling thread. Each
        // call builds a fresh loader that is not kept, so it cannot be shown or destroyed through
        // this class.
        if (delay > 0) {
            MainThreadPoster.postDelayed(() -> {
                ComponentManager.Companion.getInstance()
                        .getAdProvider().createAdLoader(param).preLoad();
            }, delay);
        } else {
            ComponentManager.Companion.getInstance()
                    .getAdProvider().createAdLoader(param).preLoad();
        }
    }

    /*************************
     * Cycle Management ↓
     ************************/

    public void onResume() {
        adLoader.resume();
    }

    public void onPause() {
        adLoader.pause();
    }

    public void onDestroy() {
        adLoader.destroy();
    }

    /*************************
     * Cycle Management ↑
     ************************/


    /*************************
     * Request Methods ↓
     ************************/

    public AdRequest getRequestParam() {
        return adLoader.getRequest();
    }

    public AdEventListener2 getListener() {
        return listener;
    }

    private UserProfileData.FastAdConfig fastAdConfig;

    public void setFastAdConfig(UserProfileData.FastAdConfig config) {
        fastAdConfig = config;
    }

    public void setListener(AdEventListener2 adListener) {
        // Unlike the constructors, the new proxy is set on the request rather than on the loader
        // itself.
        listener = new AdListenerProxy(adLoader, adListener);
        adLoader.getRequest().setListener(listener);
    }

    public boolean isLoaded() {
        return adLoader.isLoaded();
    }

    public void release() {
        adLoader.release();
    }

    /*************************
     * Request Methods ↑
     ************************/


    /*************************
     * Data Methods ↓
     ************************/

    public AdData2 getAdData() {
        return adLoader.getData();
    }

    /*************************
     * Data Methods ↑
     ************************/


    /*************************
     * Business Methods ↓
     ************************/

    public void show() {
        show(adLoader.getRequest().getActivity());
    }

    public void show(Activity activity) {
        showWithTip(activity, null);
    }

    public void showWithTip(Activity activity, String tipText) {
        // Clearing the handler also drops any pending load timeout, so showing after
        // loadWithTimeout will not later report a timeout failure.
        mainHandler.removeCallbacksAndMessages(null);

        // When debug flags are on and the stored string equals the decoded value, the real display
        // is skipped and ready-to-show plus exposure are sent to the listener one millisecond
        // later.
        if (DebugFlags.isEnabled() && MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadPoster.postDelayed(() -> closeAdLoading(), 1);
            return;
        }

        // Kept until the proxy's onAdReadyToShow, which shows it once and clears it.
        this.tipText = tipText;

        adLoader.display(activity);
    }

    /**
     * 展示带弹框的广告
     */
    public void showDialogTip(Activity activity, String title) {
        mainHandler.removeCallbacksAndMessages(null);
        if (DebugFlags.isEnabled() && MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadPoster.postDelayed(() -> finishAdLoading(), 1);
            return;
        }

        //dialog
        dialogConfig = new Dialog2.Config();
        dialogConfig.title = title;
        // Read by Dialog2 when the proxy shows the dialog after the ad reports ready to show.
        dialogConfig.duration = -1L;

        adLoader.display(activity);
    }

    /**
     * 展示带tip、dialog的广告
     */
    public void showWithDialog(Activity activity, String tipText, Dialog2.Config dialogConfig) {
        mainHandler.removeCallbacksAndMessages(null);
        if (DebugFlags.isEnabled() && MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            MainThreadPoster.postDelayed(() -> stopAdLoading(), 1);
            return;
        }
        //tip
        this.tipText = tipText;
        this.dialogConfig = dialogConfig;

        adLoader.display(activity);
    }

    /**
     * 加载广告
     */
    public void loadWithTimeout(long timeout) {
        mainHandler.removeCallbacksAndMessages(null);
        if (DebugFlags.isEnabled() && MediaStoreKeyValueStore.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Debug short-circuit: instead of loading, a displayed event is sent to the listener
            // after 2000 ms.
            MainThreadPoster.postDelayed(() -> pauseAdLoading(), 2000);
            return;
        }
        // With the drama debug switch also on, loading is replaced by a failure sent after 2000
        // ms.
        if (DebugFlags.isEnabled() && DramaDebug.isDebugSwitchOn()) {//起调试之用
            MainThreadPoster.postDelayed(() -> failWithEmptyMessage(), 2000);
            return;
        }

        adLoader.startLoading();
        // Reset before posting so a flag left from an earlier timeout cannot drop this load's
        // result. For a timeout of 3000, if the loader reports nothing by 3000 ms, onTimeout
        // fires, and a display arriving at 3500 ms is then dropped.
        timeoutFired = false;
        mainHandler.postDelayed(() -> onTimeout(), timeout);
    }

    public void load() {
        loadWithDefaultTimeout();
    }

    public void loadWithDefaultTimeout() {
        // Five seconds, expressed in milliseconds.
        loadWithTimeout(5 * 1000);
    }

    /*************************
     * Business Methods ↑
     ************************/


    private void finishAdLoading() {
        if (listener != null) {
            listener.onAdReadyToShow();
            listener.onAdExposed();
        }
    }

    private void closeAdLoading() {
        if (listener != null) {
            listener.onAdReadyToShow();
            listener.onAdExposed();
        }
    }

    private void stopAdLoading() {
        if (listener != null) {
            listener.onAdReadyToShow();
            listener.onAdExposed();
        }
    }

    private void pauseAdLoading() {
        if (listener != null) {
            listener.onAdDisplayed();
        }
    }

    /**
     * The failure passes through the proxy's onAdFailed before the flag is set, so this timeout
     * failure itself reaches the delegate. Only the loader's later result is dropped.
     */
    private void onTimeout() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timeoutFired = true;
    }

    private void failWithEmptyMessage() {
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void showCachedAd() {
        // Only preloads this loader, and only when the app preferences report active and not
        // blocked. Nothing is displayed here.
        if (AppPrefs.getInstance().isActiveAndNotBlocked()) {
            adLoader.preLoad();
        }
    }

    /**
     * Declared as an inner class so it can read and clear the outer tipText, dialogConfig,
     * timeoutFired and mainHandler. Each override calls super first, then forwards to the
     * delegate.
     */
    public class AdListenerProxy extends AdEventListener2 {

        private final AdComponent loader;
        private final AdEventListener2 delegate;

        public AdListenerProxy(AdComponent loader, AdEventListener2 delegate) {
            this.loader = loader;
            this.delegate = delegate;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            delegate.onAdLoaded();
        }

        @Override
        public void onAdError(CodeMessage codeMessage) {
            super.onAdError(codeMessage);
            delegate.onAdError(codeMessage);
        }

        @Override
        public void onAdReadyToShow() {
            super.onAdReadyToShow();
            // Counts each ready-to-show event under the position id when the request carries one.
            if (loader.getRequest() != null && loader.getRequest().getPositionId() != null) {
                UsageTracker2.INSTANCE.incrementCounter(loader.getRequest().getPositionId());
            }

            //tip
            if (!TextUtils.isEmpty(tipText)) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    AdTipView tipView = new AdTipView(activity);
                    tipView.setTip(getRequestParam().getPositionId(), tipText, null);
                    tipView.show(getRequestParam().getPositionId());
                }
                // Cleared even when there is no top activity, so a tip is attempted at most once
                // per show call.
                tipText = null;
            }

            if (dialogConfig != null) {
                Activity activity = ActivityUtils.getTopActivity();
                if (activity != null) {
                    new Dialog2(activity).show(dialogConfig);
                }
                // Follows the same one-shot rule as the tip, and the dialog is shown before the
                // delegate hears of the event.
                dialogConfig = null;
            }

            delegate.onAdReadyToShow();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            delegate.onAdImpression();
        }

        @Override
        public void onAdExposed() {
            super.onAdExposed();
            delegate.onAdExposed();
        }

        @Override
        public void onAdCompleted() {
            super.onAdCompleted();
            delegate.onAdCompleted();
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            delegate.onAdDismissed();
        }

        @Override
        public void onAdPaused() {
            super.onAdPaused();
            delegate.onAdPaused();
        }

        @Override
        public void onAdResumed() {
            super.onAdResumed();
            delegate.onAdResumed();
        }

        @Override
        public void onAdDisplayed() {
            super.onAdDisplayed();
            //取消超时
            mainHandler.removeCallbacksAndMessages(null);
            // If a timeout has already reported failure, this late display is dropped and the flag
            // reset for the next load.
            if (timeoutFired) {
                timeoutFired = false;
                return;
            }
            delegate.onAdDisplayed();
        }

        @Override
        public void onAdFailed(String message) {
            super.onAdFailed(message);

            // A loader failure that arrives before the timeout cancels it, so the caller gets one
            // failure instead of two.
            mainHandler.removeCallbacksAndMessages(null);

            if (timeoutFired) {
                timeoutFired = false;
                return;
            }
            delegate.onAdFailed(message);
        }
    }
}
