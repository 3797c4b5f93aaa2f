/*
 * Loads one Baidu feed (native) ad for a single placement and hands it to the surrounding ad
 * framework. loadAd sets the app SID from AppBootstrap2's config and asks BaiduNativeManager for
 * feed ads; on success the callback keeps the first NativeResponse, reports its price when
 * isReady() holds, wraps it in a BaiduNativeAd stored as nativeAdData and calls onAdLoaded, while
 * every failure path records an error text and then calls notifyLoadFailed. showAd is meant to
 * follow a successful load: it gives the presenter the Activity and a listener that confirms a
 * bidding win to Baidu, then calls finishShow. onBiddingFail reports a lost auction back to the
 * same NativeResponse. The static helpers taking a BaiduFeedAd3 let the anonymous SDK callbacks
 * read and write this loader's fields through an explicit instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：百度信息流广告，该类实现了百度SDK信息流广告的加载和展示。
 */
public class BaiduFeedAd3 extends AdLoaderBase {

    /**
     * 百度广告管理器
     */
    private final BaiduNativeManager nativeManager;

    /**
     * 广告对象
     */
    private NativeResponse nativeResponse;

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param adController 广告控制器
     * @param posItem      广告配置
     * @param listener     监听器
     * @param adCache      广告缓存
     * @param placementId  广告位ID
     */
    public BaiduFeedAd3(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem posItem, AdListener listener, ViewState adCache, String placementId) {
        super(context, adController, posItem, listener, adCache, placementId);
        // The manager is bound to this.placementId as stored by the base constructor and the field
        // is final, so one loader instance always requests ads for the same placement.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * Forwards to notifyLoadFailed. closeAd, releaseAd and dismissAd have the same body and differ
     * only in caller: onNoAd, onNativeFail and the empty-list branch of onNativeLoad respectively.
     */
    public static void closeAd(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the text to recordError; setLoadError and setNoAdMessage do the same for the
     * empty-list and no-ad paths, and each is called just before the matching notifyLoadFailed
     * helper.
     */
    public static void setErrorMessage(BaiduFeedAd3 ad, String message) {
        long start = System.currentTimeMillis();
        ad.recordError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base tag field unchanged; getLogTag, getAdTag, getFailTag, getLoadTag and
     * getDownloadTag return the same value and each feeds one log call.
     */
    public static String getTag(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Replaces the presenter that showAd later configures and returns the argument, so a caller
     * could chain on it.
     */
    public static BaseAdPresenter setCurrentAd(BaiduFeedAd3 ad, BaseAdPresenter currentAd) {
        long start = System.currentTimeMillis();
        ad.nativeAdData = currentAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentAd;
    }

    /**
     * Returns adListener as it is now, possibly null; getLoadCallback and getSlotListener return
     * the same field.
     */
    public static AdListener getAdListener(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Stores the SDK response later read by showAd's listener, onBiddingFail and fetchAdObject,
     * and returns the argument.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getLogTag(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void setLoadError(BaiduFeedAd3 ad, String message) {
        long start = System.currentTimeMillis();
        ad.recordError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdTag(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener getLoadCallback(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getFailTag(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void releaseAd(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the context held by the base class, used as the first argument when building the
     * BaiduNativeAd after a load.
     */
    public static Context getContext(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Forwards the parsed price to setEcpm; onNativeLoad calls it only when isReady() is true.
     */
    public static void reportEcpm(BaiduFeedAd3 ad, Double ecpm) {
        long start = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoAdMessage(BaiduFeedAd3 ad, String message) {
        long start = System.currentTimeMillis();
        ad.recordError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener getSlotListener(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        AdListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the placement id stored by the base class, used in the bidding-success log line.
     */
    public static String getPlacementId(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String placementId = ad.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getDownloadTag(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        String tag = ad.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the current response, which stays null until onNativeLoad receives a non-empty list,
     * so callers check it first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        NativeResponse nativeResponse = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void dismissAd(BaiduFeedAd3 ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973349L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always reports FEED for this loader, whatever has been loaded.
        AdSourceType type = AdSourceType.FEED;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973349L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // With no loaded presenter nothing is configured, but finishShow below still runs.
        if (nativeAdData != null) {
            // Only a BaiduNativeAd receives the Activity; other presenter types keep whatever
            // context they already have.
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }

            // The composite wraps the current adListener (second argument null) so the presenter's
            // events reach it, with one extra step added on request.
            nativeAdData.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdRequested() {
                    long listenerStart = System.currentTimeMillis();
                    // The wrapped listener is notified first; the bidding report follows.
                    super.onAdRequested();
                    // A win is confirmed only when the loader is ready and a response exists; the
                    // response's own ECPM level string is passed back as the winning price, e.g. a
                    // level of "120" is logged and sent as "120".
                    if (BaiduFeedAd3.this.isReady() && getNativeResponse(BaiduFeedAd3.this) != null) {
                        DebugLog.debugSplit(getLogTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getAdConfig().getConfigValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }

                    long listenerEnd = System.currentTimeMillis();
                    if (listenerEnd - listenerStart > 1714356973355L) {
                        System.out.println(listenerEnd - listenerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        // Called on both branches, so the show is closed out even when nativeAdData was null.
        finishShow();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973349L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Parameters come from the base builder, so any request options are chosen there, not
        // here.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The SID is set before loadFeedAd so this request carries the value cached in the app
        // config.
        nativeManager.setAppSid(AppBootstrap2.getAppConfig().getCachedLong());
        // Results arrive asynchronously through this listener; loadAd returns before any callback
        // fires.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long callbackStart = System.currentTimeMillis();
                // The text joins the numeric code, a decoded separator and the SDK message, e.g.
                // code 3001 and message m give "3001" + separator + m.
                String fErrorText = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                DebugLog.error(getFailTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + fErrorText);
                // The error is recorded before releaseAd signals failure, so the stored text is
                // already set when notifyLoadFailed runs.
                setErrorMessage(BaiduFeedAd3.this, fErrorText);
                releaseAd(BaiduFeedAd3.this);
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1714356973348L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long callbackStart = System.currentTimeMillis();
                DebugLog.info(getLoadTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure in the else branch rather than as a
                // success with no ad.
                if (nativeResponses != null && nativeResponses.size() != 0) {
                    // Only the first response is kept; any further entries in the list are
                    // dropped.
                    setNativeResponse(BaiduFeedAd3.this, nativeResponses.get(0));
                    // Price is reported only in the ready state; parsePrice turns the ECPM level
                    // string into a double, e.g. "85" into 85.0, which reportEcpm stores.
                    if (BaiduFeedAd3.this.isReady()) {
                        double fCacheEcpm = BaiduFeedAd3.this.parsePrice(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        reportEcpm(BaiduFeedAd3.this, fCacheEcpm);
                    }

                    // The presenter is built from the just-stored response and the current
                    // listener; showAd later swaps in its own composite listener.
                    setCurrentAd(BaiduFeedAd3.this, new BaiduNativeAd(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getAdListener(BaiduFeedAd3.this)));
                    // getSlotListener and getLoadCallback read the same adListener field, so this
                    // check guards the onAdLoaded call against a null listener.
                    if (getSlotListener(BaiduFeedAd3.this) != null) {
                        getLoadCallback(BaiduFeedAd3.this).onAdLoaded();
                    }

                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1714356973348L) {
                        System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // The empty case records a decoded message and then signals failure, mirroring
                    // the error callbacks.
                    setLoadError(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dismissAd(BaiduFeedAd3.this);
                    long callbackEnd = System.currentTimeMillis();
                    if (callbackEnd - callbackStart > 1714356973348L) {
                        System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long callbackStart = System.currentTimeMillis();
                // Built the same way as in onNativeFail; only the log tag and the helper names
                // differ.
                String fErrorText = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                DebugLog.error(getTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + fErrorText);
                setNoAdMessage(BaiduFeedAd3.this, fErrorText);
                // No-ad ends the load exactly like an SDK failure, through notifyLoadFailed.
                closeAd(BaiduFeedAd3.this);
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1714356973348L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onLpClosed() {
                long callbackStart = System.currentTimeMillis();
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1714356973348L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadFailed() {
                long callbackStart = System.currentTimeMillis();
                DebugLog.error(getDownloadTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1714356973348L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onVideoDownloadSuccess() {
                long callbackStart = System.currentTimeMillis();
                DebugLog.info(getAdTag(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1714356973348L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1714356973349L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        // Enabling is decided wholly by the base class.
        boolean enabled = super.isEnabled();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973349L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return enabled;
    }

    @Override
    public void onBiddingFail(AdLoader lossLoader) {
        long start = System.currentTimeMillis();
        // Base handling runs first; the report to Baidu is added only when a response was loaded.
        super.onBiddingFail(lossLoader);
        if (nativeResponse != null) {
            // The price text and the parameter map are both produced by the base class, the map
            // from the winning loader passed in as lossLoader.
            String fPriceDescription = getPriceDescription();
            HashMap fBiddingFailParams = buildReportParams(lossLoader);
            DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdConfig().getConfigValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + fPriceDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + fBiddingFailParams.toString());
            // Sends the loss to the same NativeResponse that won or lost the auction, with the
            // price text and parameters logged just above.
            nativeResponse.biddingFail(fPriceDescription, fBiddingFailParams);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1714356973349L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of the stored NativeResponse by reflection, its name given by
        // StringDecoder; any reflection failure propagates through the declared Throwable.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973349L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adObject;
    }

}
