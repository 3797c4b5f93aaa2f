/*
 * Sends a request with no JSON body to a fixed path under this API's base and routes the answer to
 * the given success and error callbacks.
 */
package unnamed;

import android.content.Context;

/** The app's server call that reports this device and answers with the extended config. */
public class ReportTask extends BaseHttpApi {

    /**
     * Decoded once when the class loads and reused by every request.
     */
    private static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ReportTask(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void reportDeviceInfo(Callbacks.SuccessCallback success, Callbacks.ErrorCallback error) {
        requestBuilder().url(getNewUrl(reportPath))
                .json(null)
                .success(success::onSuccess)
                .fail(error::onError)
                .method(1)
                .build()
                .request();
    }
}
