/*
 * Defines a plugin contract: init receives the Application and a ConfigHolder, and the plugin
 * exposes an int code, a Context and a code name. The nested DefaultPluginInfo extends
 * BaseContentProvider and supplies a fixed code name from StringDecoder together with the largest
 * possible code.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface PluginInfo extends BaseContentCallback {

    void init(Application application, ConfigHolder config);

    int getCode();

    Context getApplicationContent();

    String codeName();

    class DefaultPluginInfo extends BaseContentProvider {

        @Override
        public String codeName() {
            long startTime = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714356978626L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        @Override
        public int getCode() {
            long startTime = System.currentTimeMillis();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1714356978626L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Integer.MAX_VALUE is 2147483647, the largest int value.
            return Integer.MAX_VALUE;
        }
    }
}
