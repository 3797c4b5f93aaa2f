/*
 * Finds the first RecyclerView inside a view tree and keeps one shared SpaceItemDecoration as that
 * view's only item decoration. The constructor stores the fragment, grid flag and spacing. It also
 * resolves three colours from the application resources once. applySpacing needs the recyclerView
 * field to be set before it runs.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.basis.widget.SpaceItemDecoration;
import com.hh.dsfgg.R;

public class SpaceDecorationHelper {


    private static final int SPACING_MODE = 1;
    private static final int SPAN_COUNT = 2;

    private final Fragment fragment;
    private final boolean isGrid;

    private final int transparentColor;
    private final int semiWhiteColor;
    private final int whiteColor;

    private RecyclerView recyclerView;
    private SpaceItemDecoration spaceDecoration;
    private int spacing;
    private boolean isLoaded;
    private boolean isAttached;

    public SpaceDecorationHelper(Fragment fragment, boolean isGrid, int spacing) {
        this.fragment = fragment;
        this.isGrid = isGrid;
        this.spacing = spacing;
        // Resolved through AppHelper's application, so that must be available before any helper is
        // constructed.
        this.transparentColor = AppHelper.getApplication().getColor(R.color.color_00000000);
        this.whiteColor = AppHelper.getApplication().getColor(R.color.color_ffffff);
        this.semiWhiteColor = AppHelper.getApplication().getColor(R.color.color_80ffffff);
    }

    public static SpaceDecorationHelper create(Fragment fragment, boolean z, int i2) {
        return new SpaceDecorationHelper(fragment, z, i2);
    }

    // Depth-first search for the first RecyclerView below the given group
    private RecyclerView findRecyclerView(ViewGroup viewGroup) {
        // A null group or one with no children ends this branch. Otherwise the search runs in
        // pre-order: children in index order, each ViewGroup child fully searched before its next
        // sibling is checked.
        if (viewGroup == null || viewGroup.getChildCount() <= 0) {
            return null;
        }
        for (int i2 = 0; i2 < viewGroup.getChildCount(); i2++) {
            View childAt = viewGroup.getChildAt(i2);
            // This test comes first because RecyclerView is itself a ViewGroup, so the search
            // stops at it and never descends into it.
            if (childAt instanceof RecyclerView) {
                return (RecyclerView) childAt;
            }
            if (childAt instanceof ViewGroup) {
                RecyclerView recyclerView = findRecyclerView((ViewGroup) childAt);
                if (recyclerView != null) {
                    return recyclerView;
                }
            }
        }
        return null;
    }

    private void setup() {
    }

    public void refresh() {
    }

    private void reset() {
    }

    private void applySpacing() {
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        if (itemDecorationCount > 0) {
            // If our decoration already sits at index 0, the list is left as is, so repeated calls
            // do not stack copies.
            if (spaceDecoration != null && recyclerView.getItemDecorationAt(0) == spaceDecoration) {
                return;
            }
            // Removing from the highest index down keeps the remaining indexes valid while every
            // existing decoration is cleared.
            for (int i = itemDecorationCount - 1; i >= 0; i--) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        if (spaceDecoration == null) {
            // Created only once, with a 0.5 dp gap converted to pixels, and reused on every later
            // call.
            spaceDecoration = new SpaceItemDecoration(DensityUtils2.dp2px(0.5f));
        }
        recyclerView.addItemDecoration(spaceDecoration);
    }
}
