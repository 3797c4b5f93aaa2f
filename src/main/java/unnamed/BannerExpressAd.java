/*
 * Loads, renders, shows and destroys one banner express ad through the ad SDK, in a bidding
 * loader. getBidRequestId and onLoadFinished both build their request with buildAdSlot6. A
 * successful load keeps the first ad in expressAd and its listener in interactionListener, then
 * renders it. showAd later attaches that ad's view to the container held by viewState. Load errors
 * and render failures both fall through to loadNext. A successful render reports onAdLoaded, and
 * destroy releases the SDK ad. The static helpers let the anonymous callbacks read logTag and
 * listener and set the shown and loading flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * A loader for one banner slot. It is only usable after onLoadFinished has filled expressAd and
 * the SDK has rendered it, and it can't be reused after destroy nulls the ad.
 */
public class BannerExpressAd extends BiddingAdLoader2 {

    /**
     * The first ad from the last successful load. It is null before any load, when the load
     * returned no ads, and after destroy.
     */
    public TTNativeExpressAd expressAd;
    /**
     * The height passed to setExpressViewAcceptedSize. It is 0 unless set before buildAdSlot6
     * runs.
     */
    public int expressHeight = 0;
    /**
     * Created on load and kept so that showAd can attach the same callbacks again before adding
     * the view.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public BannerExpressAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem configItem, AdListener listener, ViewState viewState, String adTag) {
        super(context, controller, configItem, listener, viewState, adTag);
    }

    /**
     * Asks the SDK manager for a bidding token for the same slot a later load would use. This
     * means the container width and adMarkup at call time shape the token.
     */
    @Override
    public String getBidRequestId() {
        long a = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 1);
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous SDK load. Loading is not reported as success here: success is
     * reported only once the ad renders, in onRenderSuccess, and failure is reported through
     * onError or onRenderFail.
     */
    @Override
    public void onLoadFinished() {
        long a = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot6();
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Records the failure with the SDK code and message joined by a decoded separator. It
            // then moves to the next source through loadNext.
            @Override
            public void onError(int code, String message) {
                long a = System.currentTimeMillis();
                reportError(BannerExpressAd.this,code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                triggerLoadError(BannerExpressAd.this);
                if (System.currentTimeMillis()-a>1714356973634L){
                    System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long a = System.currentTimeMillis();
                // A null or empty result returns at once, so expressAd keeps its earlier value and
                // neither loadNext nor any listener is called.
                if (ads == null || ads.size() == 0) {
                    if (System.currentTimeMillis()-a>1714356973634L){
                        System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, because buildAdSlot6 asks for an ad count of 1.
                expressAd = ads.get(0);
                handleExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadTracker());
                // Every callback in this listener goes through the static helpers below. Each null
                // check and the call after it read the same listener field, so the check does
                // guard the call.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdShow(View view, int type) {
                        long a = System.currentTimeMillis();
                        // Showing the ad clears both the shown and loading flags before the
                        // listener hears onAdRequested.
                        setShown(BannerExpressAd.this,false);
                        setLoading(BannerExpressAd.this,false);
                        if (getShowCallback(BannerExpressAd.this)!=null) getShowListener(BannerExpressAd.this).onAdRequested();
                        DebugLog.info(getAdId(BannerExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (System.currentTimeMillis()-a>1714356973631L){
                            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        long a = System.currentTimeMillis();
                        if (getClickCallbackHolder(BannerExpressAd.this)!=null) getClickCallback(BannerExpressAd.this).onAdClicked();
                        DebugLog.info(getAdToken(BannerExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (System.currentTimeMillis()-a>1714356973631L){
                            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long a = System.currentTimeMillis();
                        // A render failure is handled like a load error, moving on with loadNext,
                        // but nothing is sent to reportLoadFailure.
                        notifyRenderFail(BannerExpressAd.this);
                        DebugLog.error(getRenderFailTag(BannerExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (System.currentTimeMillis()-a>1714356973631L){
                            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long a = System.currentTimeMillis();
                        // Only here does the caller learn the ad is ready, after the SDK has laid
                        // out the express view.
                        if (getLoadListener(BannerExpressAd.this)!=null) getClickListener(BannerExpressAd.this).onAdLoaded();
                        DebugLog.info(getRenderTag(BannerExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        if (System.currentTimeMillis()-a>1714356973631L){
                            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Rendering is asynchronous: it ends in onRenderSuccess or onRenderFail on the
                // listener set just above.
                expressAd.render();
                if (System.currentTimeMillis()-a>1714356973634L){
                    System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Does nothing unless an ad is loaded, its view is not already in a parent, and viewState has
     * a container. The parent check stops the same view being added twice: Android rejects adding
     * a view that already has a parent.
     */
    @Override
    public void showAd(Activity activity) {
        long a = System.currentTimeMillis();
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (viewState!=null&&viewState.getContainer()!=null) {
                // The download tracker and interaction listener are set again before adding the
                // view. The dislike callback needs the activity passed to this call.
                expressAd.setDownloadListener(new AppDownloadTracker());
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        long a = System.currentTimeMillis();
                        if (System.currentTimeMillis()-a>1714356973654L){
                            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancel() {
                        long a = System.currentTimeMillis();
                        if (System.currentTimeMillis()-a>1714356973654L){
                            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    // When the user picks a dislike reason, the ad view is taken out of its parent
                    // and the listener gets onAdClosed. expressAd itself stays set, so destroy
                    // must still be called.
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        long a = System.currentTimeMillis();
                        if (expressAd != null) {
                            ViewUtils2.removeView(expressAd.getExpressAdView());
                        }
                        if (getCloseListener(BannerExpressAd.this)!=null) getCloseCallback(BannerExpressAd.this).onAdClosed();
                        if (System.currentTimeMillis()-a>1714356973654L){
                            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                });
                // The view is appended after any children the container already has.
                viewState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reads a JSON object held inside the SDK ad. It follows two fields from expressAd and then
     * calls a method on the inner object. Any missing member surfaces as a Throwable, and a result
     * of another type fails the JSONObject cast.
     */
    @Override
    public Object getExtraJson() throws Throwable {
        long a = System.currentTimeMillis();
        // Reads the extra JSON from objects nested inside the SDK ad via reflection
        Object innerObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect(innerObject).method(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void destroy() {
        long a = System.currentTimeMillis();
        // The parent's cleanup runs first, then the SDK ad is released. expressAd is nulled so
        // that a later showAd does nothing.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Builds the SDK request for one banner sized to the container. The width defaults to 320 and
     * the height comes from expressHeight.
     */
    public final AdSlot buildAdSlot6() {
        long a = System.currentTimeMillis();
        int viewWidth = 320;
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup c = viewState.getContainer();
            // Usable width is the measured width minus start and end padding. For a 1080 px
            // container with 24 px padding on each side, cWidth is 1080 - 24 - 24 = 1032. That
            // value goes to DensityUtils.pxToDp.
            int cWidth = c.getWidth() - c.getPaddingStart() - c.getPaddingEnd();
            // A container that has not been laid out yet measures 0 wide. This gives a width of 0
            // or less, so the 320 default is kept.
            if (cWidth > 0) {
                viewWidth = DensityUtils.pxToDp(cWidth);
            }
        }
        com.bytedance.sdk.openadsdk.AdSlot.Builder builder = new com.bytedance.sdk.openadsdk.AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1).setExpressViewAcceptedSize(viewWidth, expressHeight).setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty treats both null and "" as empty, so a bid markup is attached only
        // when one is present.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after every default is set, so the parameters it adds are applied on top of them.
        applySlotParams(builder);
        AdSlot adSlot = builder.build();
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Returns logTag, used as the tag for the show log.
     */
    public static String getAdId(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        String adId = bannerExpressAd_.logTag;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adId;
    }

    /**
     * Returns logTag as well, used as the tag for the click log.
     */
    public static String getAdToken(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        String token = bannerExpressAd_.logTag;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return token;
    }

    /**
     * Writes the shown flag and returns the value passed in, not the field's earlier value.
     */
    public static boolean setShown(BannerExpressAd bannerExpressAd_, boolean shown) {
        long a = System.currentTimeMillis();
        bannerExpressAd_.shown = shown;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return shown;
    }

    /**
     * Writes the loading flag and returns the value passed in.
     */
    public static boolean setLoading(BannerExpressAd bannerExpressAd_, boolean loading) {
        long a = System.currentTimeMillis();
        bannerExpressAd_.loading = loading;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return loading;
    }

    /**
     * Passes the combined code-and-message string to reportLoadFailure.
     */
    public static void reportError(BannerExpressAd bannerExpressAd_, String innerCode) {
        long a = System.currentTimeMillis();
        bannerExpressAd_.reportLoadFailure(innerCode);
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Called after a load error. It only calls loadNext.
     */
    public static void triggerLoadError(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        bannerExpressAd_.loadNext();
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Called after a render failure. Like triggerLoadError, it calls loadNext with nothing else.
     */
    public static void notifyRenderFail(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        bannerExpressAd_.loadNext();
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns logTag, used as the tag for the render-success log.
     */
    public static String getRenderTag(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        String tag = bannerExpressAd_.logTag;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag, used as the tag for the render-failure error log.
     */
    public static String getRenderFailTag(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        String renderFailTag = bannerExpressAd_.logTag;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return renderFailTag;
    }

    /**
     * Each listener getter from here on returns the same listener field, which may be null. The
     * caller pairs one getter's null check with another getter's call.
     */
    public static AdListener getClickCallbackHolder(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        AdListener listener = bannerExpressAd_.listener;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener, used to deliver onAdClicked.
     */
    public static AdListener getClickCallback(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        AdListener listener = bannerExpressAd_.listener;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener, used as the null check before onAdRequested.
     */
    public static AdListener getShowCallback(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        AdListener listener = bannerExpressAd_.listener;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener, used in onRenderSuccess to deliver onAdLoaded.
     */
    public static AdListener getClickListener(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        AdListener listener = bannerExpressAd_.listener;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener, used to deliver onAdRequested when the ad is shown.
     */
    public static AdListener getShowListener(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        AdListener listener = bannerExpressAd_.listener;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener, used as the null check before onAdLoaded.
     */
    public static AdListener getLoadListener(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        AdListener listener = bannerExpressAd_.listener;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener, used as the null check in the dislike callback.
     */
    public static AdListener getCloseListener(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        AdListener listener = bannerExpressAd_.listener;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns listener, used to deliver onAdClosed after a dislike choice removes the view.
     */
    public static AdListener getCloseCallback(BannerExpressAd bannerExpressAd_) {
        long a = System.currentTimeMillis();
        AdListener listener = bannerExpressAd_.listener;
        if (System.currentTimeMillis()-a>1714356973621L){
            System.out.println(System.currentTimeMillis()-a+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }
}
