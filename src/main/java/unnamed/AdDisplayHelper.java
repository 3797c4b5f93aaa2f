/*
 * Guards dialog calls. show acts only when the dialog exists, is hidden, and its owning activity
 * is neither finishing nor destroyed. dismiss checks only that the dialog exists and is showing.
 * display and dismissDialog are plain aliases of these two.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

/** Shows a dialog only while its activity is alive; dismisses it whenever it is showing. */
public final class AdDisplayHelper {
    private AdDisplayHelper() {
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; a chain that ends without one gives
     * null, and alive() then refuses to show the dialog.
     */
    private static Activity ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static boolean alive(Dialog dialog) {
        Activity activity = ownerOf(dialog);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void show(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && alive(dialog)) {
            dialog.show();
        }
    }

    public static void display(Dialog dialog) {
        show(dialog);
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }
}
