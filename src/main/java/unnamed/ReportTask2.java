/*
 * Three calls share BaseHttpApi's request builder, each with its own path. postDeviceInfo sends no
 * body and reports back through the callbacks. submitReport posts a code and a message, and
 * submitStatus posts one status value; neither of these two sets any listener.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's server calls that sync this device's state and report an error code or a status flag. */
public class ReportTask2 extends BaseHttpApi {

    /**
     * Each path is decoded once at class load, one per call.
     */
    private static final String syncPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ReportTask2(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void postDeviceInfo(Callbacks.SuccessCallback success, Callbacks.ErrorCallback error) {
        requestBuilder().url(getNewUrl(syncPath))
                .json(null)
                .success(success::onSuccess)
                .fail(error::onError)
                .method(1)
                .build()
                .request();
    }

    public void submitReport(int code, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            // A failed put is logged, and the request still goes out, possibly missing a field.
            DebugLog.logException(getTag(), e);
        }
        // No success or failure listener is attached, so the caller is not told the outcome.
        requestBuilder().url(getNewUrl(reportPath)).json(params).method(1).build().request();
    }

    public void submitStatus(int status) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
        } catch (JSONException e) {
            DebugLog.logException(getTag(), e);
        }
        // Same pattern as submitReport, with a single status value in the body.
        requestBuilder().url(getNewUrl(statusPath)).json(params).method(1).build().request();
    }
}
