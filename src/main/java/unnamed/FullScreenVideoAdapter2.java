/*
 * Wraps the TTAdSdk full-screen video ad in the BiddingAdLoader2 contract. buildAdSlot8 describes
 * the request, and the same slot is used to fetch a bidding token in getBidRequestId and to start
 * the load in onLoadFinished. A successful load stores the ad and a freshly built interaction
 * listener in fields, then reports onAdLoaded, so showAd can only display something once that
 * callback has run. A failed load calls loadNext and then reports the failure. The many static
 * accessors read the inherited fields codeId, logTag, adListener, viewState and appContext for the
 * anonymous SDK callbacks, and several of them return the same field.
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

public class FullScreenVideoAdapter2 extends BiddingAdLoader2 {

    /**
     * Null until onFullScreenVideoAdLoad assigns it, and replaced on each later successful load;
     * showAd and getExtraInfo both read it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the same load callback as the ad and kept here so that showAd can attach the very
     * same instance again before it displays the ad.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to BiddingAdLoader2 and sets no state of its own, so both fields above
     * start as null.
     */
    public FullScreenVideoAdapter2(Context context, AdBaseController adBaseController,
                                   PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState viewState, String rewardCode) {
        super(context, adBaseController, positionConfigItem, adListener, viewState, rewardCode);
    }

    /**
     * Both the bidding-token request and the real load call this, so both describe the same code
     * id, express size of 500 by 500, deep-link support and orientation value 1. A new slot is
     * built on every call, so changes to codeId or adMarkup between calls are picked up.
     */
    public final AdSlot buildAdSlot8() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty treats null and "" alike, so with no markup the slot carries no bid
        // payload; with markup present, withBid attaches it to the request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings above and before build, so anything the subclass hook sets
        // on the builder replaces those values and ends up in the slot.
        applySlotParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidRequestId() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot and asks the SDK manager for a bidding token with the arguments true
        // and 8; the token string is returned unchanged as the bid request id.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts the load rather than finishing one: the request runs asynchronously and this method
     * returns before any listener method below is called, so callers learn the result only through
     * adListener.
     */
    @Override
    public void onLoadFinished() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot8();
        // All outcomes arrive on this anonymous listener; it works on the outer adapter through
        // the static accessors, passing FullScreenVideoAdapter2.this explicitly.
        createAdNative2().loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                // The log line carries logTag, codeId twice (getErrorAdUnitId and getErrorCodeId
                // read the same field), then the SDK error code and message, joined by decoded
                // separators.
                DebugLog.error(getErrorLogTag(FullScreenVideoAdapter2.this), this.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorAdUnitId(FullScreenVideoAdapter2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getErrorCodeId(FullScreenVideoAdapter2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext is triggered before the failure is reported, so any follow-up load is
                // already started when the listener hears of the failure.
                dismissAd(FullScreenVideoAdapter2.this);
                // The error code and message are merged into one string, so the receiving side
                // gets them as text and not as separate values.
                notifyLoadFailed(FullScreenVideoAdapter2.this, code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1714356973638L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long callbackStart = System.currentTimeMillis();
                DebugLog.info(getLoadLogTag(FullScreenVideoAdapter2.this), this.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitId(FullScreenVideoAdapter2.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + getCodeId(FullScreenVideoAdapter2.this));
                // Stored before any listener is attached or onAdLoaded fires, so a caller that
                // shows the ad straight from onAdLoaded finds the field set.
                fullScreenVideoAd = ad;
                // Hands the SDK's media extra info to the base class right after load, before the
                // ad is ever shown.
                handleExtras(ad.getMediaExtraInfo());
                // showAd sets a new AppDownloadTracker again, so each display gets its own tracker
                // and this one only covers the time between load and show.
                fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
                // Each callback below follows one pattern: log with logTag, and forward to
                // adListener only when it is non-null. The null check and the call use two
                // accessors that return the same field, so the check protects the call.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long eventStart = System.currentTimeMillis();
                        DebugLog.info(getShowLogTag(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowAdUnitId(FullScreenVideoAdapter2.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getShowCodeId(FullScreenVideoAdapter2.this));
                        // Reports onAdRequested when the ad becomes visible; nothing is forwarded
                        // when adListener is null, but the tracking call below still runs.
                        if (getShowCallback(FullScreenVideoAdapter2.this) != null) {
                            getShowCallbackTarget(FullScreenVideoAdapter2.this).onAdRequested();
                        }
                        // Tracks the view with the source taken from viewState, or with an empty
                        // string when viewState is null, through the SingletonHelper instance
                        // obtained for the application context.
                        SingletonHelper.getInstance(getApplication(FullScreenVideoAdapter2.this)).track(getRewardInfoNullable(FullScreenVideoAdapter2.this) != null ? getRewardInfo(FullScreenVideoAdapter2.this).getSource() : "");
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1714356973661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long eventStart = System.currentTimeMillis();
                        DebugLog.info(getClickLogTag(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A click on the video bar is forwarded as onAdClicked; with no adListener
                        // the click is only logged.
                        if (getClickCallback(FullScreenVideoAdapter2.this) != null) {
                            getClickTarget(FullScreenVideoAdapter2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1714356973661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long eventStart = System.currentTimeMillis();
                        DebugLog.info(getCloseLogTag(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Closing reports two events in fixed order, onAdShown first and
                        // onAdClosed second, so the listener is told the ad was shown only when it
                        // closes; both are skipped together when adListener is null.
                        if (getCloseCallback(FullScreenVideoAdapter2.this) != null) {
                            getCallback(FullScreenVideoAdapter2.this).onAdShown();
                            getCloseTarget(FullScreenVideoAdapter2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1714356973661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long eventStart = System.currentTimeMillis();
                        DebugLog.info(getCompleteLogTag(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteCallback(FullScreenVideoAdapter2.this) != null) {
                            // Video completion is forwarded to the listener as onAdExpired.
                            getVideoCallback(FullScreenVideoAdapter2.this).onAdExpired();
                        }
                        // flush runs whether or not adListener is set, on the SingletonHelper
                        // obtained from the same appContext that onAdShow used to track the view.
                        SingletonHelper.getInstance(getAppContext(FullScreenVideoAdapter2.this)).flush();
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1714356973661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long eventStart = System.currentTimeMillis();
                        DebugLog.info(getSkipLogTag(FullScreenVideoAdapter2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipCallback(FullScreenVideoAdapter2.this) != null) {
                            // A skip is forwarded with the same method name, onSkippedVideo, on
                            // adListener.
                            getSkipCallbackTarget(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - eventStart;
                        if (elapsed > 1714356973661L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                };
                // Set interaction listener
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // onAdLoaded fires only after the ad, its download tracker and its interaction
                // listener are all in place, so the adapter is ready to show when the listener
                // hears of it.
                if (getLoadCallback(FullScreenVideoAdapter2.this) != null) {
                    getLoadedCallback(FullScreenVideoAdapter2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1714356973638L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long callbackStart = System.currentTimeMillis();
                DebugLog.info(getCachedLogTag(FullScreenVideoAdapter2.this), this.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1714356973638L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long callbackStart = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1714356973638L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadTracker());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a JSON object out of the SDK ad through two nested fields and a method call
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd)
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Called from onError before notifyLoadFailed; it only delegates to the adapter's loadNext.
     */
    public static void dismissAd(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId, the same value that getShowAdUnitId, getErrorCodeId, getShowCodeId,
     * getCodeId and getAdUnitId return.
     */
    public static String getErrorAdUnitId(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used for the show log line; reads codeId just as getShowCodeId does, so that line prints the
     * same id twice.
     */
    public static String getShowAdUnitId(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Each of the log-tag accessors returns the single inherited logTag, so the load, show, click,
     * close, complete, skip, cache and error lines all share one tag.
     */
    public static String getSkipLogTag(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Supplies the tag for the successful-load log line written in onFullScreenVideoAdLoad.
     */
    public static String getLoadLogTag(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Called from onError after dismissAd; delegates to reportLoadFailure with the merged
     * code-and-message string.
     */
    public static void notifyLoadFailed(FullScreenVideoAdapter2 adapter, String message) {
        long startTime = System.currentTimeMillis();

        adapter.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Casts appContext to Application; if the stored context were any other Context type, the cast
     * would throw ClassCastException inside onAdShow.
     */
    public static Application getApplication(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        Application value = ((Application) adapter.appContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, which onAdClose only checks for null; getCallback and getCloseTarget
     * make the calls.
     */
    public static AdListener getCloseCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns viewState with no null check; onAdShow calls it only after getRewardInfoNullable has
     * shown the field to be non-null.
     */
    public static ViewState getRewardInfo(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        ViewState value = adapter.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, on which onFullScreenVideoAdLoad calls onAdLoaded after checking
     * getLoadCallback.
     */
    public static AdListener getLoadedCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, which onSkippedVideo uses only for the null test before
     * getSkipCallbackTarget makes the call.
     */
    public static AdListener getSkipCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tag for the log line written when the ad becomes visible in onAdShow.
     */
    public static String getShowLogTag(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener; onVideoComplete calls onAdExpired on it after getCompleteCallback has
     * checked it.
     */
    public static AdListener getVideoCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns codeId; the error log prints it right after getErrorAdUnitId, which returns the same
     * field.
     */
    public static String getErrorCodeId(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the same viewState field as getRewardInfo; onAdShow uses this one for the null test
     * that picks between the view source and the empty string.
     */
    public static ViewState getRewardInfoNullable(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        ViewState value = adapter.viewState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Second codeId read on the show log line, after getShowAdUnitId.
     */
    public static String getShowCodeId(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener as the null guard for the click forward in onAdVideoBarClick.
     */
    public static AdListener getClickCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener as the null guard that decides whether onAdLoaded is sent after a
     * successful load.
     */
    public static AdListener getLoadCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, on which onAdVideoBarClick calls onAdClicked once getClickCallback has
     * found it non-null.
     */
    public static AdListener getClickTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, which receives onAdClosed second, after onAdShown has gone out through
     * getCallback.
     */
    public static AdListener getCloseTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tag for the close log line, which is written before either close event is forwarded.
     */
    public static String getCloseLogTag(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, which receives onAdRequested from onAdShow.
     */
    public static AdListener getShowCallbackTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, which receives onAdShown first when the ad is closed.
     */
    public static AdListener getCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same cast as getApplication on the same appContext; onVideoComplete uses it to reach the
     * SingletonHelper instance for flush.
     */
    public static Application getAppContext(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        Application value = ((Application) adapter.appContext);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns codeId for the successful-load log line, next to getAdUnitId, which reads the same
     * field.
     */
    public static String getCodeId(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, on which onSkippedVideo is forwarded after getSkipCallback's null test.
     */
    public static AdListener getSkipCallbackTarget(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tag for the video-complete log line, written before the listener forward and the flush.
     */
    public static String getCompleteLogTag(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener as the null guard for the completion forward; the flush that follows it
     * does not depend on this check.
     */
    public static AdListener getCompleteCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns codeId for the successful-load log line, where it sits just before getCodeId's copy
     * of the same value.
     */
    public static String getAdUnitId(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tag for the log line written by the no-argument cache callback, the only work that callback
     * does.
     */
    public static String getCachedLogTag(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tag for the click log line in onAdVideoBarClick.
     */
    public static String getClickLogTag(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tag for the failed-load log line, written before loadNext runs and before the failure is
     * reported.
     */
    public static String getErrorLogTag(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        String value = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener as the null guard in onAdShow; the tracking call after the guard runs
     * whatever it returns.
     */
    public static AdListener getShowCallback(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();

        AdListener value = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973652L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
