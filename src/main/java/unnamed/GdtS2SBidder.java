/*
 * Sends a server-to-server bid request for one ad slot and hands the parsed bid response to a
 * caller-supplied callback. The public entry point reads a config flag on each call and picks one
 * of two paths. One path fills plain request objects, serializes them to JSON and posts them
 * through a Volley queue, then copies the JSON reply field by field into protobuf response
 * builders. The other path builds the protobuf request messages directly and posts them through
 * ProtoRequest, which returns a response of the same type. Both paths fill in the same device, app
 * and slot data and report through the same onSuccess/onFailure callback. A single shared instance
 * is created lazily through a holder class.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Requests GDT server-to-server bids, either as a JSON request or as a protobuf request.
 */
public final class GdtS2SBidder extends BaseHttpApi{

    /**
     * JSON path. The request goes through a Volley JsonObjectRequest and the result arrives later
     * in one of the two listener lambdas. The JSON reply is copied into a GDTS2SBiddingBean.Resp
     * so callers get the same type as from the protobuf path. The method itself returns as soon as
     * the request is queued, or after reporting a synchronous failure.
     */
    private void sendBidRequest(String appId, String posId, String buyerId, String clientIp, ResultCallback14<GDTS2SBiddingBean.Resp>  callback) {
        long startTime = System.currentTimeMillis();
        final BidRequest bidRequest = new BidRequest();
        // The request id and the impression id are each taken from a separate call to
        // getSessionToken.
        bidRequest.requestId = EventReporter4.getSessionToken();
        final BidRequest.Impression impression = new BidRequest.Impression();
        impression.impressionId = EventReporter4.getSessionToken();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        final BidRequest.Impression.Video video = new BidRequest.Impression.Video();
        // The video size uses the app screen height and width. The device below uses the full
        // screen height but the app screen width, so the two sizes can differ when part of the
        // screen is outside the app area.
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId =posId;
        final List<BidRequest.Impression> impressions = new ArrayList<BidRequest.Impression>();
        impressions.add(impression);
        bidRequest.impressions = impressions;
        final BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        bidRequest.app = app;
        final BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfoUtils.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Map the network type to the connection type codes of the bid request
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Connection type codes used in the request are ethernet 1, wifi 2, 2G 4, 3G 5 and 4G 6.
        // Any other type, such as unknown or no network, becomes 0. requestBiddingWithSdk repeats
        // this table, so the two must change together.
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectionType = 6;
        } else {
            device.connectionType = 0;
        }
        // ifa must be set before the next line, because didMd5 is the MD5 of this same IMEI value.
        device.ifa = DeviceInfoUtils.getImei(AppBootstrap2.getApplication());
        device.didMd5 = Md5Util2.stringMd5(device.ifa);
        // Only this path sends the caller's clientIp; the protobuf path has no IP field.
        device.ip = clientIp;
        final BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        final BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        // The OAID comes from app preferences and the Android id from a cached lookup, so each may
        // be whatever was stored earlier rather than a fresh read.
        deviceExt.oaid = AppBootstrap2.getPreferences().getOaid();
        deviceExt.androidId = DeviceInfoHelper.getCachedDeviceId(AppBootstrap2.getApplication());
        device.ext = deviceExt;
        bidRequest.device = device;
        final BidRequest.Extension extension = new BidRequest.Extension();
        extension.buyerId = buyerId;
        bidRequest.extension = extension;
        final String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        try{
            // fastjson turns the object graph into a JSON string, and org.json parses it again
            // because JsonObjectRequest takes an org.json JSONObject. A JSONException from that
            // parse lands in the outer catch.
            final JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+url);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+jsonObject.toString());
            DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Adding to the queue does not block. Success and error come back later through the
            // two lambdas below, each of which calls the callback once.
            RequestQueues.getRequestQueue(AppBootstrap2.getApplication()).add(
                    new com.android.volley.toolbox.JsonObjectRequest(
                            Request.Method.POST,
                            url,
                            jsonObject,
                            resp -> {
                                // Response listener. It copies the reply into protobuf builders
                                // and logs the url and raw reply first.
                                final long callbackStart = System.currentTimeMillis();
                                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+url);
                                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+resp.toString());
                                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                                try {
                                    final GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder();
                                    // optString falls back to an empty string, so a missing
                                    // top-level key gives an empty field instead of an exception.
                                    respBuilder.setId(resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                    respBuilder.setBidid(resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                    respBuilder.setCur(resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                    respBuilder.setToken(resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                    respBuilder.setNbr(resp.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                    final JSONArray seatbid = resp.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // A missing or empty seat-bid array still produces a
                                    // successful Resp, just with no seat bids.
                                    if(seatbid != null && seatbid.length() > 0){
                                        for (int i = 0;i < seatbid.length();i++){
                                            final JSONObject seatbidJSONObject = seatbid.optJSONObject(i);
                                            // Array entries that are not JSON objects are skipped
                                            // silently, here and in the bid loop below.
                                            if(seatbidJSONObject != null){
                                                final GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder();
                                                seatBidBuilder.setSeat(seatbidJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                                final JSONArray bid = seatbidJSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                if(bid != null && bid.length() > 0 ){
                                                    for (int k = 0;k < bid.length();k++){
                                                        final JSONObject bidJSONObject = bid.optJSONObject(k);
                                                        if(bidJSONObject != null){
                                                            final GDTS2SBiddingBean.Bid.Builder bidBuilder = GDTS2SBiddingBean.Bid.newBuilder();
                                                            // The price is read as a string and parsed. A JSON
                                                            // number such as 1.5 becomes "1.5" and then 1.5. A
                                                            // non-numeric value makes parseDouble throw
                                                            // NumberFormatException, which the catch below turns
                                                            // into onFailure for the whole response.
                                                            bidBuilder.setPrice(Double.parseDouble(bidJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))));
                                                            bidBuilder.setLurl(bidJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                                            bidBuilder.setNurl(bidJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                                            bidBuilder.setId(bidJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                                            bidBuilder.setImpid(bidJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                                            bidBuilder.setCid(bidJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                                            bidBuilder.setCrid(bidJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                                            bidBuilder.setBundle(bidJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                                            // When the bid has no height or width, the value
                                                            // falls back to the device size that was sent in the
                                                            // request.
                                                            bidBuilder.setH(bidJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.height));
                                                            bidBuilder.setW(bidJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRequest.device.width));
                                                            seatBidBuilder.addBid(bidBuilder.build());
                                                        }
                                                    }
                                                }
                                                // Each seat is added even when its bid list was
                                                // missing or empty.
                                                respBuilder.addSeatbid(seatBidBuilder.build());
                                            }
                                        }
                                    }
                                    // Because onSuccess runs inside the try, an exception thrown
                                    // by the callback itself is also caught below, and the
                                    // callback then gets onFailure after onSuccess.
                                    callback.onSuccess(respBuilder.build());
                                }catch (Exception e){
                                    callback.onFailure(e.getMessage());
                                }
                                final long callbackEnd = System.currentTimeMillis();
                                if(callbackEnd - callbackStart > 1714356973367L){
                                    System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            },
                            error -> {
                                // Error listener. A null error is replaced by a decoded constant
                                // message, so onFailure always receives a value from this branch.
                                final long callbackStart = System.currentTimeMillis();
                                final String errMsg = error == null ? StringDecoder.decode(new byte[]{}, new byte[]{})  :error.getMessage();
                                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+url);
                                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+errMsg);
                                DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                                callback.onFailure(errMsg);
                                final long callbackEnd = System.currentTimeMillis();
                                if(callbackEnd - callbackStart > 1714356973367L){
                                    System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                    )
            );
        }catch (Exception e){
            // Reached only for failures before or while queuing, such as the JSON re-parse. It
            // reports synchronously on the caller's thread, and no request is sent.
            callback.onFailure(e.getMessage());
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714356973367L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holder idiom. The instance is created when InstanceHolder is first initialized, and JVM
     * class initialization ensures only one is created even with concurrent first calls.
     */
    public static class InstanceHolder {
        private static final GdtS2SBidder instance = new GdtS2SBidder();

        private InstanceHolder() {}

        public static GdtS2SBidder getInstance() {
            long startTime = System.currentTimeMillis();
            final GdtS2SBidder bidder = InstanceHolder.instance;
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1714356973366L){
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidder;
        }
    }

    /**
     * Always returns null.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714356973367L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Protobuf path. It builds Ext, App, Imp and Device messages, wraps them in a Req and posts it
     * through ProtoRequest. Unlike the JSON path, it sends no client IP, no hashed device id and
     * no request or impression ids. Strings taken from the device or from arguments pass through
     * ProtoStrings.toProtoString before being set.
     */
    private void requestBiddingWithSdk(String appId, String posId, String buyerId, ResultCallback14<GDTS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        final NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Same connection code table as in sendBidRequest: ethernet 1, wifi 2, 2G 4, 3G 5, 4G 6,
        // anything else 0.
        int networkTypeInt = 0;
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            networkTypeInt = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            networkTypeInt = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            networkTypeInt = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            networkTypeInt = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            networkTypeInt = 6;
        } else {
            networkTypeInt = 0;
        }
        // The messages built from here are combined below into one Req with one Imp. That Req goes
        // to ProtoRequest through setFallbackMessage. Resp.getDefaultInstance() gives ProtoRequest
        // the response type to build, and the URL comes from buildSignature applied to
        // getBaseUrl() and two decoded constants.
        final GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(ProtoStrings.toProtoString(buyerId))
                .build();
        final GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(ProtoStrings.toProtoString(appId))
                .setBundle(ProtoStrings.toProtoString(AppUtils.getAppPackageName()))
                .setName(ProtoStrings.toProtoString(AppUtils.getAppName()))
                .build();
        final GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(ProtoStrings.toProtoString(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder().setH(ScreenUtils.getAppScreenHeight()).setW(ScreenUtils.getAppScreenWidth()).build())
                .build();
        // As in the JSON path, the height is the full screen height while the width is the app
        // screen width.
        final GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(ProtoStrings.toProtoString(DeviceInfoUtils.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(networkTypeInt)
                .setIfa(ProtoStrings.toProtoString(DeviceInfoUtils.getImei(AppBootstrap2.getApplication())))
                .setMake(ProtoStrings.toProtoString(Build.MANUFACTURER))
                .setModel(ProtoStrings.toProtoString(Build.MODEL))
                .setOsv(ProtoStrings.toProtoString(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringDecoder.decode(new byte[]{}, new byte[]{})).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder().setOaid(ProtoStrings.toProtoString(AppBootstrap2.getPreferences().getOaid())).setAndroidId(ProtoStrings.toProtoString(DeviceInfoHelper.getCachedDeviceId(AppBootstrap2.getApplication()))).build())
                .build();
        ((ProtoRequest) ProtoRequest.newBuilder(
                mContext,
                GDTS2SBiddingBean.Resp.getDefaultInstance()
        )
                .setFallbackMessage(
                        GDTS2SBiddingBean.Req.newBuilder()
                                .setExt(ext)
                                .setApp(app)
                                .addImp(imp)
                                .setDevice(device)
                                .build()
                )
                .setUrl(
                        DeviceInfoHelper.buildSignature(
                                DeviceInfoHelper.getBaseUrl(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        )
                )
                .setMethod(Request.Method.POST)
                .setListener((RequestCallbacks.SuccessListener<GDTS2SBiddingBean.Resp>) resp -> {
                    // The reply is printed as JSON only when DebugLog.isFilterEnabled() is true,
                    // so printToString is skipped otherwise. The Resp from ProtoRequest goes to
                    // the callback unchanged.
                    final long callbackStart = System.currentTimeMillis();
                    if(DebugLog.isFilterEnabled()){
                        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+JsonFormat.printToString(resp));
                    }
                    callback.onSuccess(resp);
                    final long callbackEnd = System.currentTimeMillis();
                    if(callbackEnd - callbackStart > 1714356973367L){
                        System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(e -> {
                    // Unlike the JSON path's error listener, e is used without a null check.
                    final long callbackStart = System.currentTimeMillis();
                    callback.onFailure(e.getMessage());
                    final long callbackEnd = System.currentTimeMillis();
                    if(callbackEnd - callbackStart > 1714356973367L){
                        System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build())
                .send();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714356973367L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to InstanceHolder.getInstance(), so every caller gets the same instance.
     */
    public static GdtS2SBidder getInstance(){
        long startTime = System.currentTimeMillis();
        final GdtS2SBidder bidder = InstanceHolder.getInstance();
        final long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714356973367L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidder;
    }

    /**
     * Private, so the holder is the only place an instance is made. The base class gets the
     * application context from AppBootstrap2.
     */
    private GdtS2SBidder() {
        super(AppBootstrap2.getApplication());
    }

    /**
     * Entry point. The bidding flag is read from ConfigManager2 on every call, so a config change
     * applies to the next request. When the flag is true, the JSON path runs and uses clientIp.
     * When it is false, the protobuf path runs and clientIp is ignored. Either way the result
     * reaches the callback asynchronously, except for the synchronous failure case in
     * sendBidRequest.
     */
    public void requestBid(String appId, String posId, String buyerId, String clientIp, ResultCallback14<GDTS2SBiddingBean.Resp>  callback) {
        long startTime = System.currentTimeMillis();
        final boolean biddingEnabled = ConfigManager2.getInstance().isBiddingEnabled();
        if(biddingEnabled){
            sendBidRequest(appId, posId, buyerId, clientIp, callback);
        }else {
            requestBiddingWithSdk(appId, posId, buyerId, callback);
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1714356973367L){
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
