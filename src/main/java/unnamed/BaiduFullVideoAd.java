/*
 * Wraps the Baidu mobile-ads full-screen video ad in the shared loader base class. loadAd builds
 * the SDK object with an anonymous callback listener, stores it in fullScreenVideoAd, sets request
 * parameters and the app sid, and then starts the load. The SDK's callbacks come back through the
 * static helpers, which read this loader's listener, tag and posId. Click, close, show, skip and
 * completion events go to the AdListener when it is non-null; a load or video download failure
 * records the reason and calls loadNext. showAd and fetchAdObject use the stored SDK object, so
 * loadAd must run first; onBidFailed skips its SDK report while that object is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Full-screen video loader: getAdSourceType reports FULL_VIDEO, and the SDK object is created only
 * in loadAd, not in the constructor.
 */
public class BaiduFullVideoAd extends AdLoaderBase {

    /**
     * SDK ad instance that loadAd creates. It is null until loadAd runs, and each later loadAd
     * call replaces it with a fresh instance. The show, bidding and reflection paths all read it.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    /**
     * Only forwards every argument to the base class. No SDK object exists yet, so showAd must not
     * be called before loadAd.
     */
    public BaiduFullVideoAd(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem item,
                            AdListener listener, ViewState config, String aliasPosId) {
        super(context, adController, item, listener, config, aliasPosId);
    }

