/*
 * Lets callers decide, per view, whether it counts as visible or clickable.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {

    boolean isVisibleView(View view);

    boolean isClickableView(View view);
}
