/*
 * Sends ad reports as JSON by POST through a Volley-based request builder, using one lazily
 * created client bound to the application context. getNewUrl builds each endpoint from the base
 * URL, this client's function name and the per-call function through
 * DeviceInfoHelper.buildSignature. reportAd builds a fresh request on each call and sends it, with
 * results going to the given listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

/** Reports a shown ad to the app's server. */
public class AdNetworkClient extends BaseHttpApi {
    private static volatile AdNetworkClient instance;

    public AdNetworkClient(Context context) {
        super(context);
    }

    /**
     * Double-checked locking on a volatile field: only the first caller that finds it null creates
     * the client, and later calls skip the lock.
     */
    public static AdNetworkClient getInstance() {
        if (instance == null) {
            synchronized (AdNetworkClient.class) {
                if (instance == null) {
                    instance = new AdNetworkClient(AppBootstrap2.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getNewUrl(String function) {
        return DeviceInfoHelper.buildSignature(DeviceInfoHelper.getBaseUrl(), getFunName(), function);
    }

    public void reportAd(JSONObject params, RequestCallbacks.SuccessListener<JSONObject> listener,
                         RequestCallbacks.ErrorListener errorListener) {
        JsonApiRequest2 apiRequest = (JsonApiRequest2) JsonApiRequest2.newBuilder(AppBootstrap2.getApplication())
                .url(getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .params(params)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .build();
        apiRequest.send();
    }
}
