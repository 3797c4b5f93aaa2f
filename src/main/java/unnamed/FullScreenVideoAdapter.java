/*
 * Loads and shows one full-screen video ad through the ByteDance open ad SDK on behalf of the
 * bidding loader base class. buildAdSlot turns the inherited codeId and optional adMarkup into an
 * AdSlot, which both getBidRequestId (for a bidding token) and onLoadFinished (for the real load
 * request) use. The load result arrives asynchronously: on success the ad and a freshly built
 * interaction listener are kept in fields, and showAd later re-attaches them before showing, while
 * isReady only checks that the ad field is set. The static accessors read inherited fields so the
 * nested callback classes can reach adListener, codeId, logTag, appContext and viewState.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * The only state this class adds is the two public fields below; the rest (codeId, adMarkup,
 * adListener, logTag, appContext, viewState) comes from BiddingAdLoader2. An instance starts with
 * no ad and moves to the loaded state in onFullScreenVideoAdLoad; nothing here moves it back, so
 * isReady stays true even after the ad has been shown.
 */
public class FullScreenVideoAdapter extends BiddingAdLoader2 {

    /**
     * Null until the SDK reports a successful load; set only in onFullScreenVideoAdLoad and read
     * by isReady, showAd and getMediaExtraJson.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built anew on each successful load and kept here so showAd can attach the same instance
     * again just before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base class; this class does no setup of its own, so
     * fields stay null until a load runs.
     */
    public FullScreenVideoAdapter(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, viewState, str);
    }

    /**
     * Each accessor in this group copies one inherited field into a local and returns it.
     * Callbacks use two of them per event: one to test adListener for null and another to call it.
     * Both read the same field, so the test covers the call.
     */
    public static AdListener getCloseHandler(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed-time check; the threshold is never reached in practice.
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited codeId, the same value buildAdSlot passes to setCodeId; the
     * load-success log uses it.
     */
    public static String getCodeId(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Paired with getLoadCallback in the load-success callback: this one tests adListener for
     * null, and the other makes the onAdLoaded call.
     */
    public static AdListener getLoadListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every getAdTag accessor returns the same inherited logTag. They differ only in which
     * callback uses them as the DebugLog tag.
     */
    public static String getAdTagLoad(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Casts appContext to Application, so it throws ClassCastException if the base class was given
     * a plain Context such as an Activity; onAdShow relies on this cast to reach SingletonHelper.
     */
    public static Application getApplication(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = ((Application) adapter.appContext);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getAdTagShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagClose(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener for the video-complete callback, which calls it only after
     * getVideoCompleteCheck has tested the same field for null.
     */
    public static AdListener getVideoHandler(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getLoadCallback(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same codeId as getCodeId; the load-success log prints codeId twice, once through
     * each accessor.
     */
    public static String getSlotKey(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotKey;
    }

    /**
     * Returns viewState; onAdShow reads its source only after getAdConfigCheck has shown that it
     * is not null.
     */
    public static ViewState getAdConfig(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewState viewState = adapter.viewState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewState;
    }

    public static String getAdTagCache(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagSkip(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Tests adListener for null in onAdClose before getCloseHandler and getCloseListener make the
     * two calls on it.
     */
    public static AdListener getCloseTarget(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getSkipTarget(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTagClick(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getAdTagError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same cast as getApplication, with the same ClassCastException risk; onVideoComplete uses it
     * to reach SingletonHelper for the flush.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = ((Application) adapter.appContext);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdListener getSkipHandler(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCodeIdShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Delegates to the inherited loadNext. onError calls it before setLoadError, so loadNext runs
     * first and the error is reported after it.
     */
    public static void resetAd(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same codeId as getCodeIdShow, and onAdShow logs both.
     */
    public static String getSlotKeyShow(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotKey;
    }

    public static AdListener getCloseListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Error-path copy of the codeId accessor; onError logs it together with getCodeIdError, the
     * SDK error code and the message.
     */
    public static String getSlotKeyError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotKey = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotKey;
    }

    public static AdListener getShowCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdTagComplete(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCodeIdError(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Passes the message to the inherited reportLoadError. onError builds that message from the
     * numeric SDK code, a separator and the SDK message text.
     */
    public static void setLoadError(FullScreenVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onAdShow as a null guard: with a null viewState the tracker gets an empty string
     * instead of a source.
     */
    public static ViewState getAdConfigCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewState viewState = adapter.viewState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewState;
    }

    public static AdListener getVideoCompleteCheck(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getClickListener(FullScreenVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds a fresh slot on every call, so changes to codeId or adMarkup between the
     * bidding-token request and the load are picked up. The express view size is fixed at 500 by
     * 500 and deep links are enabled. TextUtils.isEmpty treats both null and "" as empty, so
     * withBid is skipped unless adMarkup holds text. applySlotParams runs after these settings and
     * before build, so whatever it sets on the builder is applied on top of them.
     */
    public final AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot.Builder orientation = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        if (!TextUtils.isEmpty(this.adMarkup)) {
            orientation.withBid(this.adMarkup);
        }
        applySlotParams(orientation);
        AdSlot slot = orientation.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }


    /**
     * Walks three steps into the loaded ad by reflection: it reads a field of fullScreenVideoAd,
     * then a field of that value, then calls a method on the result and casts what comes back to
     * JSONObject. Any failure (a missing member, or a result that is not a JSONObject) surfaces as
     * the declared Throwable. Call it only after a successful load, when fullScreenVideoAd is set.
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Asks the SDK's ad manager for a bidding token for the slot that a load would use. Because
     * buildAdSlot is called here, the token reflects the current codeId and adMarkup. The boolean
     * and numeric arguments go to the SDK as they are.
     */
    @Override
    public String getBidRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }


    /**
     * Starts the actual load: the slot is built here and handed to the native loader from
     * createAdNative2, and the outcome arrives later on exactly one of the listener's callbacks.
     * This method returns before any of them runs, so callers must wait for adListener.onAdLoaded
     * or an error report rather than checking isReady right away.
     */
    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        createAdNative2().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // toString() here belongs to the anonymous listener, not to the adapter, so the
                // log line names the listener instance.
                DebugLog.error(FullScreenVideoAdapter.getAdTagError(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getSlotKeyError(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getCodeIdError(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                FullScreenVideoAdapter.resetAd(FullScreenVideoAdapter.this);
                FullScreenVideoAdapter.setLoadError(FullScreenVideoAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd loadedAd) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(FullScreenVideoAdapter.getAdTagLoad(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getSlotKey(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getCodeId(FullScreenVideoAdapter.this));
                fullScreenVideoAd = loadedAd;
                handleExtras(loadedAd.getMediaExtraInfo());
                // A new download tracker is set at load and again in showAd, so each show gets its
                // own tracker instance.
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
                // Each successful load replaces the previous listener; the one stored last is the
                // one showAd attaches.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(FullScreenVideoAdapter.getAdTagClose(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getCloseTarget(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCloseHandler(FullScreenVideoAdapter.this).onAdShown();
                            FullScreenVideoAdapter.getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1714356973618L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(FullScreenVideoAdapter.getAdTagShow(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getSlotKeyShow(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.getCodeIdShow(FullScreenVideoAdapter.this));
                        if (FullScreenVideoAdapter.getShowCheck(FullScreenVideoAdapter.this) != null)
                            FullScreenVideoAdapter.getShowListener(FullScreenVideoAdapter.this).onAdRequested();
                        SingletonHelper.getInstance(FullScreenVideoAdapter.getApplication(FullScreenVideoAdapter.this)).track(FullScreenVideoAdapter.getAdConfigCheck(FullScreenVideoAdapter.this) != null ? FullScreenVideoAdapter.getAdConfig(FullScreenVideoAdapter.this).getSource() : "");
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1714356973618L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(FullScreenVideoAdapter.getAdTagClick(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getClickCheck(FullScreenVideoAdapter.this) != null)
                            FullScreenVideoAdapter.getClickListener(FullScreenVideoAdapter.this).onAdClicked();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1714356973618L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(FullScreenVideoAdapter.getAdTagSkip(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getSkipTarget(FullScreenVideoAdapter.this) != null)
                            FullScreenVideoAdapter.getSkipHandler(FullScreenVideoAdapter.this).onSkippedVideo();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1714356973618L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(FullScreenVideoAdapter.getAdTagComplete(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAdapter.getVideoCompleteCheck(FullScreenVideoAdapter.this) != null)
                            FullScreenVideoAdapter.getVideoHandler(FullScreenVideoAdapter.this).onAdExpired();
                        SingletonHelper.getInstance(FullScreenVideoAdapter.getApplicationForComplete(FullScreenVideoAdapter.this)).flush();
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1714356973618L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached here as well as in showAd, so the ad has callbacks even
                // if it is shown by some path other than showAd.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires last, after the ad, the extras, the download tracker and the
                // interaction listener are all in place, so a caller that shows the ad from inside
                // onAdLoaded gets a fully prepared one.
                if (FullScreenVideoAdapter.getLoadListener(FullScreenVideoAdapter.this) != null)
                    FullScreenVideoAdapter.getLoadCallback(FullScreenVideoAdapter.this).onAdLoaded();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(FullScreenVideoAdapter.getAdTagCache(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd cachedAd) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1714356973662L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd != null;
    }
}
