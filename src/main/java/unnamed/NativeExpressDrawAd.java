/*
 * Requests one express draw-feed ad from the TTAdSdk, renders it and forwards click, show and
 * render events to the shared ad listener, moving on through loadNext on an error, an empty result
 * or a failed render. createAdSlot sizes the request from the container once it has been laid out,
 * or else from the screen, and is reused to build the bidding token. The loaded ad is kept in
 * expressAd, which attachAdView adds to the container and destroy releases, so attaching only has
 * an effect after a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressDrawAd extends BiddingAdLoader2 {

    /**
     * Null until a load returns an ad and again after destroy; attachAdView and getNativeExtraInfo
     * both read it.
     */
    public TTNativeExpressAd expressAd;

    public NativeExpressDrawAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem config, AdListener listener, ViewState state, String codeId) {
        super(context, controller, config, listener, state, codeId);
    }

    @Override
    public void onLoadFinished() {
        AdSlot adSlot = createAdSlot();

        // The listener runs later, so onLoadFinished returns before any result arrives.
        createAdNative2().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list goes straight to loadNext without a failure report, unlike
                // onError.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;


                }
                // 一般只有一个
                expressAd = ads.get(0);
                // Extras are handled before render, so they are in place before any render
                // callback fires.
                handleExtras(expressAd.getMediaExtraInfo());

                // 是否允许视频暂停
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadTracker());

                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            // An impression reaches the listener as onAdRequested.
                            adListener.onAdRequested();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        loadNext();
                        reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        if (adListener != null) {
                            // The listener hears onAdLoaded only after rendering succeeds, not
                            // when the ad data arrives.
                            adListener.onAdLoaded();
                        }
                    }
                });

                // The interaction listener is set before this call because render results come
                // back only through that listener.
                expressAd.render();
            }
        });
    }

    public final AdSlot createAdSlot() {
        int widthPx = ScreenUtils.getAppScreenWidth();
        int heightPx = ScreenUtils.getAppScreenHeight();

        ViewState holder = viewState;
        if (holder != null) {
            ViewGroup container = holder.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();

                // An unmeasured container reports 0, so a 0x0 or a 500x0 container keeps the
                // screen size; only a size with both sides positive replaces it.
                if (width > 0 && height > 0) {
                    widthPx = width;
                    heightPx = height;
                }
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                // 是否支持 DeepLink
                .setSupportDeepLink(true)
                // 广告数量
                .setAdCount(1)
                // 模板广告期望尺寸
                .setExpressViewAcceptedSize(TimedFloatConverter.convertToIntTimed(widthPx), TimedFloatConverter.convertToIntTimed(heightPx))
                .setImageAcceptedSize(widthPx, heightPx)
                // 方向
                .setOrientation(1);

        // A non-empty adMarkup ties this slot to that bid through withBid; a null or empty one
        // leaves it a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // Runs after the defaults above, so the parameters it applies can override them.
        applySlotParams(builder);

        return builder.build();
    }

    @Override
    public void attachAdView(Activity activity) {
        // The parent check stops the same view from being added twice, since addView throws when a
        // view already has a parent.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (viewState != null && viewState.getContainer() != null) {
                viewState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public String getBidRequestId() {
        // Builds a fresh slot on each call, so the token reflects the container's size at that
        // moment.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 9);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing the field turns later attachAdView and destroy calls into no-ops.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public Object getNativeExtraInfo() throws Throwable {
        // Reads two nested fields and then calls a method that returns a JSONObject; a missing
        // member or a null expressAd reaches the caller as the declared Throwable.
        Object fieldValue = ReflectUtils.reflect(expressAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object nestedValue = ReflectUtils.reflect(fieldValue)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject result = ReflectUtils.reflect(nestedValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        return result;
    }
}
