/*
 * Loads one interstitial-style express ad through the SDK, optionally against a bid markup, and
 * hands its lifecycle events to the shared AdListener. onLoadFinished builds an AdSlot with
 * buildAdSlot4, then keeps the first returned ad in expressAd and renders it. Load errors, an
 * empty result and render failures each fall through to loadNext. A successful render is what
 * reports "loaded". showAd then displays the kept ad, and destroy releases it. The static helpers
 * only read adListener or positionId, or call loadNext or reportLoadFailure, for the callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class InteractionExpressAdLoader extends BiddingAdLoader2 {

    /**
     * Null until a load succeeds and again after destroy. showAd checks for null, but
     * getMediaExtraJson does not.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Read once from the position config. It selects the express view height in buildAdSlot4.
     */
    public int adStyle;
    /**
     * Created in the load callback and attached again in showAd, so show-time events reach the
     * same handlers.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public InteractionExpressAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener adListener, ViewState viewState, String adMarkup) {
        super(context, controller, positionConfig, adListener, viewState, adMarkup);
        this.adStyle = positionConfig.getAdStyle();
    }

    /**
     * Uses reflection to get a declared field of the ad's runtime class, then calls a no-argument
     * declared method on that field's value. The result is cast to JSONObject. getDeclaredField
     * and getDeclaredMethod search only the exact class, not superclasses. A missing member, a
     * null expressAd or a different return type is thrown to the caller.
     */
    @Override
    public Object getMediaExtraJson() throws Throwable {
        Class<?> aClass = expressAd.getClass();
        Field field = aClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object o = field.get(expressAd);
        return (JSONObject) o.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(o);
    }

    @Override
    public void destroy() {
        // The base class is cleaned up first. Nulling expressAd afterwards makes any later showAd
        // a no-op.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    /**
     * Builds a fresh slot on each call, because getBidRequestId and onLoadFinished both need it.
     * For example, adStyle 53 gives an accepted size of 350 x 525, and any unlisted style gives
     * 350 x 0.
     */
    public final AdSlot buildAdSlot4() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                //支持深链
                .setSupportDeepLink(true)
                .setAdCount(1);
        // Accepted express view height depends on the ad style; width is fixed
        int height;
        switch (adStyle) {
            case 52:
                height = 350;
                break;
            case 53:
                height = 525;
                break;
            case 54:
                height = 232;
                break;
            default:
                height = 0;
                break;
        }
        builder.setExpressViewAcceptedSize(350, height)
                .setImageAcceptedSize(640, 320);
        // The bid markup is attached only when it is non-empty, so a plain (non-bidding) request
        // is sent without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        applySlotParams(builder);
        return builder.build();
    }

    @Override
    public String getBidRequestId() {
        // Asks the SDK for a bidding token that describes the same slot later used for loading.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 2);
    }

    @Override
    public void onLoadFinished() {
        AdSlot adSlot = buildAdSlot4();
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                String errorAdId = getErrorAdId(InteractionExpressAdLoader.this);
                DebugLog.error(errorAdId, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure is reported before moving on, so the listener hears about this
                // source before the next one is tried.
                notifyLoadError(InteractionExpressAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                failOnError(InteractionExpressAdLoader.this);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                // A null or empty list goes straight to the next source, without calling
                // reportLoadFailure.
                if (ttNativeExpressAds == null || ttNativeExpressAds.size() == 0) {
                    failOnEmptyList(InteractionExpressAdLoader.this);
                    return;
                }
                // The slot requests a single ad, so only the first element is used.
                expressAd = ttNativeExpressAds.get(0);
                handleExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadTracker());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        String errorAdId = getDismissAdId(InteractionExpressAdLoader.this);
                        DebugLog.info(errorAdId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // The null check and the callback both read the same adListener field.
                        if (getDismissCheckListener(InteractionExpressAdLoader.this) != null) {
                            getClosedListener(InteractionExpressAdLoader.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        String errorAdId = getShowAdId(InteractionExpressAdLoader.this);
                        DebugLog.info(errorAdId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowListener(InteractionExpressAdLoader.this) != null) {
                            getShowCallbackListener(InteractionExpressAdLoader.this).onAdShown();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        String errorAdId = getClickAdId(InteractionExpressAdLoader.this);
                        DebugLog.info(errorAdId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickCheckListener(InteractionExpressAdLoader.this) != null) {
                            getClickListener(InteractionExpressAdLoader.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        String errorAdId = getRenderFailAdId(InteractionExpressAdLoader.this);
                        DebugLog.error(errorAdId, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure also moves on to the next source. In that case
                        // onAdLoaded is never reported for this ad.
                        failOnRender(InteractionExpressAdLoader.this);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // "Loaded" is reported only after the ad has rendered, not when the load
                        // callback runs.
                        if (getLoadedListener(InteractionExpressAdLoader.this) != null) {
                            getLoadedCallbackListener(InteractionExpressAdLoader.this).onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering ends in either onRenderSuccess or onRenderFail on the listener
                // attached just above.
                expressAd.render();
            }
        });
    }

    /**
     * Like the helpers that follow, this just forwards to the instance: the fail* helpers call
     * loadNext, and the get*AdId helpers return positionId.
     */
    public static void failOnEmptyList(InteractionExpressAdLoader interactionExpressAdLoader) {
        interactionExpressAdLoader.loadNext();
    }

    public static void notifyLoadError(InteractionExpressAdLoader interactionExpressAdLoader, String i) {
        interactionExpressAdLoader.reportLoadFailure(i);
    }

    /**
     * This and the other get*Listener helpers all return the same adListener field.
     */
    public static AdListener getClickCheckListener(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.adListener;
    }

    public static AdListener getClickListener(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.adListener;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if no ad has loaded or no Activity was given. A new download tracker is
        // attached on each show.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AppDownloadTracker());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    public static AdListener getClosedListener(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.adListener;
    }

    public static AdListener getDismissCheckListener(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.adListener;
    }

    public static AdListener getShowListener(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.adListener;
    }

    public static AdListener getLoadedListener(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.adListener;
    }

    public static void failOnRender(InteractionExpressAdLoader interactionExpressAdLoader) {
        interactionExpressAdLoader.loadNext();
    }

    public static String getErrorAdId(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.positionId;
    }

    public static String getDismissAdId(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.positionId;
    }

    public static String getRenderFailAdId(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.positionId;
    }

    /**
     * Called from onError after notifyLoadError.
     */
    public static void failOnError(InteractionExpressAdLoader interactionExpressAdLoader) {
        interactionExpressAdLoader.loadNext();
    }

    public static String getClickAdId(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.positionId;
    }
    /**
     * Used by onRenderSuccess to deliver onAdLoaded.
     */
    public static AdListener getLoadedCallbackListener(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.adListener;
    }

    public static String getShowAdId(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.positionId;
    }

    public static AdListener getShowCallbackListener(InteractionExpressAdLoader interactionExpressAdLoader) {
        return interactionExpressAdLoader.adListener;
    }
}
