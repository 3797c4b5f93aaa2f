/*
 * Asks a view whether it can still scroll left (direction -1) or right (direction 1).
 */
package unnamed;

import android.view.View;

public final class ScrollChecker {

    public static boolean canScrollLeft(View view) {
        return view.canScrollHorizontally(-1);
    }

    public static boolean canScrollRight(View view) {
        return view.canScrollHorizontally(1);
    }
}
