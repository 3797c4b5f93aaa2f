/*
 * Callback that reports an action on a view together with a component id and a position.
 */
package unnamed;

import android.view.View;

public interface ViewActionListener {
    void onViewAction(String action, View view, int componentId, int position);
}
