/*
 * Requests one feed ad through the openadsdk TTAdNative API on top of BiddingAdLoader2.
 * buildAdSlot3 builds the slot used both by onLoadFinished to load the ad and by getBidRequestId
 * to get a bidding token. A successful load keeps the first TTFeedAd in feedAd, wraps it as
 * NativeCsjAd and calls adListener.onAdLoaded; an error or an empty result resets the loader
 * instead. destroy releases feedAd after the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告
 */
public class TtFeedAdLoader extends BiddingAdLoader2 {
    /**
     * Ad from the latest successful load; null until then and again after destroy.
     */
    public TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, AdBaseController adManager, PositionConfigBean.PositionConfigItem positionItem,
                             AdListener listener, ViewState adConfig, String codeId) {
        super(context, adManager, positionItem, listener, adConfig, codeId);
        // Base-class flag; while it is true, buildAdSlot3 adds supportRenderControl to every slot
        // it builds.
        renderControlEnabled = true;
    }

    /**
     * Builds a new slot on each call: one ad, deep links allowed, 640x320 images, orientation 1,
     * plus the user id and media extra from the base class.
     */
    public final AdSlot buildAdSlot3() {
        long t1 = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(buildExtraInfo(false))
                .setOrientation(1);
        // applySlotParams lets the base class add its own settings to the builder after the fixed
        // ones and before build.
        applySlotParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // A non-empty adMarkup makes the request a load of that bid via withBid; null or empty
        // markup leaves a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        AdSlot adSlot = builder.build();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973664L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void onLoadFinished() {
        long t1 = System.currentTimeMillis();
        // 请求广告
        createAdNative2().loadFeedAd(buildAdSlot3(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long t1 = System.currentTimeMillis();
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // reset runs before reportLoadFailure, and the failure reason combines the numeric
                // code with the message.
                reset();
                reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1714356973622L) {
                    System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long t1 = System.currentTimeMillis();
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);

                // A null or empty list resets the loader and returns without reporting a failure
                // or notifying adListener.
                if (list == null || list.isEmpty()) {
                    reset();
                    long t2 = System.currentTimeMillis();
                    if (t2 - t1 > 1714356973622L) {
                        System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 使用回传的 TTFeedAd
                feedAd = list.get(0);
                nativeAdData = new NativeCsjAd(feedAd, adListener, TtFeedAdLoader.this);
                // handleExtras runs before onAdLoaded, so anything it takes from this ad's media
                // extra is in place when the listener is called.
                handleExtras(list.get(0).getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1714356973622L) {
                    System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973664L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume(Activity activity) {
        long t1 = System.currentTimeMillis();
        super.onResume(activity);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973664L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object parseFeedJson() throws Throwable {
        long t1 = System.currentTimeMillis();
        // Follows three nested fields starting at feedAd, then calls a no-argument method on the
        // innermost object and takes its result as a JSONObject; any reflection failure propagates
        // through the Throwable clause.
        JSONObject result = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973664L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long t1 = System.currentTimeMillis();
        // The base class is torn down first; then feedAd is destroyed and set to null, so a second
        // destroy call skips it.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973664L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestId() {
        long t1 = System.currentTimeMillis();
        // The token is requested for a freshly built slot, so any adMarkup already held is part of
        // that slot too.
        String s = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), false, 5);
        long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1714356973664L) {
            System.out.println(t2 - t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
