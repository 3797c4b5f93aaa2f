/*
 * Singleton request client built on BaseRequest with the application context. sendRequest signs a
 * decoded request id against the base URL and builds device JSON carrying the task id, extra
 * parameter and result. It then wraps that JSON, queues a JsonSignedRequest over HTTPS and returns
 * the ApiCall from ApiCall.execute.
 */
package unnamed;

import org.json.JSONObject;

public class ApiService extends BaseRequest {
  /**
   * volatile is needed for the double-checked locking in getInstance, so other threads never see a
   * partly constructed instance.
   */
  private static volatile ApiService instance;

  public static ApiService getInstance() {
    if (instance == null) {
      synchronized (ApiService.class) {
        if (instance == null) {
          instance = new ApiService();
        }
      }
    }
    return instance;
  }

  private ApiService() {
    super(AppHelper.getApplication());
  }

  public ApiCall sendRequest(String taskId, String extParam, int result,
      RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener)
      throws Exception {
    String requestId = StringDecoder.decode(new byte[] {}, new byte[] {});
    // The signature depends on getBaseUrl, so changing the URL changes the hash. The same debug
    // flag is passed to both this call and wrapResult.
    String requestIdHash = DeviceInfo3.buildSignFromId(requestId, getBaseUrl(), DebugFlags.isEnabled());
    JSONObject bo = DeviceInfo3.buildWrappedDeviceJson(context);
    bo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), taskId);
    bo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), extParam);
    bo.put(StringDecoder.decode(new byte[] {}, new byte[] {}), result);
    JsonSignedRequest req = new JsonSignedRequest(requestIdHash, DeviceInfo3.wrapResult(bo, DebugFlags.isEnabled()),
        successListener, errorListener);
    req.setUseHttps(true);
    // The request is queued before ApiCall.execute wraps it. A JSONException from the put calls
    // above leaves this method before anything is queued.
    queue.add(req);
    return ApiCall.execute(req);
  }

  @Override
  public String getBaseUrl() {
    return StringDecoder.decode(new byte[] {}, new byte[] {});
  }
}