    /**
     * Returns the loader's shared listener field. onVideoDownloadSuccess uses this value only as a
     * null test, then reads the same field again through getLoadListenerTarget to deliver
     * onAdLoaded.
     */
    public static AdListener getLoadedListenerCheck(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Reads the same listener field as the other listener getters. onAdClose calls it only after
     * getCloseListenerCheck has returned non-null.
     */
    public static AdListener getCloseListener(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Same listener field, read by onAdClick after getClickListenerCheck has seen it non-null.
     */
    public static AdListener getClickListener(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Returns the base class's tag, which onVideoDownloadSuccess uses as the log tag. Every tag
     * getter here returns that same field.
     */
    public static String getDownloadSuccessTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the parsed price through the base class's setEcpm. The double that
     * onVideoDownloadSuccess passes is boxed to Double at the call. It runs only when isReady is
     * true at download success.
     */
    public static void reportBiddingPrice(BaiduFullVideoAd parent, Double d2) {
        long currentTimeMillis = System.currentTimeMillis();
        parent.setEcpm(d2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener read used by onAdSkip to deliver onSkippedVideo.
     */
    public static AdListener getSkipListener(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Log tag for the onAdLoaded callback, which only logs and does not notify the listener.
     */
    public static String getLoadedTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onAdShow's info line. The revenue log in the same callback uses
     * getShowRevenueTag, which returns the same field.
     */
    public static String getShowTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Listener that receives onAdShown from onAdShow, read after getShowListenerCheck has passed.
     */
    public static AdListener getShowListener(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Passes a fixed message to reportLoadFailure for a failed video download. It does the same as
     * setFailureReason, but takes its text from the callback rather than from the SDK.
     */
    public static void setDownloadError(BaiduFullVideoAd parent, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        parent.reportLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored SDK object, which may be null before loadAd assigns it. onAdShow tests it
     * for null, but onVideoDownloadSuccess dereferences its result directly.
     */
    public static FullScreenVideoAd getFullScreenVideoAd(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        FullScreenVideoAd fullScreenVideoAd = box.fullScreenVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    /**
     * Tag for the debugSplit line that onAdShow writes with the config id, posId and ECPM level.
     */
    public static String getShowRevenueTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Second read of the listener field, made after getLoadedListenerCheck has confirmed it
     * non-null, to call onAdLoaded.
     */
    public static AdListener getLoadListenerTarget(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    public static AdListener getSkipListenerCheck(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    public static AdListener getClickListenerCheck(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    public static AdListener getCloseListenerCheck(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Returns the loader's posId, the same value loadAd hands to the SDK constructor, so the
     * show-revenue log names the requested placement.
     */
    public static String getPosId(BaiduFullVideoAd baiduFullVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduFullVideoAd.posId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getFailedTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the SDK's error string to the base class's reportLoadFailure. onAdFailed calls it
     * before handleAdFailed, so the reason is recorded before loadNext runs.
     */
    public static void setFailureReason(BaiduFullVideoAd box, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        box.reportLoadFailure(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener read used by playCompletion to deliver onAdCompleted.
     */
    public static AdListener getCompletionListener(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    public static String getCloseTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener getShowListenerCheck(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    /**
     * Calls the base class's loadNext once an SDK load failure has been recorded; the failure path
     * has no other step after logging and recording.
     */
    public static void handleAdFailed(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        box.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Same loadNext call as handleAdFailed, reached from the video download failure callback after
     * setDownloadError.
     */
    public static void handleDownloadFailed(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        box.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the error log written when the SDK reports that the video download failed.
     */
    public static String getDownloadFailedTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Null test used by playCompletion before it reads the listener again through
     * getCompletionListener.
     */
    public static AdListener getCompletionListenerCheck(BaiduFullVideoAd box) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener mAdListener = box.listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdListener;
    }

    public static String getCompletionTag(BaiduFullVideoAd parent) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = parent.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the base class's result unchanged; this class adds no condition of its own.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isEnabled = super.isEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isEnabled;
    }

    /**
     * Always FULL_VIDEO; no branch picks another source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Starts an asynchronous load. Success is signalled to the listener only from
     * onVideoDownloadSuccess, after the video file is on the device, not from onAdLoaded.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK object takes the loader's context and posId. Every callback below reaches this
        // loader through BaiduFullVideoAd.this and the static helpers.
        FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(context, posId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the click, then tells the listener when one is set. A null listener just
                // drops the event.
                DebugLog.info(BaiduFullVideoAd.getClickTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdListener clickListenerCheck = BaiduFullVideoAd.getClickListenerCheck(BaiduFullVideoAd.this);
                if (clickListenerCheck != null) {
                    BaiduFullVideoAd.getClickListener(BaiduFullVideoAd.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714356973356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                // Close is logged first and then forwarded as onAdClosed if a listener exists. The
                // float that the SDK passes is not sent on.
                DebugLog.info(BaiduFullVideoAd.getCloseTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdListener closeListenerCheck = BaiduFullVideoAd.getCloseListenerCheck(BaiduFullVideoAd.this);
                if (closeListenerCheck != null) {
                    BaiduFullVideoAd.getCloseListener(BaiduFullVideoAd.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714356973356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's error text is appended to the log message. The reason is then recorded
                // and loadNext is called; the listener gets no direct callback here.
                DebugLog.error(BaiduFullVideoAd.getFailedTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                BaiduFullVideoAd.setFailureReason(BaiduFullVideoAd.this, str);
                BaiduFullVideoAd.handleAdFailed(BaiduFullVideoAd.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714356973356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. Readiness is signalled later, from onVideoDownloadSuccess, so callers
                // are told "loaded" only once the video can play.
                DebugLog.info(BaiduFullVideoAd.getLoadedTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714356973356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(BaiduFullVideoAd.getShowTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The show is forwarded as onAdShown before the bidding-success report below, so
                // the listener hears about the impression even if the SDK object is missing.
                AdListener showListenerCheck = BaiduFullVideoAd.getShowListenerCheck(BaiduFullVideoAd.this);
                if (showListenerCheck != null) {
                    BaiduFullVideoAd.getShowListener(BaiduFullVideoAd.this).onAdShown();
                }
                // With the SDK object present, its own ECPM level is logged with the config id and
                // posId, then passed straight back to biddingSuccess as the winning price.
                if (BaiduFullVideoAd.getFullScreenVideoAd(BaiduFullVideoAd.this) != null) {
                    DebugLog.debugSplit(BaiduFullVideoAd.getShowRevenueTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFullVideoAd.this.getConfig().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFullVideoAd.getPosId(BaiduFullVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFullVideoAd.getFullScreenVideoAd(BaiduFullVideoAd.this).getECPMLevel());
                    BaiduFullVideoAd.getFullScreenVideoAd(BaiduFullVideoAd.this).biddingSuccess(BaiduFullVideoAd.getFullScreenVideoAd(BaiduFullVideoAd.this).getECPMLevel());
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714356973356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                // A skip is logged and forwarded as onSkippedVideo when a listener is set. The
                // float the SDK supplies is not passed on.
                DebugLog.info(BaiduFullVideoAd.getSkipTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdListener skipListenerCheck = BaiduFullVideoAd.getSkipListenerCheck(BaiduFullVideoAd.this);
                if (skipListenerCheck != null) {
                    BaiduFullVideoAd.getSkipListener(BaiduFullVideoAd.this).onSkippedVideo();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714356973356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A download failure is handled like a load failure: log it, record a fixed reason
                // through setDownloadError, then call loadNext.
                DebugLog.error(BaiduFullVideoAd.getDownloadFailedTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduFullVideoAd.setDownloadError(BaiduFullVideoAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                BaiduFullVideoAd.handleDownloadFailed(BaiduFullVideoAd.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714356973356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                double price;
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(BaiduFullVideoAd.getDownloadSuccessTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is taken only while isReady is true. parsePrice turns the SDK's ECPM
                // level into a double, and reportBiddingPrice stores it with setEcpm.
                if (BaiduFullVideoAd.this.isReady()) {
                    price = BaiduFullVideoAd.this.parsePrice(BaiduFullVideoAd.getFullScreenVideoAd(BaiduFullVideoAd.this).getECPMLevel());
                    BaiduFullVideoAd.reportBiddingPrice(BaiduFullVideoAd.this, price);
                }
                // onAdLoaded fires whether or not a price was set above, so a listener can be told
                // "loaded" before any ECPM has been stored.
                AdListener loadedListenerCheck = BaiduFullVideoAd.getLoadedListenerCheck(BaiduFullVideoAd.this);
                if (loadedListenerCheck != null) {
                    BaiduFullVideoAd.getLoadListenerTarget(BaiduFullVideoAd.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714356973356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                // Playback completion is logged and forwarded as onAdCompleted when a listener
                // exists.
                DebugLog.info(BaiduFullVideoAd.getCompletionTag(BaiduFullVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdListener completionListenerCheck = BaiduFullVideoAd.getCompletionListenerCheck(BaiduFullVideoAd.this);
                if (completionListenerCheck != null) {
                    BaiduFullVideoAd.getCompletionListener(BaiduFullVideoAd.this).onAdCompleted();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1714356973356L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The field is set before load is called, so callbacks that dereference
        // getFullScreenVideoAd without a null test, such as onVideoDownloadSuccess, see this
        // instance and not an earlier one or null.
        this.fullScreenVideoAd = fullScreenVideoAd;
        // Request parameters come from the base class's builder and must be applied before load,
        // which sends the request.
        fullScreenVideoAd.setRequestParameters(buildRequestParameters().build());
        // The app sid is taken from the global app config on every load rather than kept in this
        // loader.
        this.fullScreenVideoAd.setAppSid(AppContext.getAppConfig().getCachedLong());
        // Returns without waiting; the result arrives later through the listener built above.
        this.fullScreenVideoAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK's show takes no Activity; it uses the instance built in loadAd with the loader's
        // context. Called before loadAd, this line throws NullPointerException.
        this.fullScreenVideoAd.show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a private field of the SDK object by reflection, then a field of that value, and
        // returns the inner object. ReflectUtils throws if either field is not found, so an SDK
        // whose internal field names differ makes this method throw.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void onBidFailed(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class's bid-failure handling always runs first. The SDK is then told about the
        // loss only if an ad object exists.
        super.onBidFailed(adLoader);
        if (this.fullScreenVideoAd != null) {
            // The price description and report parameters are computed once and used both for the
            // log line and for biddingFail, so the logged values match what the SDK receives.
            String priceDescription = getPriceDescription();
            HashMap<String, Object> buildReportParams = buildReportParams(adLoader);
            // Logs the config id, posId, price description and report parameter map under this
            // loader's tag.
            DebugLog.debugSplit(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfig().getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceDescription + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportParams.toString());
            // Reports the lost bid to the SDK with the price description and the parameters built
            // from the adLoader passed in.
            this.fullScreenVideoAd.biddingFail(priceDescription, buildReportParams);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973349L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
