/*
 * Tracks the soft keyboard's height by comparing the window's decor view with its visible display
 * frame. getKeyboardHeight is the single measurement. A global-layout listener calls it on every
 * layout pass and notifies the caller only when the value changes. The wrapper is stored as a tag
 * on the content view so that removeOnSoftInputChangedListener can find it later. Both static
 * fields are rewritten on each measurement and shared by all windows.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

/**
 * 键盘相关工具类
 */

public final class KeyboardUtils3 {

    /**
     * A negative tag key, so it cannot collide with tags set through generated positive resource
     * ids.
     */
    private static final int TAG_LISTENER_KEY     = -8;

    /**
     * The last hidden height that stayed within the two resource heights. It is subtracted from
     * larger heights so that only the part beyond it is reported.
     */
    private static int bottomInset;
    private static int mScreenHeight;

    /**
     * Throws even when reached through reflection, so the class stays a holder of static helpers
     * only.
     */
    private KeyboardUtils3() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Register soft input changed listener.
     *
     * @param activity The activity.
     * @param listener The soft input changed listener.
     */
    public static void setOnSoftInputChangedListener(@NonNull final Activity activity,
                                                     @NonNull final OnSoftInputChangedListener listener) {
        setOnSoftInputChangedListener(activity.getWindow(), listener);
    }

    private static int getOptionalResourceHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // A lookup result of 0 means the resource does not exist, so it counts as zero height
        // instead of being read.
        return resourceId != 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static void setOnSoftInputChangedListener(@NonNull final Window window,
                                                     @NonNull final OnSoftInputChangedListener listener) {
        final int flags = window.getAttributes().flags;
        // The flag is cleared before the first height is measured, so the baseline and every later
        // reading are taken with the window laid out within limits.
        if ((flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout contentView = (FrameLayout) window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last height it saw. It starts
        // at the current height, so the first callback fires only after a real change.
        final int[] lastSoftInputHeight = {getKeyboardHeight(window)};
        final ViewTreeObserver.OnGlobalLayoutListener listenerWrapper = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final int softInputHeight = KeyboardUtils3.getKeyboardHeight(window);
                if (lastSoftInputHeight[0] != softInputHeight) {
                    listener.onSoftInputChanged(softInputHeight);
                    lastSoftInputHeight[0] = softInputHeight;
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(listenerWrapper);
        // Kept as a tag so the remove method can get this exact instance back and unregister it.
        contentView.setTag(TAG_LISTENER_KEY, listenerWrapper);
    }

    /**
     * Return whether soft input is visible.
     *
     * @param activity The activity.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    private static int getResourceHeight() {
        Resources resources = Utils.getApp().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Unlike getOptionalResourceHeight, the identifier is passed straight to
        // getDimensionPixelSize, so this lookup must resolve for the measurement to work.
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Return the height hidden below the visible display frame, minus the last
     * height that stayed within the two resource heights; 0 while within them.
     */
    public static int getKeyboardHeight(@NonNull final Window window) {
        final View decorView = window.getDecorView();
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Taking the larger bottom guards against a visible frame that extends past the decor
        // view.
        mScreenHeight = Math.max(decorView.getBottom(), rect.bottom);
        int diff = mScreenHeight - rect.bottom;
        // Example: the two resource heights sum to 200 and the bottom is 2000. A visible bottom of
        // 1880 gives diff 120, which is stored as bottomInset and reported as 0. A keyboard that
        // lifts the visible bottom to 1100 gives diff 900, reported as 900 − 120 = 780.
        if (diff <= getOptionalResourceHeight() + getResourceHeight()) {
            bottomInset = diff;
            return 0;
        }
        return diff - bottomInset;
    }

    /**
     * Remove the soft input change listener.
     *
     * @param window The window.
     */
    public static void removeOnSoftInputChangedListener(@NonNull final Window window) {
        View contentView = window.findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        Object tag = contentView.getTag(TAG_LISTENER_KEY);
        // Only a tag holding a layout listener is unregistered. A missing content view or tag
        // leaves nothing to do.
        if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener && Build.VERSION.SDK_INT >= 16) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) tag);
        }
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

}
