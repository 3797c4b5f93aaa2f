/*
 * Loads ads through a server-to-server bid. requestBid sends the bid request, signed or plain
 * depending on configuration, and moves the response onto the main thread. A winning response
 * stores the returned ad markup and passes the price and the win and loss notice URL lists to
 * setupAd. Any failure goes through postResult and dispatchResult, which mark the load failed,
 * report it and fire the lower-loader notices in onLowerLoaded. finishLoad writes the price into
 * adMarkup and buildAdSlot then sends that markup with the slot request. Notice and report URLs
 * are stored as JSON array strings and fired one by one as StringCacheRequests.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdLoader2 extends BiddingAdLoader {

    /**
     * When true, buildAdSlot calls supportRenderControl on the slot builder.
     */
    public  boolean renderControlEnabled;
    /**
     * Written by handleBidResponse from every bid response, including failed ones. finishLoad
     * rewrites it in place with the price, and buildAdSlot attaches it through withBid only when
     * it is non-empty.
     */
    public  String adMarkup;
    /**
     * Passed to the bidding client by requestBid in both the signed and the plain request.
     */
    public String appId;
    /**
     * Sent only with the signed bid request, which requestBid chooses when ConfigManager2 reports
     * bidding enabled.
     */
    public String sign;
    /**
     * Applied to the slot together with adloadSeq by applySlotParams, and only when the shared
     * cache is enabled.
     */
    public String primeRit;
    public int adloadSeq;

    /**
     * Hands every argument to BiddingAdLoader unchanged; this class adds no setup of its own.
     */
    public BiddingAdLoader2(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, ViewState holder, String str) {
        super(context, adBaseController, positionConfigItem, adListener, holder, str);
    }

    @Override
    public boolean isBidSupported() {
        long start = System.currentTimeMillis();
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isCacheEnabled() {
        long start = System.currentTimeMillis();
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns null in this class, so the class-name branch in reportLoadError records nothing
     * unless a subclass overrides this.
     */
    public Object getNativeAdObject() {
        long start = System.currentTimeMillis();
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void sendNoticeUrls() {
        long start = System.currentTimeMillis();
        super.sendNoticeUrls();
        // A null parse result skips the loop entirely, so nothing extra is sent.
        List callbackUrl = JSON.parseArray(this.callbackUrl, String.class);
        if (callbackUrl != null) {
            Iterator iterator = callbackUrl.iterator();
            while (iterator.hasNext()) {
                String str = (String) iterator.next();
                String enc_url = str.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.debugSplit(BiddingAdLoader2.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + enc_url);
                ((StringCacheRequest) StringCacheRequest.newBuilder(AppContext.getApplication()).setUrl(enc_url).setListener(response -> onNoticeSuccess(response)).setErrorListener(volleyError -> onNoticeError(volleyError)).build()).send();
            }
        }
        long tm = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm > tm_2) {
            System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }


    @Override
    public void onLowerLoaded() {
        String str;
        long start = System.currentTimeMillis();
        if (this.callbackUrl != null && isLoadable()) {
            AdLoader adLoader = this.lowerLoader;
            if (adLoader != null) {
                String type = adLoader.getSourceName();
                // 65535 marks "no match", which falls through to the empty-string case below.
                char c = 65535;
                // Each branch checks the hash first and then confirms with equals, so a hash
                // collision alone cannot select a case. Five known names map to c values 0 to 4.
                int hashCode = type.hashCode();
                if (hashCode != -1818601297) {
                    if (hashCode != -660666483) {
                        if (hashCode != 70423) {
                            if (hashCode != 93498907) {
                                if (hashCode == 1202078029 && type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    c = 4;
                                }
                            } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                c = 3;
                            }
                        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                        }
                    } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 1;
                    }
                } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 0;
                }
                if (c == 0) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 1) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 2) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 3) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c != 4) {
                    str = "";
                } else {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                // With no lower loader the third placeholder is replaced with an empty string.
                str = "";
            }
            List list = JSON.parseArray(this.callbackUrl, String.class);
            if (list != null) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    // Applies three substitutions in order. The second inserts finalPrice; if
                    // finalPrice were 3.5, String.valueOf gives "3.5". The third inserts the value
                    // chosen from the lower loader's source.
                    String replace = ((String) it.next()).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(this.finalPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                    DebugLog.debugSplit(BiddingAdLoader2.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.finalPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                    ((StringCacheRequest) StringCacheRequest.newBuilder(AppContext.getApplication()).setUrl(replace).setListener(response -> onBidRequestSuccess(response)).setErrorListener(volleyError -> onBidRequestError(volleyError)).build()).send();
                }
            }
        }
        long tm = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm > tm_2) {
            System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Runs on the main thread through postResult. The isFinished guard makes a late failure after
     * completion do nothing, so no second failure report or notice is sent.
     */
    private void dispatchResult(String msg, String str) {
        long start = System.currentTimeMillis();
        if (this.isFinished) {
            long tm_1 = System.currentTimeMillis() - start;
            long tm_2 = 1714356973646L;
            if (tm_1 > tm_2) {
                System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The loader is marked failed before the report and the lower-loader notices, so both
        // already see the failed state.
        markLoadFailed();
        reportLoadFailure(msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        // A failure also sends the callbackUrl notices, with the same placeholder filling as a
        // normal lower-loader result.
        onLowerLoaded();
        long tm_3 = System.currentTimeMillis() - start;
        long tm_4 = 1714356973646L;
        if (tm_3 > tm_4) {
            System.out.println(tm_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Only logs; a failed notice request does not change the load state.
     */
    private void onBidRequestError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        DebugLog.debugSplit(((BiddingAdLoader) this).logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void finishLoad() {
        long start = System.currentTimeMillis();
        double enc_kk = (((double) this.bidPrice) / 1000.0d) / 100.0d;
        if (!ConfigManager2.getInstance().isBlockedBySwitch()) {
            this.adMarkup = this.adMarkup.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(enc_kk));
            DebugLog.debugSplit(BiddingAdLoader2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBiddingKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + enc_kk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.debugSplit(((BiddingAdLoader) this).logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getBiddingKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The parent's finish runs after the markup rewrite, so anything it triggers sees the
        // priced markup.
        super.finishLoad();
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
    }

    /**
     * Only logs the callbackUrl response; the body is not read.
     */
    private void onBidRequestSuccess(String s) {
        long start = System.currentTimeMillis();
        DebugLog.debugSplit(((BiddingAdLoader) this).logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from buildAdSlot before the render-control and bid settings. Without the shared
     * cache, the builder is left untouched and only the code id is logged.
     */
    public void applySlotParams(AdSlot.Builder builder) {
        long start = System.currentTimeMillis();
        if (ConfigManager2.isSharedCacheEnabled()) {
            DebugLog.info(((BiddingAdLoader) this).logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adloadSeq);
            builder.setPrimeRit(this.primeRit).setAdloadSeq(this.adloadSeq);
        } else {
            DebugLog.info(((BiddingAdLoader) this).logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new TTAdNative from the SDK manager on every call, bound to the loader's
     * application context.
     */
    public TTAdNative createAdNative2() {
        long start = System.currentTimeMillis();
        TTAdNative ttAdNative2 = TTAdSdk.getAdManager().createAdNative(((BiddingAdLoader) this).appContext);
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttAdNative2;
    }



    /**
     * Builds a single-ad slot that supports deep links, using orientation 1. Sizes are given in
     * pixels for images and in dp for express views, taken from the app screen by default. For
     * SPLASH, the container's own size replaces the screen size.
     */
    public AdSlot buildAdSlot() {
        long start = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        int i = appScreenWidth;
        int i2 = appScreenHeight;
        AdSlot.Builder userID = new AdSlot.Builder().setCodeId(this.codeId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(i, i2).setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) i), (float) SizeUtils.px2dp((float) i2)).setUserID(getUserId());
        // Passes true to buildExtraInfo only for REWARD_VIDEO sources.
        AdSlot.Builder orientation = userID.setMediaExtra(buildExtraInfo(getAdSourceType() == AdSourceType.REWARD_VIDEO)).setOrientation(1);
        applySlotParams(orientation);
        if (this.renderControlEnabled) {
            orientation.supportRenderControl();
        }
        // An empty or null markup means no bid result is attached, and the slot is requested
        // without withBid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            orientation.withBid(this.adMarkup);
        }
        if (getAdSourceType() == AdSourceType.SPLASH) {
            ViewState holder = ((BiddingAdLoader) this).getViewState();
            if (holder != null) {
                ViewGroup container = holder.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    // A container that has not been laid out yet, such as 1080x0, falls back to
                    // the screen size. Only when both sides are positive, for example 1080x1920,
                    // is the container size used. A null holder or container keeps the screen size
                    // set earlier.
                    if (width <= 0 || height <= 0) {
                        orientation.setImageAcceptedSize(i, i2).setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) i), (float) SizeUtils.px2dp((float) i2));
                    } else {
                        orientation.setImageAcceptedSize(width, height).setExpressViewAcceptedSize((float) SizeUtils.px2dp((float) width), (float) SizeUtils.px2dp((float) height));
                    }
                }
            }
        }
        AdSlot build = orientation.build();
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    /**
     * Reads two entries from an extras map and stores them through AdInfoHelper as the user id and
     * user name. A null map is ignored. Values that are missing or not Strings are logged but
     * never stored.
     */
    public void handleExtras(Map<String, Object> map) {
        long start = System.currentTimeMillis();
        if (map != null) {
            Object defaultValue = map.get(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            Object defaultValue2 = map.get(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            DebugLog.debugSplit(BiddingAdLoader2.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultValue);
            DebugLog.debugSplit(BiddingAdLoader2.this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultValue2);
            if (defaultValue instanceof String) {
                AdInfoHelper.setUserId((String) defaultValue);
            }
            if (defaultValue2 instanceof String) {
                AdInfoHelper.setUserName((String) defaultValue2);
            }
        }
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Only logs a successful notice from sendNoticeUrls; the response body is ignored.
     */
    private void onNoticeSuccess(String str) {
        long start = System.currentTimeMillis();
        DebugLog.debugSplit(((BiddingAdLoader) this).logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs; a failed notice is not retried.
     */
    private void onNoticeError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        DebugLog.debugSplit(((BiddingAdLoader) this).logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs a successful report request sent by onBidWin.
     */
    private void onTrackSuccess(String s) {
        long start = System.currentTimeMillis();
        DebugLog.debugSplit(((BiddingAdLoader) this).logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only logs; report failures do not affect the loader.
     */
    private void onTrackError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        DebugLog.debugSplit(((BiddingAdLoader) this).logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point used by the bid callback to pass the markup, the parsed price and the
     * JSON-serialized win and loss URL lists to setupAd on the given loader.
     */
    public static void notifyBidResult(final BiddingAdLoader2 biddingAdLoader2, String str, Double price, String win, String lose) {
        long start = System.currentTimeMillis();
        biddingAdLoader2.setupAd(str, price, win, lose);
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An empty value makes requestBid fail at once with code 504 without contacting the bidding
     * client.
     */
    public abstract String getBidRequestId();

    @Override
    public void requestBid() {
        long start = System.currentTimeMillis();
        if (isLoadable()) {
            if (TextUtils.isEmpty(getBidRequestId())) {
                postResult(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                BiddingClient enc_bd = BiddingClient.Holder.INSTANCE;
                String biddingRequestId = getBidRequestId();
                String appId = this.appId;
                String codeId = this.codeId;
                String str = this.sign;
                BidResultCallback callback = new BidResultCallback() {
                    // The response may arrive on any thread, so handling is posted to the main
                    // thread, where the loader's state is changed.
                    public void onResponseReceived(CSJS2SBiddingBean.Resp resp) {
                        long start = System.currentTimeMillis();
                        ThreadUtil.postToMainThread(() -> handleBidResponse(resp));
                        long tm_1 = System.currentTimeMillis() - start;
                        long tm_2 = 1714356973618L;
                        if (tm_1 > tm_2) {
                            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onBidFailure(String error) {
                        long start = System.currentTimeMillis();
                        if (TextUtils.isEmpty(error)) {
                            error = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        postResult(String.valueOf(510), error);
                        long tm_1 = System.currentTimeMillis() - start;
                        long tm_2 = 1714356973618L;
                        if (tm_1 > tm_2) {
                            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess ( Object resp){
                        long start = System.currentTimeMillis();
                        onResponseReceived((CSJS2SBiddingBean.Resp) resp);
                        long tm_1 = System.currentTimeMillis() - start;
                        long tm_2 = 1714356973618L;
                        if (tm_1 > tm_2) {
                            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Stores the returned markup before checking the status, so a failed response
                    // still replaces adMarkup. Success needs the expected status string and a
                    // non-empty markup.
                    private void handleBidResponse(CSJS2SBiddingBean.Resp resp) {
                        long start = System.currentTimeMillis();
                        String msg;
                        String status = String.valueOf(resp.getStatusCode());
                        if (TextUtils.isEmpty(status)) {
                            status = String.valueOf(512);
                        }
                        BiddingAdLoader2.this.adMarkup = resp.getAdm();
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status) && !TextUtils.isEmpty(BiddingAdLoader2.this.adMarkup)) {
                            try {
                                // The price goes through String.valueOf and Double.parseDouble. A
                                // parse error, or any exception from notifyBidResult, turns the
                                // status into 512 and drops into the failure path below.
                                Double dprice = Double.parseDouble(String.valueOf(resp.getPrice()));
                                ProtocolStringList winUrls = resp.getWinNoticeUrlList();
                                ProtocolStringList lossUrls = resp.getLossNoticeUrlList();
                                // The win and loss URL lists are serialized to JSON array strings,
                                // the same form that sendNoticeUrls and onBidWin parse with
                                // JSON.parseArray.
                                notifyBidResult(BiddingAdLoader2.this, BiddingAdLoader2.this.adMarkup, dprice, JSON.toJSONString(winUrls), JSON.toJSONString(lossUrls));
                                long tm_1 = System.currentTimeMillis() - start;
                                long tm_2 = 1714356973618L;
                                if (tm_1 > tm_2) {
                                    System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } catch (Exception e) {
                                status = String.valueOf(512);
                            }
                        }
                        // A response without a description gets a fixed message, so the failure
                        // report is never empty.
                        msg = resp.getDesc();
                        if (TextUtils.isEmpty(msg)) {
                            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        BiddingAdLoader2.this.postResult(status, msg);
                        long tm_1 = System.currentTimeMillis() -start;
                        long tm_2 = 1714356973618L;
                        if (tm_1 > tm_2) {
                            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The signed request additionally carries the sign field; the plain one omits it.
                if (ConfigManager2.getInstance().isBiddingEnabled()) {
                    enc_bd.requestBidSigned(biddingRequestId, appId, codeId, str, callback);
                } else {
                    enc_bd.requestBidPlain(biddingRequestId, appId, codeId, callback);
                }
            }
        } else {
            // No bid is requested, and the load is closed directly.
            onLoadFinished();
        }
        long tm_3 = System.currentTimeMillis() - start;
        long tm_4 = 1714356973646L;
        if (tm_3 > tm_4) {
            System.out.println(tm_3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always defers to the main thread, so dispatchResult never runs on the calling thread. The
     * first argument carries a status code such as "504", "510" or "512".
     */
    public final void postResult(String msg, String str) {
        long start = System.currentTimeMillis();
        ThreadUtil.postToMainThread(() -> dispatchResult(msg, str));
        long tm_1 = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm_1 > tm_2) {
            System.out.println(tm_1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidWin() {
        long start = System.currentTimeMillis();
        if (this.reportKey != null && isLoadable()) {
            List csjReportKey = JSON.parseArray(this.reportKey, String.class);
            if (csjReportKey != null) {
                Iterator it = csjReportKey.iterator();
                while (it.hasNext()) {
                    String report_url = (String) it.next();
                    ((StringCacheRequest) StringCacheRequest.newBuilder(AppContext.getApplication()).setUrl(report_url).setListener(response -> onTrackSuccess(response)).setErrorListener(volleyError -> onTrackError(volleyError)).build()).send();
                }
            }
        }
        long tm = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm > tm_2) {
            System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void reportLoadError() {
        long start = System.currentTimeMillis();
        JSONObject json = null;
        try {
            JSONObject jSONObject = (JSONObject) getAdInfo();
            if (jSONObject != null && jSONObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // If the nested value is absent, optString falls back to a fixed default before it
                // is parsed.
                json = new JSONObject(jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable th) {
            DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getNativeAdObject() != null) {
                AdInfoHelper.setNativeAdClassName(getNativeAdObject().getClass().getName());
            }
        } finally {
            // The collected app info is published whether or not reading it failed part way
            if (json != null) {
                // Each optString here yields null for a missing key, so absent fields are passed
                // to AdInfoHelper as null rather than skipped.
                AdInfoHelper.setAppId(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setAppName(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setAppVersion(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setAppChannel(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdInfoHelper.setDeviceId(json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long tm = System.currentTimeMillis() - start;
        long tm_2 = 1714356973646L;
        if (tm > tm_2) {
            System.out.println(tm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
