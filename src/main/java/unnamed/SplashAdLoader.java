/*
 * Loads, bids for and shows a CSJ splash ad, then forwards the SDK's lifecycle events to the
 * single AdListener held by the base loader. createAdSlot builds the request slot. getBidRequestId
 * uses that slot to fetch a bidding token, and onLoadFinished uses it to request the ad. Only a
 * successful render stores the ad in splashAd, which showAd and getNativeAdObject read afterwards.
 * In icon mode, showAd also fills the shared SplashAdAnimator with the splash view, its screen
 * position and a target small-window size, and SplashClickEyeAdapter drives that animator when the
 * SDK shrinks the ad. Load and render failures both call loadNext before reporting the error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * A splash-specific bidding loader; every SDK callback is an anonymous listener that reaches back
 * into this instance through the static helpers at the end of the class.
 */
public class SplashAdLoader extends BiddingAdLoader2 {
    /**
     * Fixed at construction from the position config; it chooses the custom slot size in
     * createAdSlot, the shrink-to-corner setup in showAd, and whether a close resets the animator.
     */
    public final boolean useIcon;
    /**
     * Null until onSplashRenderSuccess runs; failures never assign it, so before the first
     * successful render showAd does nothing and getNativeAdObject returns null.
     */
    public CSJSplashAd splashAd;
    /**
     * Created in showAd only when useIcon is set and the SDK returns a non-null splash view; it is
     * also registered on the ad as its click-eye listener.
     */
    public SplashClickEyeAdapter clickEyeAdapter;
    /**
     * Set to the shared SplashAdAnimator instance once showAd has prepared it; showClickEyeToast
     * treats null as not yet prepared and then skips both its log and its toast.
     */
    public SplashAdAnimator clickEyeManager;

