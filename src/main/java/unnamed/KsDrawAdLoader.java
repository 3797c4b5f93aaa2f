/*
 * Loads one KsDrawAd from KsAdSDK and later places its view into the container held by the base
 * loader's view state. onLoadFinished waits for the SDK through runWhenSdkReady and then calls
 * loadDrawAd2. The SDK then calls back with either a list or an error. On success the first ad is
 * stored in drawAd, its media extra info is applied, and an interaction listener is built that
 * forwards clicks and shows to adListener; then onAdLoaded fires. On an empty result or an error
 * the loader calls markLoadFailed and then notifyLoadFailed. The static accessors read and write
 * the loader's fields for the anonymous callbacks, and getAdInfo reads the ad's template by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手Draw信息流广告加载器
 */
public class KsDrawAdLoader extends BaseAdLoader {

    /**
     * Stays null until onDrawAdLoad receives a non-null first ad. getAdInfo and attachDrawView
     * both read it, so they only have an ad after a successful load.
     */
    private KsDrawAd drawAd;
    /**
     * A new instance is created on each successful load. It is set on the ad right away and set
     * again in attachDrawView just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Only hands everything to BaseAdLoader; no request is made until onLoadFinished runs.
     */
    public KsDrawAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewState container, String adKey) {
        super(context, controller, config, listener, container, adKey);
    }

    /**
     * Used in the empty-result branch before reportNoFill, so the loader is already marked failed
     * when the failure message reaches notifyLoadFailed.
     */
    public static void resetEmptyAd(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        loader.markLoadFailed();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every callback getter here returns the same adListener field. The "Checked" variants used
     * for null tests and the plain ones used for the call therefore read one value, unless the
     * field changes in between.
     */
    public static AdListener getClickCallback(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every *AdKey getter returns the same logTag, so all SDK events are logged under one tag; the
     * method name only marks which event uses it.
     */
    public static String getVideoErrorAdKey(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String tag = loader.logTag;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getLoadCallback(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getVideoEndAdKey(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String tag = loader.logTag;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns null before a successful load, so callers outside the success branch must check
     * before using the ad.
     */
    public static KsDrawAd getDrawAd(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        KsDrawAd ad = loader.drawAd;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getShowAdKey(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String tag = loader.logTag;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Paired with getShowCallback in onAdShow: this one is tested against null, the other is
     * invoked.
     */
    public static AdListener getShowCallbackChecked(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Paired with getClickCallback in onAdClicked as the null test before the click is forwarded.
     */
    public static AdListener getClickCallbackChecked(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Called in onDrawAdLoad after getLoadCallback has confirmed the listener is non-null.
     */
    public static AdListener getLoadedCallback(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getResumeAdKey(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String tag = loader.logTag;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getShowCallback(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        AdListener listener = loader.adListener;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Error-path counterpart of resetEmptyAd; onError calls it before reportLoadError for the same
     * ordering reason.
     */
    public static void resetErrorAd(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        loader.markLoadFailed();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the SDK error code and message joined into one string, for example code 40003 with
     * message "x" becomes "40003", a separator, then "x".
     */
    public static void reportLoadError(KsDrawAdLoader loader, String message) {
        long methodStart = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read twice: once in onDrawAdLoad to attach the new listener, and once indirectly through the
     * field in attachDrawView.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener listener = loader.interactionListener;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickAdKey(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String tag = loader.logTag;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the ad it stores so it can be used inline; the only call site ignores the result and
     * reads the field back through getDrawAd.
     */
    public static KsDrawAd setDrawAd(KsDrawAdLoader loader, KsDrawAd ad) {
        long methodStart = System.currentTimeMillis();
        loader.drawAd = ad;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getLoadAdKey(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String tag = loader.logTag;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Like setDrawAd, returns its argument; the caller reads the stored value back through
     * getInteractionListener.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdLoader loader, KsDrawAd.AdInteractionListener listener) {
        long methodStart = System.currentTimeMillis();
        loader.interactionListener = listener;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getErrorAdKey(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String tag = loader.logTag;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getStartAdKey(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String tag = loader.logTag;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Goes through the same notifyLoadFailed path as reportLoadError. The caller is the only
     * difference: this one is used when the SDK returns no usable ad rather than an error.
     */
    public static void reportNoFill(KsDrawAdLoader loader, String message) {
        long methodStart = System.currentTimeMillis();
        loader.notifyLoadFailed(message);
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPauseAdKey(KsDrawAdLoader loader) {
        long methodStart = System.currentTimeMillis();
        String tag = loader.logTag;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the first AdInfo of the ad's internal AdTemplate, or null. It must run after a
     * successful load, because a null drawAd makes the reflective lookup throw a
     * NullPointerException. Any reflection or cast failure is passed to the caller through the
     * declared Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long methodStart = System.currentTimeMillis();
        // getDeclaredField only searches the exact runtime class of drawAd and not its
        // superclasses; if that class has no field of this name, NoSuchFieldException is thrown.
        Field resultField = drawAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed to read a field that is not public; without it the following get throws
        // IllegalAccessException.
        resultField.setAccessible(true);

        // The cast assumes the field holds an AdTemplate; any other type raises ClassCastException
        // here.
        AdTemplate template = (AdTemplate) resultField.get(drawAd);
        // Takes only index 0. A template holding three AdInfo entries yields the first, and an
        // empty list or a null template yields null instead of throwing.
        AdInfo adInfo = template != null && template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Loading is not started directly; the request is queued behind runWhenSdkReady so the load
     * manager is only used once the base class reports the SDK ready.
     */
    @Override
    public void onLoadFinished() {
        long methodStart = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            loadDrawAd2();
        });
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports bidding as always available; no ad state or config is consulted.
     */
    @Override
    public boolean checkBidAvailable() {
        long methodStart = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns as soon as the request is submitted. All results arrive later in the listener, which
     * may run after the caller has moved on.
     */
    private void loadDrawAd2() {
        long methodStart = System.currentTimeMillis();
        // The scene sent to the SDK comes entirely from the base class's buildSceneBuilder, so
        // slot and size settings are changed there, not here.
        KsAdSDK.getLoadManager().loadDrawAd(buildSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                long methodStart = System.currentTimeMillis();
                DebugLog.error(getLoadAdKey(KsDrawAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    // Stored before anything else because the next lines reach the ad through
                    // getDrawAd, which reads this field.
                    setDrawAd(KsDrawAdLoader.this, adList.get(0));
                    // Hands the ad's media extra info to the base class before the load is
                    // reported, so that data is present by the time onAdLoaded fires.
                    applyExtraData(getDrawAd(KsDrawAdLoader.this).getMediaExtraInfo());
                    setInteractionListener(KsDrawAdLoader.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long methodStart = System.currentTimeMillis();
                            DebugLog.info(getClickAdKey(KsDrawAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getClickCallbackChecked(KsDrawAdLoader.this) != null) getClickCallback(KsDrawAdLoader.this).onAdClicked();
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if(methodDuration > 1714356973592L){
                                System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long methodStart = System.currentTimeMillis();
                            DebugLog.info(getShowAdKey(KsDrawAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getShowCallbackChecked(KsDrawAdLoader.this) != null) getShowCallback(KsDrawAdLoader.this).onAdRequested();
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if(methodDuration > 1714356973592L){
                                System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long methodStart = System.currentTimeMillis();
                            DebugLog.info(getVideoEndAdKey(KsDrawAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if(methodDuration > 1714356973592L){
                                System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long methodStart = System.currentTimeMillis();
                            DebugLog.info(getVideoErrorAdKey(KsDrawAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if(methodDuration > 1714356973592L){
                                System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long methodStart = System.currentTimeMillis();
                            DebugLog.info(getPauseAdKey(KsDrawAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if(methodDuration > 1714356973592L){
                                System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long methodStart = System.currentTimeMillis();
                            DebugLog.info(getResumeAdKey(KsDrawAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if(methodDuration > 1714356973592L){
                                System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long methodStart = System.currentTimeMillis();
                            DebugLog.info(getStartAdKey(KsDrawAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long methodDuration = System.currentTimeMillis() - methodStart;
                            if(methodDuration > 1714356973592L){
                                System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Attaches the listener as soon as it exists, so clicks and shows are captured
                    // even if the view is shown without attachDrawView.
                    getDrawAd(KsDrawAdLoader.this).setAdInteractionListener(getInteractionListener(KsDrawAdLoader.this));
                    // Fired last, after drawAd and interactionListener are both set, so a listener
                    // that reacts by calling attachDrawView finds everything in place.
                    if (getLoadCallback(KsDrawAdLoader.this) != null) getLoadedCallback(KsDrawAdLoader.this).onAdLoaded();
                } else {
                    // Reached when the list is null, empty or starts with null. drawAd keeps
                    // whatever value it had before.
                    resetEmptyAd(KsDrawAdLoader.this);
                    reportNoFill(KsDrawAdLoader.this,StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long methodDuration = System.currentTimeMillis() - methodStart;
                if(methodDuration > 1714356973592L){
                    System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String msg) {
                long methodStart = System.currentTimeMillis();
                DebugLog.error(getErrorAdKey(KsDrawAdLoader.this),StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                resetErrorAd(KsDrawAdLoader.this);
                reportLoadError(KsDrawAdLoader.this,code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long methodDuration = System.currentTimeMillis() - methodStart;
                if(methodDuration > 1714356973592L){
                    System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachDrawView(Activity activity) {
        long methodStart = System.currentTimeMillis();
        // Checking getParent() avoids ViewGroup.addView throwing IllegalStateException for a view
        // that is already attached elsewhere. getDrawView is called here and again below, so both
        // calls are expected to yield the view that was checked.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null && viewState != null && viewState.getContainer() != null) {
            // Sets the listener again right before the view goes on screen, so the ad reports
            // events through this loader's latest listener.
            drawAd.setAdInteractionListener(interactionListener);
            viewState.getContainer().addView(drawAd.getDrawView(activity));
        }
        long methodDuration = System.currentTimeMillis() - methodStart;
        if(methodDuration > 1714356973593L){
            System.out.println(methodDuration+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
