/*
 * Wraps one loaded native ad of type T for display and forwards its events to an AdListener.
 * Subclasses supply the ad's text, images, icon and native view; this base keeps the listener, a
 * main-looper Handler and a one-shot flag. Click, load, close and request reports go through
 * ThreadUtil.runOnMainThread to private notify methods, which call the listener only when it is
 * non-null. Attaching a view calls attachView at once, then after 200 ms hands the view to
 * prepareViewsOnce, which lets prepareViews run at most once per presenter.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseAdPresenter<T> {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null is allowed: every notify method checks it before calling, and setListener may replace
     * it at any time, including from the constructor.
     */
    public AdListener listener;
    public NativeAdHolder adView;
    public T data;
    /**
     * True once prepareViewsOnce has passed through to prepareViews; nothing in this class resets
     * it, so later attaches of the same presenter only log a warning.
     */
    private boolean requested;
    /**
     * Bound to the main looper. It carries the delayed step of onViewAttached, and
     * prepareViewsOnce calls removeCallbacksAndMessages(null) on it, which drops only tasks posted
     * through this Handler.
     */
    public Handler mainHandler;

    public List<String> labels;



    /**
     * Goes through setListener, so a subclass override of setListener already runs during
     * construction, before the subclass's own field initializers.
     */
    public BaseAdPresenter(T data, @Nullable AdListener listener) {
        this.data = data;
        setListener(listener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.requested = false;
    }

    @DrawableRes
    public abstract int getIconResId();

    public abstract boolean isVideoAd();

    /**
     * Returns null; getAdUnitId, getLabel and getSource likewise return null until a subclass
     * overrides them.
     */
    public String getAdType() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract String getDescription();

    public abstract String getTitle();

    public abstract String getHeadline();

    public abstract List<String> getImageUrls();

    public abstract String getAdvertiser();

    public abstract String getButtonText();



    public abstract void onAdDestroy();

    public abstract View getNativeView();

    /**
     * attachView runs at once on the calling thread; the prepare step follows 200 ms later on the
     * main thread through mainHandler.
     */
    public void onViewAttached(@NonNull final ViewGroup viewGroup, @NonNull final View view) {
        long currentTimeMillis = System.currentTimeMillis();
        attachView(viewGroup, view);
        // The delayed task calls showViewsDelayed, which wraps view in a one-element list for
        // prepareViewsOnce. Example: a direct prepareViewsOnce call 100 ms after attach runs
        // prepareViews with its own list and removes this pending task.
        mainHandler.postDelayed(() -> showViewsDelayed(view, viewGroup), 200);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdView(NativeAdHolder nativeAdHolder) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adView = nativeAdHolder;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdUnitId() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setListener(AdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.listener = adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener call is handed to ThreadUtil.runOnMainThread for the main thread;
     * reportAdLoaded, postAdClosed and scheduleAdRequest use the same route to their own notify
     * method.
     */
    public void reportAdClick() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> notifyAdClicked(), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClicked() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportAdLoaded(StatusMessage statusMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> notifyAdLoaded(statusMessage), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A TaskEventHandler listener gets onRangeUpdate with the status message and never
     * onAdCompleted. Any other listener gets onAdCompleted, and the message is not passed on.
     */
    private void notifyAdLoaded(StatusMessage statusMessage) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener != null) {
            if (this.listener instanceof TaskEventHandler) {
                ((TaskEventHandler) this.listener).onRangeUpdate(statusMessage);
            } else {
                this.listener.onAdCompleted();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the id resource R.id.tag_native_render, usable as the key argument of
     * View.setTag(int, Object).
     */
    public int getNativeRenderTag() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.id.tag_native_render;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Does nothing here. prepareViewsOnce calls it at most once per presenter, with the list built
     * by the caller or by the delayed step.
     */
    public void prepareViews(@NonNull final ViewGroup viewGroup, @NonNull final List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Nullable
    public AdListener getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = this.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public void postAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> notifyAdClosed(), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClosed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleAdRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(() -> notifyAdRequested(), false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdRequested() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdRequested();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract String getAppName2();

    public String getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Collects headline, app name, button text, image URL list and title, each under a key from
     * StringDecoder. A JSONException from any put skips the remaining puts and is swallowed, so a
     * partly filled object is returned.
     */
    public JSONObject toJson() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getHeadline());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAppName2());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
        } catch (JSONException e) {
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Does nothing here; onViewAttached calls it synchronously before scheduling the delayed
     * prepare step.
     */
    public void attachView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread from mainHandler's delayed post. It logs a warning after
     * prepareViewsOnce returns, whether or not prepareViews ran.
     */
    private void showViewsDelayed(View view, ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        arrayList.add(view);
        prepareViewsOnce(viewGroup, arrayList);
        DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing mainHandler first cancels a still-pending delayed step, so one attach cannot reach
     * here twice by that route. Only the first call gets through to prepareViews; every later call
     * logs a warning. Example: attach at 0 ms and a direct call at 100 ms runs prepareViews; a
     * second attach then only warns after its 200 ms.
     */
    public void prepareViewsOnce(@NonNull final ViewGroup viewGroup, @NonNull final List<View> list) {
        long currentTimeMillis = System.currentTimeMillis();
        this.mainHandler.removeCallbacksAndMessages(null);
        if (!this.requested) {
            this.requested = true;
            prepareViews(viewGroup, list);
        } else {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for any input unless a subclass overrides it.
     */
    public ViewGroup findAdContainer(ViewGroup viewGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973048L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }



}
