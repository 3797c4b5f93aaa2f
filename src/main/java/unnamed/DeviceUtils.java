/*
 * Static helpers that get the application Context from the module registry and return a persistent
 * device id. createDeviceId opens a PrefsStore on that Context and generates and stores an id only
 * when none is saved, so repeated calls return the same value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceUtils {

    /**
     * Throws on construction, so the class can only be used through its static methods.
     */
    private DeviceUtils() {
        throw new RuntimeException(DeviceUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static Context getContext() {
        long startMillis = System.currentTimeMillis();
        {
            // Asks the LoaderFactory module for the application Context; the timing check around
            // it never changes the returned value.
            Context context = SceneModuleRegistry.getModule(LoaderFactory.class).getApplicationContent();
            var elapsed=System.currentTimeMillis() - startMillis;
            if (elapsed > 1714356978661L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

    }

    public static String createDeviceId() {
        long startMillis = System.currentTimeMillis();
        {
            // Random 16-character id, generated once and then kept in preferences
                    PrefsStore psw = new PrefsStore(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String uniq = psw.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // TextUtils.isEmpty treats null and an empty string alike, so a missing key
                    // and a blank stored value both lead to a new id.
                    if (TextUtils.isEmpty(uniq)) {
                        uniq = UUID.randomUUID().toString().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "").substring(0, 16);
                        psw.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uniq);
                    }
                    var elapsed=System.currentTimeMillis() - startMillis;
                    if (elapsed > 1714356978661L){
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return uniq;
        }

    }


}
