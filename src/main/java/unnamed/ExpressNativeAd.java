/*
 * Loads, renders and shows one template native ad through the openadsdk TTAdNative API for the
 * bidding loader it extends. onLoadFinished builds an AdSlot with buildAdSlot5, requests ads,
 * keeps the first TTNativeExpressAd returned, attaches an interaction listener and calls render.
 * The render callback stores the rendered view and its rounded size in fields that showAd reads
 * later, so showAd places a view only after a successful render. Request errors and render
 * failures go through reportError, and those two cases plus an empty result call loadNext. The
 * static accessors give the anonymous callbacks the inherited listener and tag fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressNativeAd extends BiddingAdLoader2 {
    /** 模板广告实体*/
    public TTNativeExpressAd expressAd;
    /** 模板广告渲染成功View*/
    public View expressView;
    /** 模板广告View宽*/
    public int expressWidth;
    /** 模板广告View高*/
    public int expressHeight;
    /** 模板广告交互监听*/
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * Passes every argument to BiddingAdLoader2 unchanged and sets no state of its own. The ad
     * fields stay null or 0 until a load and render succeed.
     */
    public ExpressNativeAd(Context context,
                           AdBaseController mainRequester,
                           PositionConfigBean.PositionConfigItem itemConfig,
                           AdListener requestCallback,
                           ViewState viewState,
                           String tag) {
        super(context, mainRequester, itemConfig, requestCallback, viewState, tag);
    }

    /** 构建穿山甲广告位请求对象*/
    public final AdSlot buildAdSlot5() {
        // Builds the request for one template ad. The accepted width comes from the container's
        // inner width when it is known. An existing bid markup and the superclass slot parameters
        // are added before build. getBidRequestId and onLoadFinished both call it, so both use the
        // same width rule.
        long l = System.currentTimeMillis();
        // Fallback width, kept when there is no container or when the inner width is not positive.
        // That happens before layout, because getWidth returns 0 then, or when padding uses up the
        // whole width.
        int ow = 320;
        // 获取容器View的宽度（不算两侧padding）
        if (viewState != null && viewState.getContainer() != null) {
            ViewGroup vg = viewState.getContainer();
            // Padding is subtracted on both sides. For example, a container 1080 wide with 24
            // padding on each side gives 1080 - 24 - 24 = 1032.
            int areaWidth = vg.getWidth() - vg.getPaddingLeft() - vg.getPaddingRight();
            if (areaWidth > 0) {
                // The inner width goes through TimedFloatConverter.convertToIntTimed rather than
                // being used as a raw pixel count.
                ow = TimedFloatConverter.convertToIntTimed(areaWidth);
            }
        }
        // 构建广告位参数对象
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ow, 0)
                .setImageAcceptedSize(640, 320);
        // A bid markup is attached only when it is non-empty. Null or "" leaves a plain request by
        // code id.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings, so the superclass hook adds its parameters to the same
        // builder before build.
        applySlotParams(builder);
        AdSlot _result = builder.build();
        long elapsed = System.currentTimeMillis() - l;
        // Timing check on the method body. It prints the elapsed milliseconds with a decoded
        // suffix only when they exceed the fixed threshold. The same pattern closes each method
        // below.
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long l = System.currentTimeMillis();
        // Returns null when no ad is loaded. Otherwise ReflectUtils reads a field of expressAd,
        // then a field of that value, then calls a method on the result and casts it to
        // JSONObject. A missing member or a result that is not a JSONObject surfaces as an
        // exception, which the throws clause lets through to the caller.
        JSONObject _result = expressAd == null ? null : (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(expressAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()
        )
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // The superclass teardown runs first, then the ad itself is destroyed.
        super.destroy();
        if (expressAd != null) {
            // 销毁广告实体
            expressAd.destroy();
            // Nulling the field turns a second destroy into a no-op for the ad. It also makes
            // showAd and the dislike callback skip the ad.
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestId() {
        long l = System.currentTimeMillis();
        // Builds a fresh slot with the same width rule, plus adMarkup if one is already set, and
        // asks the TTAdSdk ad manager for a bidding token for it. The true and 5 arguments are
        // passed as given.
        String _result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 5);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    @Override
    public void onLoadFinished() {
        // Starts the actual ad request and returns at once. Results arrive later on the listener
        // callbacks, which update the fields that showAd reads.
        long l = System.currentTimeMillis();
        // 构建广告位请求参数实体
        AdSlot request = buildAdSlot5();
        createAdNative2().loadNativeExpressAd(request, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Request failure: the code and message are joined with a decoded separator for
                // reportError and for the error log. Then loadNext runs through destroyAdOnError.
                long l = System.currentTimeMillis();
                // 广告请求失败
                ExpressNativeAd.reportLoadError(ExpressNativeAd.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // 构造错误日志
                DebugLog.error(
                        ExpressNativeAd.getErrorTag(ExpressNativeAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                //释放广告对象
                ExpressNativeAd.destroyAdOnError(ExpressNativeAd.this);
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1714356973626L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long l = System.currentTimeMillis();
                // A null or empty list counts as no fill. It calls loadNext without reportError,
                // and the listener is never told.
                if (list == null || list.isEmpty()) {
                    //释放广告对象
                    ExpressNativeAd.releaseAdOnEmpty(ExpressNativeAd.this);
                    long elapsed = System.currentTimeMillis() - l;
                    if (elapsed > 1714356973626L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                DebugLog.info(ExpressNativeAd.getLoadedTag(ExpressNativeAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 加载到广告对象
                expressAd = list.get(0);
                // 广告对象填充值
                handleExtras(expressAd.getMediaExtraInfo());
                // 设置广告下载监听
                expressAd.setDownloadListener(new AppDownloadTracker());
                // 设置广告行为监听
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long l = System.currentTimeMillis();
                        // getClickListener and getClickCallback both return the inherited listener
                        // field. The null check and the call therefore read the same field.
                        if (ExpressNativeAd.getClickListener(ExpressNativeAd.this) != null) {
                            ExpressNativeAd.getClickCallback(ExpressNativeAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1714356973667L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long l = System.currentTimeMillis();
                        if (ExpressNativeAd.getShowListener(ExpressNativeAd.this) != null) {
                            // A show event is forwarded to the listener as onAdRequested.
                            ExpressNativeAd.getShowCallback(ExpressNativeAd.this).onAdRequested();
                        }
                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1714356973667L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long l = System.currentTimeMillis();
                        DebugLog.error(ExpressNativeAd.getRenderTag(ExpressNativeAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        ExpressNativeAd.reportRenderError(ExpressNativeAd.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        //释放广告对象
                        ExpressNativeAd.releaseAdOnRenderFail(ExpressNativeAd.this);
                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1714356973667L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float expressWidth, float expressHeight) {
                        long l = System.currentTimeMillis();
                        // The rendered view and its size are stored for showAd. The float sizes
                        // are rounded to int by TimedFloatConverter.roundToIntTimed.
                        ExpressNativeAd.this.expressView = view;
                        ExpressNativeAd.this.expressWidth = TimedFloatConverter.roundToIntTimed(expressWidth);
                        ExpressNativeAd.this.expressHeight = TimedFloatConverter.roundToIntTimed(expressHeight);
                        DebugLog.info(
                                ExpressNativeAd.getLoadTag(ExpressNativeAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        // The listener hears onAdLoaded only after render success, not when the ad
                        // arrives. So "loaded" here means a view is ready to place.
                        if (ExpressNativeAd.getLoadListener(ExpressNativeAd.this) != null) {
                            ExpressNativeAd.getLoadCallback(ExpressNativeAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - l;
                        if (elapsed > 1714356973667L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is attached before render so that the render callbacks above reach
                // it.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long elapsed = System.currentTimeMillis() - l;
                if (elapsed > 1714356973626L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        if (activity == null) {
            DebugLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - l;
            if (elapsed > 1714356973659L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 重新设置广告行为监听和dislike监听
        if (expressAd != null) {
            //设置广告的下载监听器
            expressAd.setDownloadListener(new AppDownloadTracker());
            //设置广告的交互监听回调
            expressAd.setExpressInteractionListener(interactionListener);
            // Dislike handling: onSelected removes the ad's view and forwards onAdClosed to the
            // listener. onCancel and onShow do nothing beyond the timing check.
            expressAd.setDislikeCallback(activity,
                    new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onSelected(int i, String s, boolean b) {
                            long l = System.currentTimeMillis();
                            // 移除关闭广告的广告对象View
                            if (expressAd != null) {
                                // The view is removed through ViewUtils2.removeView. The expressAd
                                // null check guards against a destroy that ran after showAd set
                                // this callback.
                                ViewUtils2.removeView(expressAd.getExpressAdView());
                            }
                            // 回调广告关闭
                            if (ExpressNativeAd.getCloseListener(ExpressNativeAd.this) != null) {
                                ExpressNativeAd.getCloseCallback(ExpressNativeAd.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - l;
                            if (elapsed > 1714356973649L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onCancel() {
                            long l = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - l;
                            if (elapsed > 1714356973649L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onShow() {
                            long l = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - l;
                            if (elapsed > 1714356973649L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        // 如果广告View存在，且当前没有被添加到父容器
        if (expressView != null && expressView.getParent() == null) {
            // 只有含有目标容器时，才进行广告对象显示
            if (viewState != null && viewState.getContainer() != null) {
                // 获取广告层容器
                ViewGroup containerView = viewState.getContainer();
                // 构建广告层容器布局参数
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // 创建广告容器自身
                FrameLayout express = new FrameLayout(activity);
                // 子层居中摆放
                ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                // 将广告容器添加到广告层容器
                containerView.addView(express, layoutParams);
                // 设置广告规格
                if (expressWidth > 0 && expressHeight > 0) {
                    // 构建广告规格
                    ViewGroup.LayoutParams expressParams2 = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                    // 子层居中摆放
                    ((FrameLayout.LayoutParams) expressParams2).gravity = Gravity.CENTER;
                    // 将广告View和广告规格参数设置到广告容器View
                    express.addView(expressView, expressParams2);
                } else {
                    // 直接将广告View添加到广告容器
                    express.addView(expressView);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the render callback the inherited listener field. This accessor and the other
     * AdListener accessors below return the same field.
     */
    public static AdListener getLoadCallback(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        AdListener _result = ad.listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Calls ad.loadNext and nothing else. The request error path uses it.
     */
    public static void destroyAdOnError(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same listener field for the dislike callback's close notice.
     */
    public static AdListener getCloseCallback(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        AdListener _result = ad.listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public static AdListener getLoadListener(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        AdListener _result = ad.listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public static AdListener getShowCallback(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        AdListener _result = ad.listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Passes the joined code and message to the inherited reportError on a request failure.
     */
    public static void reportLoadError(ExpressNativeAd ad, String error) {
        long l = System.currentTimeMillis();
        ad.reportError(error);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Also only calls ad.loadNext. The empty-list path uses it, with no error reported first.
     */
    public static void releaseAdOnEmpty(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited tag. The logs for render success, ad arrival, render failure and
     * request error each read it through their own accessor.
     */
    public static String getLoadTag(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        String _result = ad.tag;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public static AdListener getClickListener(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        AdListener _result = ad.listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Calls ad.loadNext after a render failure has been reported and logged.
     */
    public static void releaseAdOnRenderFail(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the joined render failure code and message to the inherited reportError.
     */
    public static void reportRenderError(ExpressNativeAd ad, String error) {
        long l = System.currentTimeMillis();
        ad.reportError(error);
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener field that the onAdShow null check reads before onAdRequested is
     * called.
     */
    public static AdListener getShowListener(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        AdListener _result = ad.listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public static String getLoadedTag(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        String _result = ad.tag;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public static String getRenderTag(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        String _result = ad.tag;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Tag for the request error log in onError.
     */
    public static String getErrorTag(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        String _result = ad.tag;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973658L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    public static AdListener getClickCallback(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        AdListener _result = ad.listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

    /**
     * Returns the listener field checked in the dislike onSelected before onAdClosed is called.
     */
    public static AdListener getCloseListener(ExpressNativeAd ad) {
        long l = System.currentTimeMillis();
        AdListener _result = ad.listener;
        long elapsed = System.currentTimeMillis() - l;
        if (elapsed > 1714356973659L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result;
    }

}
