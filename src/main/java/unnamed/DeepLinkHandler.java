/*
 * Decides whether a JSON response body asks to open the app: tryLoad reads one string field, and
 * on a match starts the launch activity from the app config and reports the body as handled; any
 * other body, or any exception, gives false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkHandler extends ChainedLoader {

    public DeepLinkHandler() {
        super();
    }

    @Override
    public boolean tryLoad(Context context, String responseBody) {
        long baselineMs = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            // optString gives an empty string for a missing key, so an absent field leads to false
            // rather than an exception.
            String path = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (!TextUtils.isEmpty(path) && path.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (AppContext.getAppConfig() != null && AppContext.getAppConfig().getLaunchActivityClass() != null) {
                    Intent intent = new Intent(context, AppContext.getAppConfig().getLaunchActivityClass());
                    // NEW_TASK lets startActivity work when the given context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                // Returns true once the path matches, even when no config or launch class is set
                // and nothing is started.
                return true;
            }
        } catch (Exception e) {
            // invalid payload or launch failure: report as not handled
        } finally {
            long costMs = System.currentTimeMillis() - baselineMs;
            if (costMs > 1714356973162L) {
                System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }
}
