/*
 * Static facade over the Sensors Data SDK. init starts the SDK with options built from a decoded
 * string, and every other method acts on SensorsDataAPI.sharedInstance(), the instance that init
 * started. trackSimpleEvent logs the SDK in as userId, which ties later events to that id, and
 * warmUp logs it out again.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public final class Analytics {

    public static void init(Context context) {
        SensorsDataAPI.startWithConfigOptions(context, new SAConfigOptions(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static void trackEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void saveProfile(JSONObject properties, boolean once) {
        // With once set, profileSetOnce leaves properties that already have a value unchanged;
        // otherwise profileSet overwrites them.
        if (once) {
            SensorsDataAPI.sharedInstance().profileSetOnce(properties);
        } else {
            SensorsDataAPI.sharedInstance().profileSet(properties);
        }
    }

    public static void trackSimpleEvent(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }

    public static void warmUp() {
        SensorsDataAPI.sharedInstance().logout();
    }

    public static void enableWebViewTracking(WebView webView) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true);
    }
}