    public SplashAdLoader(Context context, AdBaseController adAdapter, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, ViewState adConfig5, String codeId) {
        super(context, adAdapter, positionConfigItem, listener, adConfig5, codeId);
        // A null config item fails with a NullPointerException here, if the super constructor has
        // not already failed on it.
        this.useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the rendered ad, then a field of that object, then invokes a method on
        // the inner object and casts the result to a JSONObject. Any failed lookup, and a result
        // that is not a JSONObject, propagates as the declared Throwable, so callers must handle
        // failure; it also depends on splashAd having been set by a render.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Builds the slot used both for the bidding token and for the actual load, so both requests
     * carry the same size and bid settings.
     */
    public final AdSlot createAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot;
        if (useIcon) {
            // 1080 x 1920 is the starting size. It is kept when the view state has no container,
            // and replaced when there is one.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 1920);
            ViewGroup container = viewState.getContainer();
            // Before layout a view reports 0 for its width or height, so a 0 in either switches to
            // the app screen size. For example, a container of 1080 x 0 uses the screen size,
            // while 720 x 1280 is used as is.
            if (container != null) {
                int width = container.getWidth();//获取容器宽
                int height = container.getHeight();//获取容器高
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(),
                            ScreenUtils.getAppScreenHeight());
                }
            }
            // Markup from a won bid is attached to the request; with empty or null markup the slot
            // is built without a bid.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // The base loader's shared settings are added after the size and the bid, just before
            // the slot is built.
            applySlotParams(builder);
            adSlot = builder.build();
        } else {
            // Outside icon mode the slot comes entirely from the base class, and neither the
            // container measurement nor the markup check above applies.
            adSlot = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        // Uses the same createAdSlot path as onLoadFinished, so the token request and the later
        // load describe the same slot shape.
        AdSlot adSlot = createAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        // Each load builds a fresh slot, so the container is measured at load time, not at bid
        // time.
        AdSlot adSlot = createAdSlot();
        // The SDK reports loading and rendering separately, and only a render success makes the ad
        // usable. The trailing 5000 passed with the listener is the load's timeout argument.
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973657L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                // A failed load first calls loadNext and then reports the SDK error code and
                // message joined by a separator; a render failure below follows the same order.
                SplashAdLoader.clearAdState(SplashAdLoader.this);
                SplashAdLoader.reportLoadError(SplashAdLoader.this, csjAdError.getCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg());
                // Logged after the report, under the loader's own tag.
                DebugLog.info(SplashAdLoader.getLoadFailTag(SplashAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973657L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                long renderStartTime = System.currentTimeMillis();
                DebugLog.info(SplashAdLoader.getRenderSuccessTag(SplashAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before the listener is notified, so an onAdLoaded handler that
                // calls showAd or getNativeAdObject already finds it.
                SplashAdLoader.this.splashAd = csjSplashAd;
                // The SDK's media extra info is passed on before onAdLoaded, so whatever
                // handleExtras records is in place when the listener hears of the load.
                SplashAdLoader.this.handleExtras(csjSplashAd.getMediaExtraInfo());
                // Both helpers return the same listener field; the first only guards against null
                // before onAdLoaded is called on it.
                if (SplashAdLoader.getLoadCheckListener(SplashAdLoader.this) != null) {
                    SplashAdLoader.getLoadedListener(SplashAdLoader.this).onAdLoaded();
                }
                // Only interaction type 4 gets an AppDownloadTracker; an ad of any other type is
                // shown without a download listener.
                if (csjSplashAd.getInteractionType() == 4) {
                    csjSplashAd.setDownloadListener(new AppDownloadTracker());
                }
                // The show, close and click callbacks are attached after the load notification,
                // and each forwards to the same listener.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(SplashAdLoader.getShowTag(SplashAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The show event is sent to the listener as onAdRequested, and only when a
                        // listener is set.
                        if (SplashAdLoader.getShowCheckListener(SplashAdLoader.this) != null) {
                            SplashAdLoader.getShowListener(SplashAdLoader.this).onAdRequested();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973639L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(SplashAdLoader.getCloseEventTag(SplashAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);
                        // The debug report runs before the close branches, so it sees the
                        // animator's animating flag as it stood when the close arrived.
                        SplashAdLoader.showClickEyeToast(SplashAdLoader.this);
                        // Every close type ends in onAdClosed when the listener is non-null. Types
                        // 2 and 4 also send onAdExpired first, type 3 and type 1 only close, and
                        // any other value falls into the last branch.
                        if (closeType == 1) {
                            DebugLog.info(SplashAdLoader.getCloseTag(SplashAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (SplashAdLoader.getCloseOneCheckListener(SplashAdLoader.this) != null) {
                                SplashAdLoader.getCloseOneListener(SplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {
                            DebugLog.info(SplashAdLoader.getCloseSkipTag(SplashAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (SplashAdLoader.getCloseCheckListener(SplashAdLoader.this) != null) {
                                // onAdExpired goes out before onAdClosed, so a listener sees the
                                // expiry first.
                                SplashAdLoader.getCloseEyeListener(SplashAdLoader.this).onAdExpired();
                                SplashAdLoader.getCloseListener(SplashAdLoader.this).onAdClosed();
                            }
                        } else if (closeType == 3) {
                            DebugLog.info(SplashAdLoader.getCloseThirdTag(SplashAdLoader.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (SplashAdLoader.getCloseThreeCheckListener(SplashAdLoader.this) != null) {
                                SplashAdLoader.getCloseThreeListener(SplashAdLoader.this).onAdClosed();
                            }
                        } else {
                            if (SplashAdLoader.getOtherCloseCheckListener(SplashAdLoader.this) != null) {
                                SplashAdLoader.getOtherCloseListener(SplashAdLoader.this).onAdClosed();
                            }
                        }
                        // During a shrink animation the animator is left untouched; otherwise an
                        // icon-mode close resets it. For example, useIcon true with animating
                        // false resets, while animating true keeps its state.
                        boolean animating = SplashAdAnimator.getInstance().animating;
                        if (SplashAdLoader.this.useIcon && !animating) {
                            SplashAdAnimator.getInstance().reset();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973639L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(SplashAdLoader.getClickTag(SplashAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A click is forwarded as onAdClicked only when a listener is set.
                        if (SplashAdLoader.getClickCheckListener(SplashAdLoader.this) != null) {
                            SplashAdLoader.getClickListener(SplashAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1714356973639L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long renderElapsed = System.currentTimeMillis() - renderStartTime;
                if (renderElapsed > 1714356973657L) {
                    System.out.println(renderElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                long startTime = System.currentTimeMillis();
                // A render failure mirrors a load failure: loadNext runs first, then the code and
                // message are reported, then a log line is written.
                SplashAdLoader.clearRenderState(SplashAdLoader.this);
                SplashAdLoader.reportRenderError(SplashAdLoader.this, csjAdError.getCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg());
                DebugLog.info(SplashAdLoader.getRenderFailTag(SplashAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973657L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The same value is returned on every call for this loader type.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs a rendered ad, a view state and a container; if any is missing the method
        // returns without showing or logging.
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {
            // The SDK places its view in the container, and the icon-mode setup below reads that
            // view back.
            splashAd.showSplashView(viewState.getContainer());
            if (useIcon) {
                DebugLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                View splashView = splashAd.getSplashView();
                // With no splash view, neither the adapter nor the animator is set up, and
                // clickEyeAdapter and clickEyeManager keep their earlier values.
                if (splashView != null) {
                    // viewState.isActive() becomes the adapter's enabled flag. An inactive state
                    // still registers the adapter, but its ready callback will not move the view.
                    clickEyeAdapter = new SplashClickEyeAdapter(activity, splashAd, viewState.getContainer(), splashView, viewState.isActive());
                    // 将创建的listener兑现给客户端
                    splashAd.setSplashClickEyeListener(clickEyeAdapter);
                    // The animator is one shared instance, so each field written below overwrites
                    // whatever an earlier splash left there.
                    clickEyeManager = SplashAdAnimator.getInstance();
                    View decorView = activity.getWindow().getDecorView();
                    // A soft reference allows the ad to be collected under memory pressure, which
                    // is why every later read checks get() for null.
                    clickEyeManager.splashAdRef = new SoftReference<>(splashAd);
                    clickEyeManager.splashView = splashView;
                    // Fills the animator's existing splashLocation array in place with the view's
                    // on-screen x and y; Android requires that array to hold at least two
                    // elements.
                    splashView.getLocationOnScreen(clickEyeManager.splashLocation);
                    // The decor view's size is stored as the screen size; before the window has
                    // been laid out, both values are 0.
                    clickEyeManager.screenWidth = decorView.getWidth();
                    clickEyeManager.screenHeight = decorView.getHeight();
                    Context appContext = AppContext.getContext();
                    // The shorter display side, in pixels, is the base for the fallback
                    // small-window size.
                    int minSide = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> splashAdRef = clickEyeManager.splashAdRef;
                    // When the SDK offers a small-window size in dp, index 0 becomes the width and
                    // index 1 the height, each converted to pixels. Otherwise the width is 30% of
                    // the shorter side, rounded, and the height is that width times 16 divided by
                    // 9, rounded. A 1080 px side gives 324 x 576, and a 720 px side gives 216 x
                    // 384.
                    if (splashAdRef != null && splashAdRef.get() != null
                            && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        clickEyeManager.targetWidth = ViewUtils.dpToPx(appContext, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        clickEyeManager.targetHeight = ViewUtils.dpToPx(appContext, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // 默认小窗宽取屏幕短边的30%，高按16:9计算
                        clickEyeManager.targetHeight = Math.round((clickEyeManager.targetWidth = Math.round(minSide * 0.3F)) * 16 / 9.0F);
                    }
                }
            } else {
                // Outside icon mode, showing writes only this log line and no animator state.
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getNativeAdObject() {
        long startTime = System.currentTimeMillis();
        // Returns the rendered ad, or null before onSplashRenderSuccess has run.
        CSJSplashAd splashAd = this.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    /**
     * 开屏广告缩小中的监听
     */
    public static class SplashClickEyeAdapter implements CSJSplashAd.SplashClickEyeListener {

        /**
         * The activity is held softly so the adapter does not keep a finished activity alive; once
         * the reference is cleared, the move to the corner is skipped.
         */
        public SoftReference<Activity> activityRef;

        /**
         * The ad captured at show time. The ready callback checks this field for null, but hands
         * the ad it receives from the SDK to the move callback.
         */
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        /**
         * Set from viewState.isActive() in showAd; when false, onSplashClickEyeReadyToShow only
         * marks the animator as animating.
         */
        public boolean clickEyeEnabled = false;

        public SplashClickEyeAdapter(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean enable) {
            super();
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.clickEyeEnabled = enable;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            //开屏广告展示全屏后回到app，开屏view创建完成
            long startTime = System.currentTimeMillis();
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is set before the checks, so it becomes true even when the move below is
            // skipped, and onSplashAdClose then leaves the animator unreset.
            SplashAdAnimator.getInstance().animating = true;
            // All four conditions must hold before the splash view is moved into the container's
            // corner, with a callback built from this adapter and the callback's ad.
            if (activityRef.get() != null && this.splashAd != null && container != null && clickEyeEnabled) {
                SplashAdAnimator.getInstance().moveToCorner(splashView, container, new SplashClickEyeCallback(this, splashAd));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973662L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            //点击开屏小view回到开屏
            long startTime = System.currentTimeMillis();
            // Only logs; no state is changed when the small view is clicked.
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973662L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            //点击开屏小view关闭开屏view
            long startTime = System.currentTimeMillis();
            DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            SplashAdAnimator animatorHelper = SplashAdAnimator.getInstance();
            boolean animating = animatorHelper.animating;
            // Resets the shared animator whether or not it is animating, unlike onSplashAdClose,
            // which skips the reset during an animation.
            animatorHelper.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973662L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The tag getters from here on all return the loader's one tag field, so the log lines from
     * different callbacks share a single tag.
     */
    public static String getRenderSuccessTag(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The listener getters all return the same listener field, so a getter's null check also
     * covers its paired getter, which returns the same object.
     */
    public static AdListener getShowListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseTag(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getOtherCloseListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The load-failure step asks the base loader to move on through loadNext, before the error is
     * reported.
     */
    public static void clearAdState(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        splashAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseEventTag(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadFailTag(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Checks for null before close type 1 is forwarded, using the same object that
     * getCloseOneListener returns.
     */
    public static AdListener getCloseOneCheckListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRenderFailTag(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the object that receives onAdLoaded after a successful render.
     */
    public static AdListener getLoadedListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseOneListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The render-failure twin of clearAdState; it also calls only loadNext.
     */
    public static void clearRenderState(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        splashAdLoader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks for null before onAdLoaded is sent after a render.
     */
    public static AdListener getLoadCheckListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Checks for null before close type 3 is forwarded to getCloseThreeListener's object, which is
     * the same one.
     */
    public static AdListener getCloseThreeCheckListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports the animator state on each close. In icon mode with a prepared animator, it logs the
     * animating flag and may toast it. Outside icon mode, it writes only a debug log. In icon mode
     * with clickEyeManager still null, as when showAd found no splash view, it does nothing.
     */
    public static void showClickEyeToast(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        if (splashAdLoader.useIcon && splashAdLoader.clickEyeManager != null) {
            boolean animating = splashAdLoader.clickEyeManager.animating;
            String msg = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + animating;
            DebugLog.warn(null, msg);
            // The toast appears only in debug builds when no shrink animation is running. For
            // example, debug with animating false shows it, while animating true only logs.
            if (AppContext.isDebug() && !animating) {
                // The toast uses the context the loader was constructed with.
                Toast.makeText(splashAdLoader.context, msg, Toast.LENGTH_SHORT).show();
            }
        } else if (!splashAdLoader.useIcon) {
            DebugLog.debugSplit(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getClickCheckListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getShowCheckListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseSkipTag(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getClickTag(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getClickListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener getCloseThreeListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseThirdTag(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Both report helpers pass the combined code-and-message string straight to reportError, so
     * load and render errors arrive in the same format.
     */
    public static void reportRenderError(SplashAdLoader splashAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        splashAdLoader.reportError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadError(SplashAdLoader splashAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        splashAdLoader.reportError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks for null before an unlisted close type is forwarded as onAdClosed.
     */
    public static AdListener getOtherCloseCheckListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973656L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Checks for null before close types 2 and 4, which send onAdExpired and then onAdClosed to
     * one object.
     */
    public static AdListener getCloseCheckListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the object that receives onAdExpired; it is the same listener that then gets
     * onAdClosed.
     */
    public static AdListener getCloseEyeListener(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener listener = splashAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the tag used for the log line written when the ad is shown.
     */
    public static String getShowTag(SplashAdLoader splashAdLoader) {
        long startTime = System.currentTimeMillis();
        String tag = splashAdLoader.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973655L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
