/*
 * Runs reward-video ad loading with optional server-to-server bidding against the GDT SDK. When
 * bidType is 5 and configFlag is 1, startBidding gets a buyer id and sends a bid request through
 * GdtS2SBidder. Its anonymous callback moves every answer onto the main thread. There the first
 * bid is passed to setupAd, or the loader falls back with loadNext, a load-failure report and a
 * type-4 callback URL. In every other case startBidding clears requestId and price and finishes
 * the load at once. The loader hooks then call the subclass methods applyBidParams and finishLoad2
 * for bidding runs that don't use this path. Callback and win URLs are built by replacing
 * placeholders in callbackUrl and reportKey and are sent with StringCacheRequest, while the
 * Activity is cached weakly in activityRef.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告基类
 */
public abstract class RewardVideoBidAd extends BiddingAdLoader {

    /**
     * The three placeholders are substituted in requestBidUrl: countPlaceholder takes the price,
     * sourcePlaceholder the source and typePlaceholder the type. onBidWin substitutes only
     * countPlaceholder.
     */
    private static final String countPlaceholder = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    private static final String sourcePlaceholder = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    private static final String typePlaceholder = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Read once per instance at construction. The value 1 selects the server-to-server path: it
     * makes isBiddingEnabled true, and it is required by requestBidUrl, reportPrice, startBidding
     * and onBidWin.
     */
    public final int configFlag = ConfigManager2.getInstance().getBidType();

    /**
     * Held weakly so the cached Activity can still be collected. getActivity refills it whenever
     * the referent is gone or was null.
     */
    public WeakReference<Activity> activityRef;

    /**
     * getActivity runs here so activityRef is filled while the construction-time context can still
     * be resolved. It relies on the super constructor having already stored context.
     */
    public RewardVideoBidAd(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem item, AdListener adListener, ViewState adConfig, String strategyId) {
        super(context, adController, item, adListener, adConfig, strategyId);
        // 确保在创建时缓存Activity引用
        getActivity();
    }

