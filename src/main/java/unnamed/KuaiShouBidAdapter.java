/*
 * Sends a server-to-server bid request for one ad position and hands the result to a
 * ResultCallback as a KuaiShouS2SBiddingBean.Resp. requestBid reads a bidding flag from
 * ConfigManager2 on every call and picks one of two transports. One is a JSON POST on the
 * application's Volley queue, whose reply is copied field by field into a KsOriginResponse and
 * wrapped in a Resp. The other is a protobuf request built with ProtoRequest that parses the reply
 * straight into Resp. A single shared instance is reached through getInstance, backed by the
 * nested holder class, and each method times its own body with System.currentTimeMillis.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidAdapter extends BaseHttpApi {

      /**
       * Hands the application object from AppBootstrap2 to BaseHttpApi, which sets up mContext for
       * the protobuf path. The constructor is public, so instances other than the holder's shared
       * one can also be made.
       */
      public KuaiShouBidAdapter() {
          super(AppBootstrap2.getApplication());
      }

      /**
       * Returns a decoded constant string, timed the same way as the other methods.
       */
      @Override
      public String getFunName() {
          long startTime = System.currentTimeMillis();
          String result = StringDecoder.decode(new byte[]{}, new byte[]{});
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1714356973596L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return result;
      }

      /**
       * Delegates to DeviceInfoHelper.getBaseUrl, the same base that the protobuf path signs into
       * its request URL.
       */
      @Override
      public String getHost() {
          long startTime = System.currentTimeMillis();
          String result = DeviceInfoHelper.getBaseUrl();
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1714356973596L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return result;
      }

      /**
       * The request is a Req with the SDK token and exactly one AdImpInfo. Long.parseLong runs
       * while the request is being built, so a non-numeric positionId throws NumberFormatException
       * before anything is sent. Nothing here catches it, and it reaches the caller of requestBid
       * instead of the callback. The Resp default instance tells ProtoRequest which message type
       * to parse the reply into. The URL comes from DeviceInfoHelper.buildSignature over the base
       * URL and two decoded strings.
       */
      private void sendProtoBidRequest(String sdkToken, String positionId, ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
          long startTime = System.currentTimeMillis();
          ((ProtoRequest) ProtoRequest
                  .newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                  .setFallbackMessage(
                          KuaiShouS2SBiddingBean.Req.newBuilder()
                                  .setSdkToken(ProtoStrings.toProtoString(sdkToken))
                                  .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(positionId)).build())
                                  .build()
                  )
                  .setUrl(DeviceInfoHelper.buildSignature(DeviceInfoHelper.getBaseUrl(),
                          StringDecoder.decode(new byte[]{}, new byte[]{}),
                          StringDecoder.decode(new byte[]{}, new byte[]{})))
                  .setParameters(new RetryPolicy(10 * 1000, 1, 1.0F))
                  .setListener((RequestCallbacks.SuccessListener<KuaiShouS2SBiddingBean.Resp>) response -> {
                      // Printing the whole message as JSON costs a full traversal, so it is done
                      // only when DebugLog.isFilterEnabled() is true. The response is then
                      // forwarded unchanged.
                      long callbackStartTime = System.currentTimeMillis();
                      if (DebugLog.isFilterEnabled()) {
                          DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                  StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                      }
                      callback.onSuccess(response);
                      long elapsedTime = System.currentTimeMillis() - callbackStartTime;
                      if (elapsedTime > 1714356973596L) {
                          System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                      }
                  })
                  .setErrorListener(error -> {
                      long callbackStartTime = System.currentTimeMillis();
                      // Only the error's message reaches the callback, and it can be null if the
                      // error carries none.
                      callback.onFailure(error.getMessage());
                      long elapsedTime = System.currentTimeMillis() - callbackStartTime;
                      if (elapsedTime > 1714356973596L) {
                          System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                      }
                  })
                  .build()).send();
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1714356973596L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
      }

      /**
       * Builds the JSON body from the config version, the encrypted request and the token, plus an
       * array holding one impression object. That object stores positionId as a string, where the
       * protobuf path parses it to a long, and a fixed count of 1. requestKey is the target URL of
       * the POST.
       */
      private void sendBidRequest(String sdkToken, String positionId, String configVersion, String encryptedRequest, ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
          long startTime = System.currentTimeMillis();
          String requestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
          // A failure while building the body or enqueuing the request is reported through
          // callback.onFailure on the calling thread. No request is sent in that case.
          try {
              JSONObject postData = new JSONObject();
              postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), configVersion);
              postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptedRequest);
              postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkToken);

              JSONArray impInfoArray = new JSONArray();
              JSONObject impInfo = new JSONObject();
              impInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), positionId);
              impInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
              impInfoArray.put(0, impInfo);
              postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), impInfoArray);
              DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
              DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
              DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + postData.toString());
              DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
              // Method 1 is Volley's POST. The request is only enqueued here and the listeners run
              // later, so the timing at the end of this method covers building and enqueuing, not
              // the network round trip.
              RequestQueues.getRequestQueue(AppBootstrap2.getApplication()).add(new com.android.volley.toolbox.JsonObjectRequest(1, requestKey, postData, response -> {
                  long callbackStartTime = System.currentTimeMillis();

                  DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
                  DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                  DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  // Every field is read with an opt* default: -1 for result, llsid and similar
                  // numbers, and "" for strings. A missing key therefore never throws. Because
                  // callback.onSuccess sits inside this try, an exception it throws is also caught
                  // and passed on to callback.onFailure.
                  try {
                      long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                      String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                      long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                      KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse
                              .newBuilder()
                              .setResult(result)
                              .setErrorMsg(errorMsg)
                              .setLlsid(llsid)
                              .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                              .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                              .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                              .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                      // A missing or empty array leaves the response with no AdBids. Entries that
                      // are not JSON objects are skipped. For example, an array of an object, a
                      // number and another object yields two AdBids.
                      JSONArray adBidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                      if (adBidArray != null && adBidArray.length() > 0) {
                          for (int i = 0; i < adBidArray.length(); i++) {
                              JSONObject adBidJson = adBidArray.optJSONObject(i);
                              if (adBidJson != null) {
                                  // Missing keys fall back to -1 for the creative id, 0 for both
                                  // eCPM values, and empty strings for the win and loss notice
                                  // URLs.
                                  KuaiShouS2SBiddingBean.AdBids adBid = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                          .setCreativeId(adBidJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                          .setEcpm(adBidJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                          .setBidEcpm(adBidJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                          .setWinNoticeUrl(adBidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                          .setLossNoticeUrl(adBidJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                          .build();
                                  builder.addAdBids(adBid);
                              }
                          }
                      }
                      KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = builder.build();
                      // The request id is llsid in decimal form, so a reply without that key gets
                      // the request id "-1".
                      KuaiShouS2SBiddingBean.Resp proto = KuaiShouS2SBiddingBean.Resp.newBuilder()
                              .setRequestId("" + llsid)
                              .setKsOriginResponse(ksOriginResponse)
                              .build();
                      callback.onSuccess(proto);
                  } catch (Exception e) {
                      callback.onFailure(e.getMessage());
                  }
                  long elapsedTime = System.currentTimeMillis() - callbackStartTime;
                  if (elapsedTime > 1714356973596L) {
                      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }, error -> {
                  long callbackStartTime = System.currentTimeMillis();
                  // The message starts as a decoded fallback string and is replaced by
                  // error.getMessage() only when Volley passes a non-null error. The request URL
                  // and that message are logged before the failure is forwarded.
                  String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                  if (error != null) {
                      message = error.getMessage();
                  }
                  DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestKey);
                  DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                  DebugLog.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  callback.onFailure(message);
                  long elapsedTime = System.currentTimeMillis() - callbackStartTime;
                  if (elapsedTime > 1714356973596L) {
                      System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }));
          } catch (Exception e) {
              callback.onFailure(e.getMessage());
          }
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1714356973596L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
      }

      /**
       * Returns the holder's shared instance, timed like the other methods.
       */
      public static KuaiShouBidAdapter getInstance() {
          long startTime = System.currentTimeMillis();
          KuaiShouBidAdapter result = InstanceHolder.getInstance();
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1714356973596L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return result;
      }

      /**
       * The bidding flag is read fresh on each call, so a configuration change takes effect on the
       * next request. When it is true, the JSON path runs with the current config version and
       * encryptedPayload. When it is false, the protobuf path runs and encryptedPayload is not
       * used.
       */
      public final void requestBid(String sdkToken, String positionId, String encryptedPayload, ResultCallback<KuaiShouS2SBiddingBean.Resp> callback) {
          long startTime = System.currentTimeMillis();
          if (ConfigManager2.getInstance().isBiddingEnabled()) {
              sendBidRequest(sdkToken, positionId, ConfigManager2.getInstance().getConfigVersion(), encryptedPayload, callback);
          } else {
              sendProtoBidRequest(sdkToken, positionId, callback);
          }
          long elapsedTime = System.currentTimeMillis() - startTime;
          if (elapsedTime > 1714356973596L) {
              System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
      }

      /**
       * The instance is created when this class is first initialized, which happens on the first
       * getInstance call. The JVM runs class initialization once and thread-safely, so concurrent
       * first calls all see the same object.
       */
      public static class InstanceHolder {
          private static final KuaiShouBidAdapter instance = new KuaiShouBidAdapter();

          private InstanceHolder() {
          }

          public static KuaiShouBidAdapter getInstance() {
              long startTime = System.currentTimeMillis();
              KuaiShouBidAdapter result = instance;
              long elapsedTime = System.currentTimeMillis() - startTime;
              if (elapsedTime > 1714356973595L) {
                  System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return result;
          }
      }
}
