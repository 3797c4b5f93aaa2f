/*
 * Drives one ad position by delegating to an AdController2 that the constructor builds once from
 * the params: the activity, a TextHolder2 wrapping the position string, and a ViewState that
 * receives the banner container only when one was set. The params are read only there, so changing
 * them later does not reach the controller. A listener set through either setter goes both to the
 * controller and to the listener field, which loadWithTimeout reads when its timer fires.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** One ad position as a caller drives it: load it, hear of it, show it. */
public class AdWorker {
    private static final long DEFAULT_TIMEOUT_MILLIS = 5000L;
    private final AdWorkerParams params;
    private final AdController2 controller;
    private AdEventListener2 listener;

    public AdWorker(AdWorkerParams params) {
        this.params = params;
        ViewState viewState = new ViewState();
        if (params.getBannerContainer() != null) {
            viewState.setContainer(params.getBannerContainer());
        }
        controller = new AdController2(params.getActivity(), new TextHolder2(params.getAdPosition()), viewState);
    }

    public AdWorkerParams getParams() {
        return params;
    }

    public void setAdListener(AdEventListener2 listener) {
        this.listener = listener;
        controller.setListener(listener);
    }

    public void setListener(AdEventListener2 listener) {
        setAdListener(listener);
    }

    public void load() {
        controller.start();
    }

    public void preload() {
        controller.stop();
    }

    public void loadWithTimeout(long timeoutMillis) {
        load();
        // The check runs once, timeoutMillis after load starts, and reads listener at that moment
        // rather than at call time. It reports failure only while the controller still has no
        // AdLoader, with the delay itself as the message: 5000 becomes "5000".
        MainThreadPoster.postDelayed(() -> {
            if (controller.getAdLoader() == null && listener != null) {
                listener.onAdFailed(String.valueOf(timeoutMillis));
            }
        }, timeoutMillis);
    }

    public void loadWithDefaultTimeout() {
        loadWithTimeout(DEFAULT_TIMEOUT_MILLIS);
    }

    /**
     * scene is ignored; both overloads show the same way.
     */
    public void show(Activity activity, String scene) {
        show(activity);
    }

    public void show(Activity activity) {
        controller.showOnActivity(activity);
    }

    /** Preloads the position, so that its ad waits in the cache. */
    public void showCachedAd() {
        preload();
    }

    public AdData2 getAdData() {
        // A new AdData2 is built on each call; while the controller has no loader, it is returned
        // with its id and ecpm unset.
        AdData2 data = new AdData2();
        AdLoader loader = controller.getAdLoader();
        if (loader != null) {
            data.setAdId(loader.getAdId());
            data.setEcpm(loader.getEcpm());
        }
        return data;
    }

    public AdLoader getLoadedInfo() {
        return controller.getAdLoader();
    }
}
