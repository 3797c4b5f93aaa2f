/*
 * Sends a report record (id, name, value) over HTTPS through a lazily created shared instance.
 * sendReport builds a signed URL from the fixed base URL, adds the record fields to JSON built
 * from device information, wraps that JSON, queues the request and returns a handle to it.
 */
package unnamed;

import org.json.JSONObject;

public class ConfigRequest extends BaseRequest {
    private static volatile ConfigRequest instance;

    public ConfigRequest() {
        super(AppHelper.getApplication());
    }

    /**
     * Double-checked locking: the volatile field makes sure other threads see a fully built
     * instance.
     */
    public static ConfigRequest getInstance() {
        if (instance == null) {
            synchronized (ConfigRequest.class) {
                if (instance == null) {
                    instance = new ConfigRequest();
                }
            }
        }
        return instance;
    }

    /**
     * Any failure while building the JSON is thrown to the caller before anything is queued. The
     * server response comes back later through the listeners.
     */
    public ApiCall sendReport(ReportInfo rpt, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfo3.buildSignFromId(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugFlags.isDebug());
        JSONObject jsonObject = DeviceInfo3.buildWrappedDeviceJson(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rpt.id);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rpt.name);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), rpt.value);
        JsonSignedRequest request = new JsonSignedRequest(url, DeviceInfo3.wrapResult(jsonObject, DebugFlags.isDebug()), successListener, errorListener);
        request.setUseHttps(true);
        // Adds the request to the inherited queue; it is sent asynchronously.
        queue.add(request);
        return ApiCall.wrap(request);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
