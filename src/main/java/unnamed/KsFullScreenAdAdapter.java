/*
 * Adapts a full-screen video ad from the KsAdSDK load manager to the BaseAdLoader lifecycle.
 * onLoadFinished defers loadAd through runWhenSdkReady, and loadAd requests one ad. The load
 * callback keeps only the first ad of the result in fullScreenAd, or marks the load failed and
 * reports why. showAd later plays that stored ad in portrait and forwards the SDK playback events
 * to the shared adListener. The static helpers let the anonymous callbacks read adListener, logTag
 * and fullScreenAd and call the base failure methods on the enclosing adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏广告适配器。
 *
 * <p>处理逻辑：直接通过 {@link KsLoadManager#loadFullScreenVideoAd} 加载全屏视频广告，
 * 展示时通过 {@link KsFullScreenVideoAd#showFullScreenVideoAd} 显示。
 */
public class KsFullScreenAdAdapter extends BaseAdLoader {

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Null until onFullScreenVideoAdLoad stores the first ad of a non-empty result; showAd and
     * getAdInfo both read it, so a load must succeed before either can do anything useful.
     */
    private KsFullScreenVideoAd fullScreenAd;

    /**
     * Passes every argument unchanged to BaseAdLoader, which keeps adListener and logTag for the
     * callbacks below.
     */
    public KsFullScreenAdAdapter(Context context, AdBaseController adConfig, PositionConfigBean.PositionConfigItem adPos, AdListener adListener, ViewState viewState, String sceneKey) {
        super(context, adConfig, adPos, adListener, viewState, sceneKey);
    }

