/*
 * Forwards to PreferenceStore.getSession and returns its store as is.
 */
package unnamed;

import android.content.Context;

public final class PreferenceHelper {

    public static PreferenceStore getSession(Context context) {
        return PreferenceStore.getSession(context);
    }
}
