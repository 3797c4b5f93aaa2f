/*
 * Exposes AppBootstrap2's application as a context and gives its Resources; getResources calls
 * into the application directly, so one must exist.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public class AppContextHolder extends AppBootstrap2 {

    public static Context getApplicationContext() {
        return getApplication();
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }
}
