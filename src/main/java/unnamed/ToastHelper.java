/*
 * Shows short toasts on the main thread, one at a time: each new toast cancels the one kept in
 * current before it shows.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private static Toast current;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        // Application context, so the toast holds no activity.
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void showToast(Context context, CharSequence text) {
        // A null context, or null or empty text, shows nothing.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        MainThreadPoster.runOnMainThread(() -> {
            cancel();
            current = makeText(context, text, Toast.LENGTH_SHORT);
            current.show();
        });
    }

    public static void show(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        showToast(context, text);
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }
}
