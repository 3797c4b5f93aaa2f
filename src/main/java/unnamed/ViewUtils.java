/*
 * Static view helpers: one detaches a view from its parent ViewGroup, the other converts dp to
 * pixels using the display density.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {
    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        // A null view, a missing parent, or a parent that is not a ViewGroup leaves everything
        // unchanged.
        if (view != null) {
            final ViewParent vp = view.getParent();
            if (vp instanceof ViewGroup) {
                final var p = (ViewGroup) vp;
                p.removeView(view);
            }
        }
        if ((System.currentTimeMillis() - startTime) > 1714356973644L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * @param context the context
     * @param dpValue the dp value
     * @return the value in pixels, rounded
     */
    public static int dpToPx(Context context, float dpValue) {
        long startTime = System.currentTimeMillis();
        final var scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds half up for non-negative results: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        var result = (int) (dpValue * scale + 0.5f);
        if ((System.currentTimeMillis() - startTime) > 1714356973644L) System.out.println((System.currentTimeMillis() - startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
