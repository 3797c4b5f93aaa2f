/*
 * Runs a Kuaishou server-to-server bid for an ad position and feeds the result back into the
 * shared bidding loader flow. requestBid gets a bid token from the KsAdSDK load manager, sends it
 * through KuaiShouBidAdapter, and on success rewrites the first bid into bidResponse and hands the
 * price to setupAd. Every failure path ends in postCallback, which moves to the main thread, marks
 * the load failed, reports it and fires the loss callback in onLowerLoaded. bidResponse written by
 * a winning bid is later read by buildSceneBuilder, so a bid must finish before the scene used to
 * load the ad is built.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds the Kuaishou bidding steps on top of BiddingAdLoader, whose fields (positionId,
 * callbackUrl, reportKey, finalPrice, bidPrice, isFinished, logTag, lowerLoader) it reads without
 * owning.
 */
public abstract class BaseAdLoader extends BiddingAdLoader {

    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;

    /**
     * Serialized JSON of the winning Kuaishou response, set in handleResponse and passed to the
     * SDK through buildSceneBuilder when it is not empty.
     */
    public String bidResponse;
    /**
     * Extra payload passed unchanged to KuaiShouBidAdapter.requestBid with each bid request.
     */
    public String bidRequestExtra;

    public BaseAdLoader(Context context, AdBaseController adBaseModel, PositionConfigBean.PositionConfigItem adPosItemBean, AdListener AdListener, ViewState adContainer, String pass) {
        super(context, adBaseModel, adPosItemBean, AdListener, adContainer, pass);
    }