    /**
     * Error listener for the callback-URL request sent by requestBidUrl. It only logs, so a failed
     * notice changes no loader state.
     */
    private void onBidError(VolleyError error) {
        // Every method here reads the clock on entry and on exit and prints the cost only when it
        // exceeds the fixed constant. The check never changes what the method does or returns.
        long enterTime = System.currentTimeMillis();
        DebugLog.debugSplit(logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous bid callback. It hands setupAd the bid token, the price
     * already divided by 100, and the bid's nurl and lurl in that order.
     */
    public static void reportBidSuccess(RewardVideoBidAd rewardVideoBidAd, String token, Double price, String bidURL, String winNoticeURL) {
        long enterTime = System.currentTimeMillis();
        rewardVideoBidAd.setupAd(token, price, bidURL, winNoticeURL);
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, this only forwards the text to reportLoadFailure. applyBidSuccess passes
     * it a code, a fixed separator and a message joined together.
     */
    public static void saveBidToken(RewardVideoBidAd rewardVideoBidAd, String s) {
        long enterTime = System.currentTimeMillis();
        rewardVideoBidAd.reportLoadFailure(s);
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the callback-URL request; it logs and changes nothing.
     */
    private void onBidSuccess(String response) {
        long enterTime = System.currentTimeMillis();
        DebugLog.debugSplit(logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to loadNext so the loader chain moves past this ad source. applyBidSuccess calls it
     * before the failure is reported.
     */
    public static void clearBid(RewardVideoBidAd rewardVideoBidAd) {
        long enterTime = System.currentTimeMillis();
        rewardVideoBidAd.loadNext();
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the win-notice request sent by onBidWin; it only logs.
     */
    private void onRefreshError(VolleyError error) {
        long enterTime = System.currentTimeMillis();
        DebugLog.debugSplit(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the win-notice request sent by onBidWin; it only logs.
     */
    private void onRefreshSuccess(String response) {
        long enterTime = System.currentTimeMillis();
        DebugLog.debugSplit(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the lower-priority loader finishes, this reports the MD5 of its channel name and
     * finalPrice with type 1 through requestBidUrl. That call does nothing unless its own
     * conditions hold.
     */
    @Override
    public void onLowerLoaded() {
        long enterTime = System.currentTimeMillis();
        this.requestBidUrl(Md5Util2.stringMd5(lowerLoader.getAdapter().fetchChannelName()), finalPrice, 1);
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the app id of the current adapter, which startBidding passes as the first argument
     * of requestBid. The cast throws ClassCastException if the adapter is not a GdtSdkAdapter.
     */
    public String getBuyerToken() {
        long enterTime = System.currentTimeMillis();
        String appId = ((GdtSdkAdapter) getAdapter()).getAppId();
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Looks up a single key in the map and passes it to the position strategy as the bid id only
     * when the value is a String. A null map, a missing key or a value of any other type leaves
     * the bid id unchanged.
     */
    public void applyConfigMap(Map<String, Object> map) {
        long enterTime = System.currentTimeMillis();
        if (map != null) {
            Object o = map.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (o instanceof String) {
                getPositionStrategy().setBidId((String) o);
            }
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the holder in a ForwardingTextHolder, and the wrapper is what the caller receives.
     */
    @Override
    public TextViewHolder wrapCallback(TextViewHolder textViewHolder) {
        long enterTime = System.currentTimeMillis();
        ForwardingTextHolder forwardingAdHolder = new ForwardingTextHolder(textViewHolder);
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return forwardingAdHolder;
    }

    /**
     * Goes through getActivity, so calling it can also refresh the cached reference.
     */
    @Override
    public boolean hasActivity() {
        long enterTime = System.currentTimeMillis();
        boolean retVal = getActivity() != null;
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * After the base handling, bidding runs outside the server-to-server path (configFlag not 1)
     * let the subclass finish the load through finishLoad2.
     */
    @Override
    public void onLoaderReady(AdLoader adLoader) {
        long enterTime = System.currentTimeMillis();
        super.onLoaderReady(adLoader);
        if (isBidding() && !isBiddingEnabled()) {
            finishLoad2();
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The source type is looked up in AdSourceMapping from this instance rather than stored in a
     * field.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long enterTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceMapping.getSourceType(this);
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Returns the cached Activity while it is still alive. Otherwise it resolves one again and
     * caches that result.
     */
    public Activity getActivity() {
        // 优先使用缓存的Activity
        long enterTime = System.currentTimeMillis();
        if (activityRef != null && activityRef.get() != null) {
            Activity cachedActivity = activityRef.get();

            long exitTime = System.currentTimeMillis();
            long cost = exitTime - enterTime;
            if (cost > 1714356973371L) {
                System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            return cachedActivity;
        }

        // 如果缓存的Activity不可用，重新获取
        Activity activity = ActivityUtils.getActivityByContext(context);
        // Falls back to the current top Activity when the stored context does not lead to one. The
        // result can still be null, and then a WeakReference to null is cached, so the next call
        // tries to resolve again.
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }

        // 缓存Activity引用
        activityRef = new WeakReference<>(activity);

        Activity cachedActivity = activityRef.get();

        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return cachedActivity;
    }

    /**
     * Sends the bid-result callback only when callbackUrl is set, bidType is 5 and configFlag is
     * 1. The substituted text is written back into callbackUrl, so a later call works on the URL
     * as already filled in by the first call.
     */
    public void requestBidUrl(String source, int price, int type) {
        long enterTime = System.currentTimeMillis();
        if (callbackUrl != null && bidType == 5 && configFlag == 1) {
            // A price of 0 becomes an empty string and any other price is written as its decimal
            // text. The failure path calls requestBidUrl("", 0, 4), which puts empty text for both
            // the count and the source and "4" for the type.
            callbackUrl = callbackUrl.replace(countPlaceholder, price == 0 ? "" : String.valueOf(price))
                    .replace(sourcePlaceholder, source)
                    .replace(typePlaceholder, String.valueOf(type));
            DebugLog.debugSplit(logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + callbackUrl);
            // The request is sent on the application context. Its listeners only log, so the ad
            // flow does not wait on the response.
            StringCacheRequest request = (StringCacheRequest) StringCacheRequest
                    .newBuilder(AppBootstrap2.getApplication())
                    .setUrl(callbackUrl)
                    .setListener(s -> onBidSuccess(s))
                    .setErrorListener(e -> onBidError(e))
                    .build();
            request.send();
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true; no readiness check happens here.
     */
    @Override
    public boolean canShow() {
        long enterTime = System.currentTimeMillis();
        boolean retVal = true;
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return retVal;
    }

    /**
     * Picks the price source by mode. With bidType 5 and configFlag 1, it applies the stored
     * this.price and ignores both arguments. With bidType 5 and any other configFlag, the int is
     * treated as hundredths, so 250 gives 2.5 and -1 means no price. For any other bidType, priceS
     * is parsed, so "3.2" gives 3.2.
     */
    public void reportPrice(int price, String priceS) {
        long enterTime = System.currentTimeMillis();
        if (bidType == 5) {
            if (configFlag == 1) {
                if (this.price != null) {
                    applyPrice(this.price);
                }
            } else if (price != -1) {
                applyPrice(price / 100.0);
            }
        } else {
            // A null or non-numeric priceS throws inside Double.valueOf. The empty catch swallows
            // it, and no price is applied.
            try {
                double p = Double.valueOf(priceS);
                applyPrice(p);
            } catch (Exception ignored) {
            }
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the result in a NativeAdHolder2, and the wrapper is what the caller receives.
     */
    @Override
    public NativeAdHolder wrapResult(NativeAdHolder adResult) {
        long enterTime = System.currentTimeMillis();
        NativeAdHolder2 forwardingAdHolder = new NativeAdHolder2(adResult);
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return forwardingAdHolder;
    }

    /**
     * Subclass hook called from onLoaderStart with a source label and finalPrice when bidding runs
     * outside the server-to-server path.
     */
    public abstract void applyBidParams(String source, int price);

    /**
     * Subclass hook called from onLoaderReady in that same mode to complete the load.
     */
    public abstract void finishLoad2();

    /**
     * True only when configFlag is 1. onLoaderStart and onLoaderReady call the subclass hooks only
     * when this is false and isBidding() is true.
     */
    @Override
    public boolean isBiddingEnabled() {
        long enterTime = System.currentTimeMillis();
        boolean useGdtBidding = configFlag == 1;
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return useGdtBidding;
    }

    /**
     * Runs the server-to-server request only when bidType is 5 and configFlag is 1. Both else
     * branches reset requestId and price and call onLoadFinished right away.
     */
    @Override
    public void startBidding() {
        long enterTime = System.currentTimeMillis();
        if (bidType == 5) {
            if (configFlag == 1) {
                Map<String, Object> buyerIDMap = new HashMap<>();
                // The buyer id comes from the GDT SDK, which is given an empty map. An empty or
                // null id reports a load failure, moves to the next loader and returns without
                // sending a bid request.
                String buyerID = GDTAdSdk.getGDTAdManger().getBuyerId(buyerIDMap);
                if (TextUtils.isEmpty(buyerID)) {
                    reportLoadFailure(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    loadNext();
                    long exitTime = System.currentTimeMillis();
                    long cost = exitTime - enterTime;
                    if (cost > 1714356973371L) {
                        System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Sends the bid with the adapter app id, slotId, the buyer id and unitId. The
                // callback may run off the main thread, so onSuccess and onFailure both re-post
                // their work to the main thread before touching loader state.
                GdtS2SBidder.getInstance().requestBid(getBuyerToken(), slotId, buyerID, unitId, new ResultCallback14() {
                    // Runs on the main thread and uses only the first bid of the first seat. The
                    // raw price is divided by 100, so 1250 gives 12.5. It goes to reportBidSuccess
                    // with the response token and the bid's nurl and lurl, and the method returns
                    // early.
                    private void handleBidResponse(GDTS2SBiddingBean.Resp response) {
                        long enterTime = System.currentTimeMillis();
                        String token = response.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatBids = response.getSeatbidList();
                        // An empty seat list or bid list skips straight to the no-bid handling
                        // below.
                        if (!seatBids.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bids = seatBids.get(0).getBidList();
                            if (!bids.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bids.get(0);
                                String priceText = String.valueOf(bid.getPrice());
                                if (priceText != null) {
                                    try {
                                        Double price = bid.getPrice() / 100d;
                                        reportBidSuccess(RewardVideoBidAd.this, token, price, bid.getNurl(), bid.getLurl());
                                        long exitTime = System.currentTimeMillis();
                                        long cost = exitTime - enterTime;
                                        if (cost > 1714356973370L) {
                                            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                        }
                                        return;
                                    } catch (Exception ignored) {
                                        // 出价处理失败时按未出价处理
                                    }
                                }
                            }
                        }

                        // The no-bid default code is 512 with a fixed base message. A non-empty
                        // nbr from the response replaces the code.
                        String errorCode = String.valueOf(512);
                        String errorMessage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        String nbr = response.getNbr();
                        if (!TextUtils.isEmpty(nbr)) {
                            errorCode = nbr;
                            // nbr is compared against a fixed set of codes in order, and the first
                            // match appends its own explanation to the base message. An unmatched
                            // nbr keeps the base message but still becomes the reported code.
                            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(errorCode)) {
                                errorMessage = errorMessage + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            }
                        }

                        // Both the no-bid case and a transport failure go through postResult, so
                        // each fallback ends up on the main thread.
                        postResult(errorCode, errorMessage);
                        long exitTime = System.currentTimeMillis();
                        long cost = exitTime - enterTime;
                        if (cost > 1714356973370L) {
                            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Defers applyBidSuccess to the main thread and does not wait for it.
                    private void postResult(String code, String message) {
                        long enterTime = System.currentTimeMillis();
                        ThreadUtil.postToMainThread(() -> applyBidSuccess(code, message));
                        long exitTime = System.currentTimeMillis();
                        long cost = exitTime - enterTime;
                        if (cost > 1714356973370L) {
                            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Despite its name, this handles failure. It calls loadNext first, then
                    // reports "code + separator + message" as a load failure, then sends the
                    // callback URL with empty source, price 0 and type 4. For example, a transport
                    // failure reports code 510 followed by the separator and the failure message.
                    private void applyBidSuccess(String code, String message) {
                        long enterTime = System.currentTimeMillis();
                        clearBid(RewardVideoBidAd.this);
                        saveBidToken(RewardVideoBidAd.this, code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message);
                        RewardVideoBidAd.this.requestBidUrl("", 0, 4);
                        long exitTime = System.currentTimeMillis();
                        long cost = exitTime - enterTime;
                        if (cost > 1714356973370L) {
                            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Failures of the bid request itself use code 510 and keep the message they
                    // came with.
                    @Override
                    public void onFailure(String message) {
                        long enterTime = System.currentTimeMillis();
                        String errorCode = String.valueOf(510);
                        postResult(errorCode, message);
                        long exitTime = System.currentTimeMillis();
                        long cost = exitTime - enterTime;
                        if (cost > 1714356973370L) {
                            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Re-posts response handling to the main thread, because the response may be
                    // delivered on another thread.
                    public void dispatchResponse(GDTS2SBiddingBean.Resp response) {
                        long enterTime = System.currentTimeMillis();
                        ThreadUtil.postToMainThread(() -> handleBidResponse(response));
                        long exitTime = System.currentTimeMillis();
                        long cost = exitTime - enterTime;
                        if (cost > 1714356973370L) {
                            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The response must be a GDTS2SBiddingBean.Resp; any other type makes the cast
                    // throw here.
                    @Override
                    public void onSuccess(Object response) {
                        long enterTime = System.currentTimeMillis();
                        dispatchResponse((GDTS2SBiddingBean.Resp) response);
                        long exitTime = System.currentTimeMillis();
                        long cost = exitTime - enterTime;
                        if (cost > 1714356973370L) {
                            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Outside the server-to-server path, no bid state is kept: the request id and
                // price are cleared before the load is marked finished.
                this.requestId = null;
                this.price = null;
                this.onLoadFinished();
            }
        } else {
            this.requestId = null;
            this.price = null;
            this.onLoadFinished();
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the position's muted setting to the volume argument: 0 means unspecified (null), 1
     * means false and any other value means true. With no customData, the constructor without a
     * volume argument is used when the volume is unspecified. When customData is present and the
     * volume is unspecified, true is passed, because that constructor takes both arguments.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String placementId, RewardVideoADListener listener, String customData) {
        long enterTime = System.currentTimeMillis();
        // 0: 不指定; 1: 静音; 其他: 有声
        Boolean volumeOn;
        if (positionConfigItem.getMuted() != 0) {
            volumeOn = positionConfigItem.getMuted() != 1;
        } else {
            volumeOn = null;
        }
        RewardVideoAD rewardVideoAD;
        if (TextUtils.isEmpty(customData)) {
            if (volumeOn == null) {
                rewardVideoAD = new RewardVideoAD(context, placementId, listener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, placementId, listener, volumeOn);
            }
        } else if (volumeOn != null) {
            rewardVideoAD = new RewardVideoAD(context, placementId, listener, volumeOn, customData);
        } else {
            rewardVideoAD = new RewardVideoAD(context, placementId, listener, true, customData);
        }
        // The verification options always carry getUserId() and buildExtraInfo(true) as their
        // custom data, whatever customData was passed to the constructor.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(buildExtraInfo(true)).build());
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }

    /**
     * A TaskEventHandler listener receives the code and message wrapped in a StatusMessage. Any
     * other listener only gets onAdCompleted, so the code and message are dropped. A null listener
     * gets nothing.
     */
    public void notifyListener(int code, String message) {
        long enterTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof TaskEventHandler) {
                ((TaskEventHandler) adListener).onRangeUpdate(new StatusMessage(code, message));
            } else {
                adListener.onAdCompleted();
            }
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies selected fields from getAdInfo() into cfgJsonObject and then into the position
     * strategy. Missing keys become null through optString(key, null). If getAdInfo() returns
     * null, cfgJsonObject stays null and the strategy is left as it was.
     */
    @Override
    public void reportRecord() {
        long enterTime = System.currentTimeMillis();
        JSONObject cfgJsonObject = null;
        try {
            // A non-JSONObject result makes this cast throw. The catch below takes any Throwable,
            // logs it, and the method continues.
            JSONObject json = (JSONObject) this.getAdInfo();
            if (json != null) {
                cfgJsonObject = new JSONObject();
                String strategyId = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                cfgJsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        strategyId);
                String origin = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                cfgJsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        origin);
                String adFromCache = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                cfgJsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        adFromCache);
                // The nested ext object is parsed from a string field, with a fixed fallback text
                // when the field is absent. A parse failure jumps to the catch, but the fields
                // already copied are still applied in finally.
                JSONObject ext = new JSONObject(json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                cfgJsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        ext.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null));
                String versionLabel = ext.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                cfgJsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        versionLabel);
            }

            // The collected configuration is logged only in debug builds.
            if (AppBootstrap2.isDebug()) {
                DebugLog.info(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + (cfgJsonObject != null ? cfgJsonObject.toString() : StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.error(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } finally {
            // This runs in finally, so a partly filled cfgJsonObject is still written to the
            // strategy after an exception. Each of the five setters receives null for any key that
            // was never copied.
            if (cfgJsonObject != null) {
                String key = cfgJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                getPositionStrategy().setKey(key);
                String label = cfgJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                getPositionStrategy().setLabel(label);
                String kind = cfgJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                getPositionStrategy().setKind(kind);
                String locale = cfgJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                getPositionStrategy().setLocale(locale);
                String origin = cfgJsonObject.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                getPositionStrategy().setAlias(origin);
            }
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * In bidding mode outside the server-to-server path, it chooses one of two fixed source labels
     * by comparing the loader adapter's channel name with a fixed name. It then passes that label
     * and finalPrice to applyBidParams.
     */
    @Override
    public void onLoaderStart(AdLoader adLoader) {
        long enterTime = System.currentTimeMillis();
        super.onLoaderStart(adLoader);
        if (isBidding() && !isBiddingEnabled()) {
            String source;
            if (adLoader.getAdapter().fetchChannelName().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                source = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else {
                source = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }

            applyBidParams(source, finalPrice);
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win notice only when reportKey is set, bidType is 5 and configFlag is 1. bidPrice
     * fills the count placeholder, and 0 becomes an empty string. The result is written back into
     * reportKey.
     */
    @Override
    public void onBidWin() {
        long enterTime = System.currentTimeMillis();
        if (reportKey != null && bidType == 5 && configFlag == 1) {
            reportKey = reportKey.replace(countPlaceholder, bidPrice == 0 ? "" : String.valueOf(bidPrice));
            StringCacheRequest request = (StringCacheRequest) StringCacheRequest
                    .newBuilder(AppBootstrap2.getApplication())
                    .setUrl(reportKey)
                    .setListener(s -> onRefreshSuccess(s))
                    .setErrorListener(e -> onRefreshError(e))
                    .build();
            request.send();
        }
        long exitTime = System.currentTimeMillis();
        long cost = exitTime - enterTime;
        if (cost > 1714356973371L) {
            System.out.println(cost + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Integer state codes from STATE_NONE (-1) to STATE_BIDDING (5), declared as interface
     * constants.
     */
    public interface AdState {
        public static final int STATE_BIDDING = 5;
        public static final int STATE_FAILED = 4;
        public static final int STATE_LOADED = 3;
        public static final int STATE_LOADING = 2;
        public static final int STATE_NONE = -1;
        public static final int STATE_READY = 1;
    }
}
