/*
 * Wraps one ad request behind a set of plain entry points. Each load, show, pause, stop and
 * destroy call goes to one abstract hook that the subclass supplies. Several of these entry points
 * are aliases for the same hook. The AdRequest is fixed at construction and shared by every call.
 * show(), prepareShow() and update() take the Activity from it, and the listener setters store the
 * listener on it.
 */
package unnamed;

import android.app.Activity;

/** One ad of one position: the callers' handle, carried out by the subclass's hooks. */
public abstract class AdComponent {
    /**
     * Final and set only by the constructor, so all calls on this component use the same request
     * and listener.
     */
    private final AdRequest request;

    public AdComponent(AdRequest request) {
        this.request = request;
    }

    public abstract void showAdWithRequest(Activity activity, AdRequest request);

    public abstract void showAd(Activity activity);

    public abstract boolean isAdLoaded();

    public abstract void preloadAd();

    public abstract void reloadAd();

    public abstract void closeAd();

    public abstract void pauseAd();

    public abstract void stopAd();

    public abstract void resumeAd(Activity activity);

    public abstract void destroyAd();

    public abstract AdData2 getAdInfo();

    public abstract AdSourceConfig getSource();

    public AdRequest getRequest() {
        return request;
    }

    /**
     * Both listener setters write to the request, so the most recent call from either one replaces
     * the earlier listener.
     */
    public void setListener(AdEventListener2 listener) {
        request.setListener(listener);
    }

    public void setEventListener(AdEventListener2 listener) {
        request.setListener(listener);
    }

    /**
     * Does nothing by default, so a subclass overrides it only if it needs setup.
     */
    public void init() {
    }

    public void bind(Activity activity) {
        resumeAd(activity);
    }

    public void prepareShow() {
        // Gets the Activity from the stored request rather than from an argument, unlike bind().
        resumeAd(request.getActivity());
    }

    /**
     * A show timeout is handled as a stop, through the same stopAd hook used by stop(), hide() and
     * reset().
     */
    public void onShowTimeout() {
        stopAd();
    }

    public void load() {
        preloadAd();
    }

    public void preLoad() {
        preloadAd();
    }

    public void loadNow() {
        reloadAd();
    }

    public void startLoading() {
        reloadAd();
    }

    public void show() {
        showAd(request.getActivity());
    }

    public void show(Activity activity) {
        showAd(activity);
    }

    public void display(Activity activity) {
        showAd(activity);
    }

    public void requestShow(Activity activity) {
        showAd(activity);
    }

    public void update() {
        // Shows again using the stored request object and that request's own Activity.
        showAdWithRequest(request.getActivity(), request);
    }

    public boolean isLoaded() {
        return isAdLoaded();
    }

    public boolean isReady() {
        return isAdLoaded();
    }

    public AdData2 getData() {
        return getAdInfo();
    }

    public AdData2 getAdData() {
        return getAdInfo();
    }

    public void pause() {
        pauseAd();
    }

    public void resume() {
        closeAd();
    }

    public void stop() {
        stopAd();
    }

    public void hide() {
        stopAd();
    }

    public void reset() {
        stopAd();
    }

    public void destroy() {
        destroyAd();
    }

    public void release() {
        destroyAd();
    }
}
