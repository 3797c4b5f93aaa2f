/*
 * Base for requests that send a JSON body to the URL a subclass returns from getAdUnitId and log
 * the outcome. Each instance owns a ReportScheduler created with the instance itself. flush and
 * logEvent forward to it, and the callback listener attached by buildRequest enqueues JSON results
 * into it. onResult builds a request through buildRequest, sends the given JSON with timeout 1,
 * and logs success or the VolleyError message.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseAdRequest extends BaseApi implements JsonCallback2, EventLogger {
    /**
     * Created in the constructor with this object and never replaced. The forwarding methods and
     * the buildRequest callback all use it.
     */
    private final ReportScheduler requestHandler;

    public abstract String getAdUnitId();

    public BaseAdRequest(Context context) {
        super(context);
        this.requestHandler = new ReportScheduler(this);
    }

    /**
     * Static accessor for the scheduler, called from the anonymous callback in buildRequest.
     */
    public static ReportScheduler getRequestHandler(BaseAdRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        ReportScheduler reportScheduler = request.requestHandler;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973429L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reportScheduler;
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestHandler.flush();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973429L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same StringDecoder string on every call; being final, it cannot be overridden by
     * subclasses.
     */
    @Override
    public final String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973429L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    /**
     * Sends jSONObject as the body of a new request to getAdUnitId. The request carries both the
     * callback listener from buildRequest, which feeds the scheduler, and the success listener
     * added here, which only logs.
     */
    @Override
    public void onResult(JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        buildRequest().setUrl(getAdUnitId()).setJsonBody(jSONObject).setTimeout(1).setSuccessListener(new ApiCallbacks.SuccessCallback() {
            public void onResult(JSONObject jSONObject2) {
                long currentTimeMillis2 = System.currentTimeMillis();
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1714356973429L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // This call resolves to the anonymous class's own onResult, which only logs, not
                // to the enclosing BaseAdRequest.onResult, so a success does not send another
                // request. The cast throws ClassCastException for a result that is not a
                // JSONObject.
                onResult((JSONObject) obj);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1714356973429L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new ApiCallbacks.ErrorCallback() {
            @Override
            public void onError(VolleyError volleyError) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Logs the VolleyError message only; the failure is neither retried nor passed on.
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1714356973429L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build().execute();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973429L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a builder bound to this request's context whose callback listener enqueues each JSON
     * result into the scheduler. Callers chain the URL, body, timeout and listeners onto it and
     * then call build.
     */
    public final JsonApiRequest.Builder buildRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        JsonApiRequest.Builder callbackListener = new JsonApiRequest.Builder(this.mContext).setCallbackListener(new ApiCallbacks.SuccessCallback() {
            public void onResult(JSONObject jSONObject) {
                long currentTimeMillis2 = System.currentTimeMillis();
                BaseAdRequest.getRequestHandler(BaseAdRequest.this).enqueue(jSONObject);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1714356973429L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object obj) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Resolves to the anonymous onResult above, which enqueues into the scheduler; a
                // non-JSONObject result throws ClassCastException.
                onResult((JSONObject) obj);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1714356973429L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973429L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callbackListener;
    }

    /**
     * Forwards the event name and payload to the scheduler; being final, this routing cannot be
     * changed by subclasses.
     */
    @Override
    public final void logEvent(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requestHandler.logEvent(str, jSONObject);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1714356973429L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
