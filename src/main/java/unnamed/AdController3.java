/*
 * Wraps an ad component created by the ComponentManager's ad provider and passes its callbacks to
 * a caller's listener through the inner ListenerProxy. Loading with a timeout arms a task on the
 * shared handler: if no close or fail callback arrives in time, the task reports a failure and
 * sets suppressNext so the component's next close or fail is dropped once. Every close or fail
 * seen by the proxy cancels the pending task. When DebugFlags is enabled and a stored value
 * matches, loading and showing post synthetic proxy callbacks instead of touching the component.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AdController3 {

    private final AdComponent adComponent;
    private ListenerProxy proxy;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the controller
     * must be built on a thread that has one, normally the main thread.
     */
    private Handler handler = new Handler();
    // Set once the load timeout has fired, so the next close/fail callback is swallowed.
    private boolean suppressNext = false;

    /**
     * No proxy is created here, so the timeout and debug paths, which check for a null proxy,
     * deliver nothing for this instance.
     */
    public AdController3(AdRequest request) {
        adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(request);
    }

    public AdController3(Context context, String placement, AdEventListener2 listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPlacement(placement);
        adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(request);
        proxy = new ListenerProxy(adComponent, listener);
        adComponent.setListener(proxy);
    }

    public AdController3(Context context, String placement, ViewGroup viewGroup, AdEventListener2 listener) {
        AdRequest request = new AdRequest();
        request.setContext(context);
        request.setPlacement(placement);
        request.setViewGroup(viewGroup);
        adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(request);
        proxy = new ListenerProxy(adComponent, listener);
        adComponent.setListener(proxy);
    }

    public AdController3(AdRequest request, AdEventListener2 listener) {
        adComponent = ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(request);
        proxy = new ListenerProxy(adComponent, listener);
        adComponent.setListener(proxy);
    }

    /**
     * The component is created, loaded and then dropped, so it can't be paused, queried or shown
     * through this class; a delay of zero or less loads at once on the calling thread.
     */
    public static void loadAdDelayed(AdRequest request, int delayMs) {
        if (delayMs > 0) {
            MainThreadPoster.postDelayed(() -> ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(request)
                    .loadNow(), delayMs);
        } else {
            ComponentManager.Companion.getInstance().getAdProvider().createAdComponent(request)
                    .loadNow();
        }
    }

    public void show(Activity activity) { showForPlacement(activity, null); }

    public void loadWithTimeout(long timeoutMs) {
        // Clears a timeout left by an earlier load, so only the latest load's timer can fire.
        handler.removeCallbacksAndMessages(null);

        if (DebugFlags.isEnabled()
                &&
                MediaStoreKeyValueStore.getInstance()
                        .getString(
                                StringDecoder.decode(new byte[]{},new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            // The component is never loaded on this path; the listener instead receives a close
            // two seconds later.
            MainThreadPoster.postDelayed(() -> showAd(), 2000L);
        }
        else {
            adComponent.load();
            // Cleared so a suppression left by an earlier timed-out load does not swallow this
            // load's close or fail.
            suppressNext = false;
            // With the 5000 ms default, a failure from the component at 1200 ms cancels this task
            // and reaches the listener once; if nothing arrives by 5000 ms, finishLoading reports
            // the failure and the component's later close or fail is dropped.
            handler.postDelayed(() -> finishLoading(), timeoutMs);
        }
    }

    public void loadWithDefaultTimeout() { loadWithTimeout(5000L); }

    private void showAd() {
        // Goes through the proxy, so the close clears the handler and is swallowed if suppressNext
        // is set.
        if (proxy != null) proxy.onAdClosed();
    }

    private void finishLoading() {
        if (proxy != null) {
            // The failure is delivered before the flag is set; in the reverse order the proxy
            // would swallow this timeout failure itself.
            proxy.onAdFailed(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        suppressNext = true;
    }

    public void showIfConnected() {
        // Only loads, and only when AppPrefs reports active and not blocked; no timeout is armed
        // and suppressNext is left as it is.
        if (AppPrefs.getInstance().isActiveAndNotBlocked()) adComponent.loadNow();
    }

    public void pause() { adComponent.pause(); }

    public void resume() { adComponent.resume(); }

    public void stop() { adComponent.stop(); }

    public boolean isReady() { return adComponent.isReady(); }

    public AdData2 getResult() { return adComponent.getData(); }

    public AdRequest getRequest() { return adComponent.getRequest(); }

    public void reset() { adComponent.reset(); }

    public void showForPlacement(Activity activity, String placement) {

        // Cancels a pending load timeout so it cannot report a failure while the ad is being
        // shown.
        handler.removeCallbacksAndMessages(null);

        if (DebugFlags.isEnabled()
                &&
                MediaStoreKeyValueStore.getInstance()
                        .getString(
                                StringDecoder.decode(new byte[]{},new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
        ) {
            // The component is not shown on this path; one millisecond later the listener receives
            // a start and then a click.
            MainThreadPoster.postDelayed(() -> destroyAd(), 1L);
        }
        else {
            adComponent.show(activity);
        }
    }

    private void destroyAd() {
        if (proxy != null) {
            proxy.onAdStarted();
            proxy.onAdClicked();
        }
    }

    public void setListener(AdEventListener2 listener) {
        // The new proxy replaces the one used by the timeout and debug paths, and is registered on
        // the component's request rather than through adComponent.setListener.
        proxy = new ListenerProxy(adComponent, listener);
        adComponent.getRequest().setListener(proxy);
    }

    /**
     * Being a non-static inner class, each proxy reads and writes the outer controller's handler
     * and suppressNext. Every callback runs the superclass version first and then forwards; only
     * close and fail are filtered.
     */
    public class ListenerProxy extends AdEventListener2 {
        private final AdComponent adComponent;
        private final AdEventListener2 listener;
        public ListenerProxy(AdComponent adComponent, AdEventListener2 listener) {
            this.adComponent = adComponent;
            this.listener = listener;
        }
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            listener.onAdLoaded();
        }
        @Override
        public void onAdShown() {
            super.onAdShown();
            listener.onAdShown();
        }
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            handler.removeCallbacksAndMessages(null);
            // The flag is one-shot: a single close or fail consumes it, and later ones are
            // forwarded normally.
            if (suppressNext) {
                suppressNext = false;
            } else {
                listener.onAdClosed();
            }
        }
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            listener.onAdClicked();
        }
        @Override
        public void onAdRewarded() {
            super.onAdRewarded();
            listener.onAdRewarded();
        }
        @Override
        public void onAdFailed(String msg) {
            super.onAdFailed(msg);
            handler.removeCallbacksAndMessages(null);
            if (suppressNext) {
                suppressNext = false;
            } else {
                listener.onAdFailed(msg);
            }
        }
        @Override
        public void onAdImpression() {
            super.onAdImpression();
            listener.onAdImpression();
        }
        @Override
        public void onAdDismissed() {
            super.onAdDismissed();
            listener.onAdDismissed();
        }
        @Override
        public void onAdReady() {
            super.onAdReady();
            listener.onAdReady();
        }
        @Override
        public void onAdStarted() {
            super.onAdStarted();
            listener.onAdStarted();
        }
        @Override
        public void onAdCompleted() {
            super.onAdCompleted();
            listener.onAdCompleted();
        }
        @Override
        public void onAdError(CodeMessage error) {
            super.onAdError(error);
            listener.onAdError(error);
        }
    }

}
