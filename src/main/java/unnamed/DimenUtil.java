/*
 * A wrapper that cannot be instantiated and passes a dimension resource id to
 * DimenUtils.getDimensionPixelSize2.
 */
package unnamed;

import androidx.annotation.DimenRes;

public final class DimenUtil {
    private DimenUtil() {
    }

    /**
     * @return 尺寸资源对应的像素值
     */
    public static int getDimen(@DimenRes int resId) {
        return DimenUtils.getDimensionPixelSize2(resId);
    }
}
