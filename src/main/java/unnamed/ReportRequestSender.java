/*
 * Posts a JSON payload to an address obtained from the inherited getHostXmsensors, nested under a
 * single key and carrying the caller's success and error listeners, and forwards named events to
 * the EventRouter instance for the inherited context.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRequestSender extends BaseApi {

    private final String logTag = StringDecoder.decode(new byte[] { }, new byte[] { });

    public ReportRequestSender(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[] { }, new byte[] { });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972934L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] { }, new byte[] { }));
        return string;
    }

    /**
     * The caller's json becomes one field of a fresh request object, so the receiver finds it
     * nested one level down. If a JSONException is raised inside the try block the request is
     * abandoned: it is logged under logTag and printed, and neither listener is called from here.
     */
    public void sendRequest(JSONObject json, final RequestCallbacks.SuccessListener<JSONObject> listener,
            final RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String logOpenUrl = getHostXmsensors(StringDecoder.decode(new byte[] { }, new byte[] { }));
        try {
            JSONObject request = new JSONObject();
            request.put(StringDecoder.decode(new byte[] { }, new byte[] { }), json);
            requestBuilder().setUrl(logOpenUrl).setBody(request).setSuccessListener(listener)
                    .setErrorListener(errorListener).setRequestMode(1)
                    .build().execute();
        } catch (JSONException e) {
            DebugLog.logException(logTag, e);
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972934L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] { }, new byte[] { }));
    }

    /**
     * Does not go through sendRequest; the event is handed to the EventRouter instance obtained
     * for mContext.
     */
    public void reportEvent(String category, JSONObject properties) {
        long startTime = System.currentTimeMillis();
        EventRouter.getInstance(mContext).logEvent(category, properties);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1714356972934L)
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[] { }, new byte[] { }));
    }
}
