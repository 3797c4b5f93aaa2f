/*
 * Adapts a Ks SDK reward-video ad to the BaseAdLoader flow. onLoadFinished defers loading through
 * runWhenSdkReady, and the load callback stores the first returned ad and signals the listener.
 * showAd then attaches an interaction listener that forwards each playback event to the shared
 * AdListener and AdPositionStrategy. A per-instance cache key is put into AdActivityLifecycle just
 * before showing and removed on play start or play error, so showAd must run before those
 * callbacks. Load failures call loadNext and reportLoadFailure, while play errors go to
 * onShowFailed and notifyPlayError.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KsRewardVideoAdapter extends BaseAdLoader {

    /**
     * Set only by the load callback, so it stays null until a load succeeds; showAd and getAdInfo
     * both depend on an earlier successful load.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Joins a decoded prefix, the position type and this object's hashCode, so two adapters for
     * the same position type normally get different keys.
     */
    private String cacheKey;
    /**
     * A single-element list, put into AdActivityLifecycle under cacheKey right before the ad is
     * shown.
     */
    private ArrayList<String> extraKeys;

    public KsRewardVideoAdapter(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String str) {
        super(context, controller, positionConfigItem, adListener, viewState, str);
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        this.extraKeys = new ArrayList<>();
        this.extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isSupportPreload() {
        // Always true, so the base loader may load this ad ahead of showing it.
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The SDK keeps its AdInfo in a private field, read it by reflection
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is private, so reflection fails with IllegalAccessException without this call;
        // getDeclaredField searches only the runtime class itself, not its superclasses.
        declaredField.setAccessible(true);
        // Throws ClassCastException if the field holds anything other than an AdInfo; every
        // failure propagates, since the method declares Throwable.
        return (AdInfo) declaredField.get(this.rewardVideoAd);
    }

    @Override
    public void onLoadFinished() {
        // loadRewardAd does no readiness check of its own, so it is reached only through
        // runWhenSdkReady.
        runWhenSdkReady(() -> loadRewardAd());
    }

    private void loadRewardAd() {
        // The scene comes from the base class's buildSceneBuilder; the result arrives
        // asynchronously through the listener below rather than as a return value.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                DebugLog.error(getPositionIdForLoad(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On error, loadNext runs before the failure is reported; the report text is the
                // code and message joined by a decoded separator.
                callAdClose(KsRewardVideoAdapter.this);
                reportLoadError(KsRewardVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                DebugLog.error(getPositionId(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used; a null list, an empty list or a null first element
                // all count as no fill and fall through to loadNext and reportLoadFailure.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    setRewardVideoAd(KsRewardVideoAdapter.this, list.get(0));
                    // Extra data is applied right after the ad is stored, so it is in place before
                    // the listener hears onAdLoaded.
                    applyExtraData(getRewardVideoAd(KsRewardVideoAdapter.this).getMediaExtraInfo());
                    // The null check and the call read the same listener field through different
                    // accessors.
                    if (getListenerForAdLoaded(KsRewardVideoAdapter.this) != null) {
                        getListenerForLoad(KsRewardVideoAdapter.this).onAdLoaded();
                        return;
                    }
                    return;
                }
                callAdDismiss(KsRewardVideoAdapter.this);
                reportNoAdLoaded(KsRewardVideoAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
            }
        });
    }

    @Override
    public boolean checkBidAvailable() {
        // Always true, with no check on the loaded ad.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        KsRewardVideoAd ksRewardVideoAd = this.rewardVideoAd;
        // With no loaded ad, an ad the SDK reports as not enabled, or a null activity, the method
        // returns without showing and without any listener callback.
        if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable() && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    DebugLog.info(getPositionIdForClick(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getListenerForClickCheck(KsRewardVideoAdapter.this) != null) {
                        // Before the click is forwarded, the strategy's enabled flag takes the
                        // value of AdActivityLifecycle.isTapRepeated.
                        getAdStateForClick(KsRewardVideoAdapter.this).setEnabled(AdActivityLifecycle.getInstance().isTapRepeated());
                        getListenerForClickEvent(KsRewardVideoAdapter.this).onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    DebugLog.info(getPositionIdForDismiss(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getListenerForDismiss(KsRewardVideoAdapter.this) != null) {
                        // Dismissal performs the same enabled-flag update as a click, then
                        // forwards onAdShown followed by onAdClosed, in that order.
                        getAdStateForDismiss(KsRewardVideoAdapter.this).setEnabled(AdActivityLifecycle.getInstance().isTapRepeated());
                        getListenerForDismissEvent(KsRewardVideoAdapter.this).onAdShown();
                        getListenerForClose(KsRewardVideoAdapter.this).onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    DebugLog.info(getPositionIdForError(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getListenerForPlay(KsRewardVideoAdapter.this) != null) {
                        // The end of playback reaches the listener as onAdExpired.
                        getListenerForReward(KsRewardVideoAdapter.this).onAdExpired();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int code) {
                    // The key put in showAd is removed first, so a failed play does not leave it
                    // in AdActivityLifecycle.
                    AdActivityLifecycle.getInstance().removeMatchedKey(getCacheKey(KsRewardVideoAdapter.this));
                    DebugLog.info(getPositionIdForPlay(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                    reportPlayError(KsRewardVideoAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                    // notifyPlayError receives the first error value and a string made of a
                    // decoded prefix plus the second code.
                    notifyPlayError(i, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                }

                @Override
                public void onVideoPlayStart() {
                    DebugLog.info(getPositionIdForStart(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // setHasStrategy receives the result of removing the cache key that showAd put
                    // into AdActivityLifecycle.
                    getAdStateForPlay(KsRewardVideoAdapter.this).setHasStrategy(AdActivityLifecycle.getInstance().removeMatchedKey(getCacheKey(KsRewardVideoAdapter.this)));
                    // setPinned receives the result of addUniqueEntry, called with a decoded tag
                    // and the strategy's position key.
                    getAdStateForStart(KsRewardVideoAdapter.this).setPinned(AdActivityLifecycle.getInstance().addUniqueEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdStateForPosKey(KsRewardVideoAdapter.this).getAdPosKey()));
                    if (getListenerForStart(KsRewardVideoAdapter.this) != null) {
                        // Playback start reaches the listener as onAdRequested.
                        getListenerForPlayStart(KsRewardVideoAdapter.this).onAdRequested();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long j) {
                    DebugLog.info(getPositionIdForSkip(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getListenerForSkipToEnd(KsRewardVideoAdapter.this) != null) {
                        // The skip position j is not used; the listener only hears onSkippedVideo.
                        getListenerForSkip(KsRewardVideoAdapter.this).onSkippedVideo();
                    }
                }

                @Override
                public void onRewardVerify() {
                    DebugLog.info(getPositionIdForVerify(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getListenerForReplay(KsRewardVideoAdapter.this) != null) {
                        // Reward verification reaches the listener as onAdPreloaded.
                        getListenerForVerifyCheck(KsRewardVideoAdapter.this).onAdPreloaded();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int i) {
                    DebugLog.info(getPositionIdForClickEvent(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    // Only extra-reward type 1 is handled. It reaches TaskEventHandler listeners
                    // as onProgress with a new AdRewardInfo, and any other listener is skipped.
                    // Every other type is only logged as a warning.
                    if (i == 1) {
                        if (getListenerForVerify(KsRewardVideoAdapter.this) != null && (getListenerForInfo(KsRewardVideoAdapter.this) instanceof TaskEventHandler)) {
                            ((TaskEventHandler) getListenerForVerifyEvent(KsRewardVideoAdapter.this)).onProgress(new AdRewardInfo());
                            return;
                        }
                        return;
                    }
                    DebugLog.warn(getPositionIdForVerifyEvent(KsRewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onRewardStepVerify(int i, int i2) {
                }
            });
            // Portrait playback; the sound setting is applied below only when the position config
            // asks for it.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            int i = this.positionConfigItem.getMuted();
            // Zero leaves the SDK's default sound setting untouched. For example, muted 1 gives
            // setVideoSoundEnable(false), and muted 2 gives true.
            if (i != 0) {
                // Mode 1 mutes the video, any other non-zero mode plays sound
                build.setVideoSoundEnable(i != 1);
            }
            // Put just before showing so that the play-start and play-error callbacks can find and
            // remove this key.
            AdActivityLifecycle.getInstance().putKeywords(this.cacheKey, this.extraKeys);
            this.rewardVideoAd.showRewardVideoAd(activity, build);
        }
    }

    /**
     * A TaskEventHandler listener receives onRangeUpdate with a StatusMessage built from both
     * arguments. Any other listener receives onAdCompleted with no error detail, and a null
     * listener receives nothing.
     */
    public void notifyPlayError(int i, String str) {
        if (this.listener != null) {
            if (this.listener instanceof TaskEventHandler) {
                ((TaskEventHandler) this.listener).onRangeUpdate(new StatusMessage(i, str));
            } else {
                this.listener.onAdCompleted();
            }
        }
    }

    /**
     * Used on the no-fill path; like callAdClose, it only calls loadNext.
     */
    public static void callAdDismiss(KsRewardVideoAdapter ksRv) {
        ksRv.loadNext();
    }

    /**
     * Used on the load-error path; it behaves the same as callAdDismiss.
     */
    public static void callAdClose(KsRewardVideoAdapter ksRv) {
        ksRv.loadNext();
    }

    /**
     * Load errors and no fill both end in reportLoadFailure, with only the message text differing.
     */
    public static void reportLoadError(KsRewardVideoAdapter ksRv, String str) {
        ksRv.reportLoadFailure(str);
    }

    public static void reportNoAdLoaded(KsRewardVideoAdapter ksRv, String str) {
        ksRv.reportLoadFailure(str);
    }

    /**
     * Play errors go to onShowFailed rather than reportLoadFailure.
     */
    public static void reportPlayError(KsRewardVideoAdapter ksRv, String str) {
        ksRv.onShowFailed(str);
    }

    /**
     * Each static accessor from here down returns one field unchanged; the anonymous listeners
     * above use them to read positionId, cacheKey, rewardVideoAd, strategy and listener.
     */
    public static String getPositionIdForError(KsRewardVideoAdapter ksRv) {
        return ksRv.positionId;
    }

    public static String getCacheKey(KsRewardVideoAdapter ksRv) {
        return ksRv.cacheKey;
    }

    public static String getPositionIdForSkip(KsRewardVideoAdapter ksRv) {
        return ksRv.positionId;
    }

    public static String getPositionIdForVerifyEvent(KsRewardVideoAdapter ksRv) {
        return ksRv.positionId;
    }

    public static String getPositionIdForStart(KsRewardVideoAdapter ksRv) {
        return ksRv.positionId;
    }

    /**
     * Returns the ad it stores, but the load callback ignores the return value.
     */
    public static KsRewardVideoAd setRewardVideoAd(KsRewardVideoAdapter ksRv, KsRewardVideoAd ksRewardVideoAd) {
        ksRv.rewardVideoAd = ksRewardVideoAd;
        return ksRewardVideoAd;
    }

    public static String getPositionIdForDismiss(KsRewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    /**
     * Every strategy accessor returns the same AdPositionStrategy, so flags set by the click,
     * dismiss and start handlers all land on one object.
     */
    public static AdPositionStrategy getAdStateForDismiss(KsRewardVideoAdapter adapter) {
        return adapter.strategy;
    }

    public static AdListener getListenerForDismiss(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForReplay(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForVerifyEvent(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static String getPositionId(KsRewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdPositionStrategy getAdStateForPlay(KsRewardVideoAdapter adapter) {
        return adapter.strategy;
    }

    public static String getPositionIdForPlay(KsRewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdListener getListenerForClickEvent(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForVerifyCheck(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static String getPositionIdForClickEvent(KsRewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdListener getListenerForDismissEvent(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdPositionStrategy getAdStateForClick(KsRewardVideoAdapter adapter) {
        return adapter.strategy;
    }

    public static String getPositionIdForVerify(KsRewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdListener getListenerForInfo(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForPlay(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForReward(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForVerify(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static String getPositionIdForLoad(KsRewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static String getPositionIdForClick(KsRewardVideoAdapter adapter) {
        return adapter.positionId;
    }

    public static AdListener getListenerForClickCheck(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForAdLoaded(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdPositionStrategy getAdStateForStart(KsRewardVideoAdapter adapter) {
        return adapter.strategy;
    }

    public static KsRewardVideoAd getRewardVideoAd(KsRewardVideoAdapter adapter) {
        return adapter.rewardVideoAd;
    }

    public static AdListener getListenerForSkip(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForLoad(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForClose(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForPlayStart(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForSkipToEnd(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    public static AdListener getListenerForStart(KsRewardVideoAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Used only in the play-start handler to get the position key passed to addUniqueEntry.
     */
    public static AdPositionStrategy getAdStateForPosKey(KsRewardVideoAdapter adapter) {
        return adapter.strategy;
    }
}