    /**
     * The only return statement yields true, so this adapter always reports itself as cacheable,
     * whatever state fullScreenAd is in.
     */
    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads an AdInfo straight out of the stored SDK ad object by reflection, using a field name
     * that StringDecoder supplies. getDeclaredField searches only the runtime class of
     * fullScreenAd and not its superclasses, so a missing field raises NoSuchFieldException, which
     * propagates through the throws clause. With fullScreenAd still null, the getClass call throws
     * NullPointerException instead.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射获取 AdInfo 字段以获取广告详情
        Field adInfoField = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible switches off Java access checks for this Field object, so the read also
        // works when the field is not public.
        adInfoField.setAccessible(true);
        // The cast fails with ClassCastException if the field holds something other than an
        // AdInfo. A field that holds null makes the method return null.
        AdInfo adInfo = (AdInfo) adInfoField.get(fullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Does not request the ad directly. It hands loadAd to runWhenSdkReady from the base class, so
     * the request is made only when that method runs it.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(this::loadAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only return statement yields true, so a bid is always treated as available for this
     * adapter.
     */
    @Override
    public boolean checkBidAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Shows the ad only when it is loaded, enabled and given an activity. In every other case the
     * method returns without showing anything and without calling any listener, so callers get no
     * signal that nothing happened.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        boolean isAdEnable = false;
        KsFullScreenVideoAd ksFullScreenVideoAd = this.fullScreenAd;
        if (ksFullScreenVideoAd != null) {
            isAdEnable = ksFullScreenVideoAd.isAdEnable();
        }
        // isAdEnable starts false and is set only when fullScreenAd is non-null. A missing ad
        // therefore fails this check without ever calling isAdEnable on null.
        if (isAdEnable && activity != null) {
            // showLandscape(false) builds a portrait play config, which is passed to
            // showFullScreenVideoAd below.
            KsVideoPlayConfig.Builder showLandscape = new KsVideoPlayConfig.Builder().showLandscape(false);
            KsVideoPlayConfig build = showLandscape.build();
            // A new listener is installed on each call, before showFullScreenVideoAd, so the
            // events raised once playback begins reach it. Each event logs under logTag and
            // forwards to adListener.
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    String str = getAdTag(KsFullScreenAdAdapter.this);
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.i(str, str2);
                    // The null check and the call go through differently named helpers, but both
                    // return the same adListener field, so the check does guard the call. Keep the
                    // two in step if either helper changes.
                    if (getAdClickListener(KsFullScreenAdAdapter.this) != null) {
                        getAdLifecycleListener(KsFullScreenAdAdapter.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A skip is passed on as onSkippedVideo only when adListener is non-null, in the
                // same check-then-call pattern as the click handler.
                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    String str = getAdRequestId(KsFullScreenAdAdapter.this);
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.i(str, str2);
                    if (getEventListener(KsFullScreenAdAdapter.this) != null) {
                        getVideoSkipListener(KsFullScreenAdAdapter.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    String str = getAdPlacementId(KsFullScreenAdAdapter.this);
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.i(str, str2);
                    // On dismissal the listener receives onAdShown and then onAdClosed, in that
                    // order, both from this one callback. Reordering these changes what listeners
                    // see when the page closes.
                    if (getAdNotifier(KsFullScreenAdAdapter.this) != null) {
                        getAdObserver(KsFullScreenAdAdapter.this).onAdShown();
                        getAdStateListener(KsFullScreenAdAdapter.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The start of playback is reported to adListener as onAdRequested, and not as a
                // shown event.
                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    String str = getAdUnitId(KsFullScreenAdAdapter.this);
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.i(str, str2);
                    if (getAdEventHandler(KsFullScreenAdAdapter.this) != null) {
                        getAdListener(KsFullScreenAdAdapter.this).onAdRequested();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The end of playback is reported to adListener as onAdExpired, guarded by a null
                // check on the same field.
                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    String str = getAdPageId(KsFullScreenAdAdapter.this);
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.i(str, str2);
                    if (getAdCloseListener(KsFullScreenAdAdapter.this) != null) {
                        getAdCallback(KsFullScreenAdAdapter.this).onAdExpired();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Play errors are only logged, with the error and param values joined into the
                // message. No listener is notified, so adListener gets no close or failure event
                // from this path.
                @Override
                public void onVideoPlayError(int error, int param) {
                    long startTime = System.currentTimeMillis();
                    String str = getAdSceneKey(KsFullScreenAdAdapter.this);
                    String str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                    DebugLog.i(str, str2 + error + StringDecoder.decode(new byte[]{}, new byte[]{}) + param);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1714356973590L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Plays the stored ad in the given activity with the portrait config. The listener
            // registered above is already in place by this point.
            this.fullScreenAd.showFullScreenVideoAd(activity, build);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request from buildSceneBuilder in the base class and hands it to the SDK load
     * manager. This method returns right after the request is made, and the outcome arrives only
     * through the listener below.
     */
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int error, String errorMsg) {
                long startTime = System.currentTimeMillis();
                DebugLog.error(getPositionId(KsFullScreenAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // First marks the load failed, then reports the failure text, which is the code
                // and the message joined by a decoded separator. The empty-result branch in
                // onFullScreenVideoAdLoad uses the same two steps in the same order.
                handleAdLoadFailed(KsFullScreenAdAdapter.this);
                reportError(KsFullScreenAdAdapter.this, error + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973589L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Takes no action with the list it receives. Ads are stored only by
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> ksFullScreenVideoAds) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973589L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> ksFullScreenVideoAds) {
                long startTime = System.currentTimeMillis();
                DebugLog.error(getAdSlotId(KsFullScreenAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only index 0 is used. A null list, an empty list or a null first element all go
                // to the failure branch. For example, a list of three ads stores the first one and
                // ignores the other two.
                if (ksFullScreenVideoAds != null && ksFullScreenVideoAds.size() > 0 && ksFullScreenVideoAds.get(0) != null) {
                    // The ad must be stored before the next line, because applyExtraData reads its
                    // media extra info back through getFullScreenAd.
                    setFullScreenAd(KsFullScreenAdAdapter.this, ksFullScreenVideoAds.get(0));
                    applyExtraData(getFullScreenAd(KsFullScreenAdAdapter.this).getMediaExtraInfo());
                    // onAdLoaded is sent only after the ad is stored and its extra data applied,
                    // so a listener that reacts by calling showAd finds fullScreenAd already set.
                    if (getAdTrackListener(KsFullScreenAdAdapter.this) != null) {
                        getAdLoadListener(KsFullScreenAdAdapter.this).onAdLoaded();
                    }
                } else {
                    // The empty result is treated as a failure. A fullScreenAd stored by an
                    // earlier successful load is not cleared here.
                    handleEmptyAdResult(KsFullScreenAdAdapter.this);
                    reportLoadError(KsFullScreenAdAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973590L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the text to reportLoadFailure on the given adapter. It is used by onError and does
     * the same as reportLoadError.
     */
    public static void reportError(KsFullScreenAdAdapter adAdapter, String error) {
        long startTime = System.currentTimeMillis();
        adAdapter.reportLoadFailure(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the adapter's adListener. Like every AdListener helper in this class, it reads that
     * one field, and the differing names do not select different listeners.
     */
    public static AdListener getAdListener(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onVideoPlayEnd calls onAdExpired on it.
     */
    public static AdListener getAdCallback(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the adapter's logTag, which onError uses as the log tag. Every String helper here
     * returns that same field.
     */
    public static String getPositionId(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = adAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onPageDismiss calls onAdShown on it.
     */
    public static AdListener getAdObserver(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the ad in fullScreenAd, replacing any earlier one, and returns the same reference it
     * was given.
     */
    public static KsFullScreenVideoAd setFullScreenAd(KsFullScreenAdAdapter adAdapter, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        adAdapter.fullScreenAd = ksFullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Returns logTag, used when logging a skipped video.
     */
    public static String getAdRequestId(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = adAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onSkippedVideo uses it only for the null check.
     */
    public static AdListener getEventListener(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onVideoPlayStart uses it only for the null check.
     */
    public static AdListener getAdEventHandler(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls markLoadFailed on the adapter for the SDK error path. handleEmptyAdResult does the
     * same for an empty result.
     */
    public static void handleAdLoadFailed(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        adAdapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onPageDismiss uses it only for the null check.
     */
    public static AdListener getAdNotifier(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onSkippedVideo calls onSkippedVideo on it.
     */
    public static AdListener getVideoSkipListener(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onPageDismiss calls onAdClosed on it after onAdShown.
     */
    public static AdListener getAdStateListener(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClicked uses it only for the null check.
     */
    public static AdListener getAdClickListener(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener; onAdClicked calls onAdClicked on it.
     */
    public static AdListener getAdLifecycleListener(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, used when logging a play error.
     */
    public static String getAdSceneKey(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = adAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; the load callback calls onAdLoaded on it.
     */
    public static AdListener getAdLoadListener(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, used when logging the start of playback.
     */
    public static String getAdUnitId(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = adAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; the load callback uses it only for the null check before onAdLoaded.
     */
    public static AdListener getAdTrackListener(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns fullScreenAd as it stands. This is null before a successful load.
     */
    public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = adAdapter.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Calls markLoadFailed when the load result holds no usable ad, in the same way
     * handleAdLoadFailed does for SDK errors.
     */
    public static void handleEmptyAdResult(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        adAdapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTag(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = adAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the text to reportLoadFailure. It is used by the empty-result branch and does the
     * same as reportError.
     */
    public static void reportLoadError(KsFullScreenAdAdapter adAdapter, String error) {
        long startTime = System.currentTimeMillis();
        adAdapter.reportLoadFailure(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, used when logging the end of playback.
     */
    public static String getAdPageId(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = adAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, used when logging a successful load callback.
     */
    public static String getAdSlotId(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = adAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, used when logging a page dismissal.
     */
    public static String getAdPlacementId(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        String tag = adAdapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener; onVideoPlayEnd uses it only for the null check.
     */
    public static AdListener getAdCloseListener(KsFullScreenAdAdapter adAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener listener = adAdapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973590L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