    /**
     * Success listener for the win report sent by onBidWin; it only writes a debug log and ignores
     * the response body.
     */
    private void logInfo(String color) {
        long time = System.currentTimeMillis();
        DebugLog.debugSplit(logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the bid callbacks so failures go through postCallback, which moves the
     * work onto the main thread instead of the adapter's callback thread.
     */
    public static void notifyFailure(BaseAdLoader adLoader, String token, String adm) {
        long time = System.currentTimeMillis();
        adLoader.postCallback(token, adm);
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main thread through postCallback. If the loader has already finished, the late
     * failure is dropped, so a result that arrives after a timeout or an earlier outcome cannot
     * mark the load failed a second time.
     */
    private void loadBidAd(String token, String adm) {
        long time = System.currentTimeMillis();
        if (isFinished) {
            time = System.currentTimeMillis() - time;
            if(time > 1714356973586L) {
                System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Marking the load failed before reporting keeps the loader's state settled before the
        // loss callback in onLowerLoaded reads it.
        markLoadFailed();
        // The reported reason joins the error code and the message, for example code 510 with the
        // adapter's error text.
        reportLoadFailure(token + StringDecoder.decode(new byte[]{}, new byte[]{}) + adm);
        onLowerLoaded();
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the SDK has no load manager, and requestBid then treats that the same as
     * an empty token. The token is built from the same scene as the ad load, including any stored
     * bidResponse.
     */
    private String requestBidToken() {
        long time = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            time = System.currentTimeMillis() - time;
            if(time > 1714356973586L) {
                System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String token = KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Error listener for the win report in onBidWin; it only logs.
     */
    private void logRequestError(VolleyError error) {
        long time = System.currentTimeMillis();
        DebugLog.debugSplit(logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name this is the success listener for the loss report in onLowerLoaded; it only
     * logs.
     */
    private void logTokenError(String token) {
        long time = System.currentTimeMillis();
        DebugLog.debugSplit(logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the loss report in onLowerLoaded; it only logs.
     */
    private void logBidError(VolleyError error) {
        long time = System.currentTimeMillis();
        DebugLog.debugSplit(logTag + StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postCallback(String token, String adm) {
        long time = System.currentTimeMillis();
        ThreadUtil.postToMainThread(() -> loadBidAd(token, adm));
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used by the success path so the anonymous callback can pass the winning token,
     * price in yuan and the notice URLs to setupAd on the outer loader.
     */
    public static void notifyBidWin(BaseAdLoader adLoader, String token, Double price, String winNotice, String loseNotice) {
        long time = System.currentTimeMillis();
        adLoader.setupAd(token, price, winNotice, loseNotice);
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notice when callbackUrl is set; otherwise it does nothing. It is called after
     * every failed bid, through loadBidAd.
     */
    @Override
    public void onLowerLoaded() {
        long time = System.currentTimeMillis();
        if (callbackUrl != null) {
            // With no lower loader the source type is the empty string, which then drives both the
            // state and the message choice below.
            String token = lowerLoader != null ? lowerLoader.getSource().getSourceType() : "";
            // State 1 is chosen only for one specific winning source type; any other type,
            // including the empty string, gives state 2.
            int state = token.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{})) ? 1 : 2;
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // For state 2 the message depends on which source won, and any type not matched falls
            // to the last branch.
            if (state == 2) {
                if (token.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (token.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (token.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    message = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
            // Fills three placeholders in the callback URL with the final price, the state number
            // and the message. The URL stored in callbackUrl is left unchanged for later calls.
            String url = callbackUrl
                    .replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), String.valueOf(finalPrice))
                    .replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), String.valueOf(state))
                    .replace(StringDecoder.decode(new byte[]{},
                            new byte[]{}), message);
            DebugLog.debugSplit(logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + callbackUrl);
            DebugLog.debugSplit(logTag + StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + url);
            // Fire-and-forget request: both listeners only log, so a failed loss report does not
            // change the loader's state.
            StringCacheRequest request = (StringCacheRequest) StringCacheRequest.newBuilder(AppBootstrap2.getApplication())
                    .setUrl(url)
                    .setListener(this::logTokenError)
                    .setErrorListener(this::logBidError)
                    .build();
            request.send();
        }
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Guards work that needs the Kuaishou SDK. When the load manager is missing the runnable is
     * never run and the load is marked failed and reported at once on the calling thread.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long time = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            reportLoadFailure(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else {
            runnable.run();
        }
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bidding is available exactly when the position is in bidding mode.
     */
    @Override
    public boolean checkBidAvailable() {
        long time = System.currentTimeMillis();
        boolean flag = isBiddingMode();
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Long.parseLong throws NumberFormatException if positionId is null or not numeric, so the
     * position id must be a plain number.
     */
    public KsScene.Builder buildSceneBuilder() {
        long time = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(positionId));
        // The user id and the extra info go to the SDK as reward callback data, so they return
        // with reward callbacks for this scene.
        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                getUserId());
        params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                buildExtraInfo(true));
        builder.rewardCallbackExtraData(params);
        // Only a non-empty stored bid response is attached, so a scene built before any bid has
        // won carries no bid data.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Always true: every loader of this type takes part in bidding, while checkBidAvailable
     * decides per position.
     */
    @Override
    public boolean supportsBidding() {
        long time = System.currentTimeMillis();
        boolean flag = true;
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Outside bidding mode no request is made and the loader finishes straight away.
     */
    @Override
    public void requestBid() {
        long time = System.currentTimeMillis();
        if (isBiddingMode()) {
            String token = requestBidToken();
            // A missing token ends the bid with code 504 through the same failure path as a
            // network error.
            if (TextUtils.isEmpty(token)) {
                postCallback(String.valueOf(504), StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                time = System.currentTimeMillis() - time;
                if(time > 1714356973586L) {
                    System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The adapter answers asynchronously; onSuccess receives the parsed protobuf response
            // and onFailure an error text, reported with code 510.
            KuaiShouBidAdapter.getInstance().requestBid(token, positionId, bidRequestExtra, new ResultCallback14() {
                @Override
                public void onSuccess(Object result) {
                    long time = System.currentTimeMillis();
                    handleResponse((KuaiShouS2SBiddingBean.Resp) result);
                    time = System.currentTimeMillis() - time;
                    if(time > 1714356973586L) {
                        System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    long time = System.currentTimeMillis();
                    notifyFailure(BaseAdLoader.this, String.valueOf(510), errorMessage);
                    time = System.currentTimeMillis() - time;
                    if(time > 1714356973586L) {
                        System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Accepts only a result of 1 with at least one bid, and uses the first bid only.
                // The protobuf is rebuilt with its win notice URL filled in, so the stored
                // bidResponse and the URL sent to setupAd match.
                private void handleResponse(KuaiShouS2SBiddingBean.Resp response) {
                    long time = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse originResponse = response.getKsOriginResponse();
                    String errorCode = String.valueOf(originResponse.getResult());
                    String errorMsg = originResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
                    if (originResponse.getResult() == 1 && !adBidsList.isEmpty() && !TextUtils.isEmpty(String.valueOf(adBidsList.get(0).getBidEcpm()))) {
                        KuaiShouS2SBiddingBean.AdBids adBid = adBidsList.get(0);
                        String url = adBid.getWinNoticeUrl();
                        // The eCPM is read once and used for the URL price, the rebuilt bid and
                        // the yuan price, so all three agree.
                        long finalPrice = adBid.getEcpm();
                        if (!TextUtils.isEmpty(url)) {
                            url = url.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(finalPrice));
                        }

                        // Builder or JSON errors here turn the win into a failure with code 512
                        // instead of throwing out of the callback.
                        try {
                            KuaiShouS2SBiddingBean.AdBids adBidsBuild = adBid.toBuilder()
                                    .setBidEcpm(finalPrice)
                                    .setWinNoticeUrl(url)
                                    .build();
                            KuaiShouS2SBiddingBean.KsOriginResponse originResponseBuild = originResponse.toBuilder()
                                    .setAdBids(0, adBidsBuild)
                                    .build();
                            bidResponse = JsonFormat.printToString(originResponseBuild);
                            // The eCPM is in fen and divided by 100 for yuan, for example 1234
                            // gives 12.34.
                            Double price = (double) (adBid.getEcpm()) / 1D / 100;
                            notifyBidWin(BaseAdLoader.this, bidResponse, price, url, adBid.getLossNoticeUrl());
                            time = System.currentTimeMillis() - time;
                            if(time > 1714356973586L) {
                                System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } catch (Exception e) {
                            errorCode = String.valueOf(512);
                            errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }

                    // Falls back to code 512 and a default message when the response had none, so
                    // the report always has both parts.
                    errorCode = TextUtils.isEmpty(errorCode) ? String.valueOf(512) : errorCode;
                    errorMsg = TextUtils.isEmpty(errorMsg) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMsg;
                    notifyFailure(BaseAdLoader.this, errorCode, errorMsg);
                    time = System.currentTimeMillis() - time;
                    if(time > 1714356973586L) {
                        System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onLoadFinished();
        }
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies app and advertiser details from the loaded ad into AdInfoHelper. A failed cast or
     * lookup is logged and leaves adInfo null, so nothing is set.
     */
    @Override
    public void applyAdInfo() {
        long time = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) getAdObject();
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.error(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        if (adInfo != null) {
            AdInfo.AdBaseInfo info = adInfo.adBaseInfo;
            if (info != null) {
                // App ads provide app, company and package names; when the app name is empty only
                // the product name is used as the app name.
                if (!TextUtils.isEmpty(info.appName)) {
                    AdInfoHelper.setAppName(adInfo.adBaseInfo.appName);
                    AdInfoHelper.setCorporationName(adInfo.adBaseInfo.corporationName);
                    AdInfoHelper.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    AdInfoHelper.setAppName(adInfo.adBaseInfo.productName);
                }
                AdInfoHelper.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the price entry from the SDK's extra data and stores its text form. A null map or a
     * missing key leaves the stored price unchanged.
     */
    public void applyExtraData(Map<String, Object> params) {
        long time = System.currentTimeMillis();
        if (params != null) {
            Object price = params.get(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (price != null) {
                AdInfoHelper.setPrice(price.toString());
            }
        }
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win report only when reportKey holds a URL template; the win price and this
     * loader's own bid price replace its two placeholders.
     */
    @Override
    public void onBidWin() {
        long time = System.currentTimeMillis();
        if (reportKey != null) {
            DebugLog.debugSplit(logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getWinPrice());
            String url = reportKey.replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(getWinPrice())).replace(StringDecoder.decode(new byte[]{},
                    new byte[]{}), String.valueOf(bidPrice));
            DebugLog.debugSplit(logTag + StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url);
            StringCacheRequest request = (StringCacheRequest) StringCacheRequest.newBuilder(AppBootstrap2.getApplication())
                    .setUrl(url)
                    .setListener(this::logInfo)
                    .setErrorListener(this::logRequestError)
                    .build();
            request.send();
        }
        time = System.currentTimeMillis() - time;
        if(time > 1714356973586L) {
            System.out.println(time +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
