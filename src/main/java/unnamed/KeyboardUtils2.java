/*
 * Static helpers that show or hide the soft keyboard for a view, using an InputMethodManager
 * fetched from the context on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils2 {

    /**
     * Hides only when isSoftInputActive reports true; a null manager counts as not active.
     */
    public static void hideSoftInputIfActive(Context context, View view) {
        if (isSoftInputActive(context)) {
            hideSoftInput(context, view);
        }
    }

    public static void showSoftInput2(Context context, View view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        imm.showSoftInput(view, 0);
    }

    public static boolean isSoftInputActive(Context context) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return imm != null && imm.isActive();
    }

    /**
     * The view's window token is used, so the view must be attached to a window for the hide to
     * apply.
     */
    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm =
                (InputMethodManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
