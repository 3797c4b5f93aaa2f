/*
 * Resizes the activity's first content child when the visible window area shrinks, as when a soft
 * keyboard appears. The constructor registers a global layout listener, and that listener calls
 * onLayoutChanged, which runs adjustLayout. adjustLayout compares the visible display frame height
 * with the last height it saw; when they differ, it sets the child's layout height and requests a
 * layout. detach unregisters the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {
    /**
     * The activity's android.R.id.content frame; its measured height is the full height that the
     * child is sized against.
     */
    private final FrameLayout contentLayout;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View contentView;
    /**
     * The cast holds because the child's parent is the content FrameLayout; adjustLayout writes
     * the height field of these params.
     */
    private FrameLayout.LayoutParams contentParams;
    /**
     * Starts at 0, so the first layout pass counts as a change unless the visible height is also
     * 0.
     */
    private int previousHeight;

    public SoftKeyboardResizer(Activity activity) {
        contentLayout = activity.findViewById(android.R.id.content);
        // Only the first child is resized, so the content frame must already hold a child here; a
        // null child would make the listener registration below throw.
        contentView = contentLayout.getChildAt(0);

        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();

                SoftKeyboardResizer.onLayoutChanged(SoftKeyboardResizer.this);
                long end = System.currentTimeMillis();
                if (end - start > 1714356973173L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustLayout() {
        long start = System.currentTimeMillis();

        int currentHeight = getVisibleHeight();
        // When the visible height has not changed, the method does nothing, so the layout caused
        // by the requestLayout below does not resize again.
        if (currentHeight != previousHeight) {
            int measuredHeight = contentLayout.getMeasuredHeight();
            int difference = measuredHeight - currentHeight;
            // A difference above a quarter of the height is taken as the soft keyboard being shown
            if (difference > measuredHeight / 4) {
                // On API 19 and later the status bar height is added back. For example, a measured
                // height of 2000 and a visible height of 1200 give a difference of 800, which is
                // above 500; the child becomes 1200 plus the status bar height, or plain 1200 on
                // older versions.
                if (Build.VERSION.SDK_INT >= 19) {
                    contentParams.height = measuredHeight - difference +
                            StatusBarUtils.resolveStatusBarHeight(contentLayout.getResources());
                } else {
                    contentParams.height = measuredHeight - difference;
                }
            } else {
                // A small difference, such as after the keyboard closes, restores the full
                // measured height.
                contentParams.height = measuredHeight;
            }
            contentView.requestLayout();
            previousHeight = currentHeight;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714356973173L) {
            System.out.println((end - start)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getVisibleHeight() {
        long start = System.currentTimeMillis();

        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        // The height of the window area that getWindowVisibleDisplayFrame reports as visible,
        // which shrinks when a keyboard covers part of the window.
        int height = rect.bottom - rect.top;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973173L) {
            System.out.println((end - start)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * A static bridge used by the anonymous listener; it only forwards to adjustLayout.
     */
    public static void onLayoutChanged(SoftKeyboardResizer soft) {
        long start = System.currentTimeMillis();

        soft.adjustLayout();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973173L) {
            System.out.println((end - start)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void detach() {
        long start = System.currentTimeMillis();

        // The listener is set to null after it is removed, so a second detach does nothing;
        // contentView itself is never cleared.
        if (layoutListener != null && contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1714356973173L) {
            System.out.println((end - start)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
