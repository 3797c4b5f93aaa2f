package unnamed;

import android.graphics.Bitmap;

/**
 * 位图变换接口
 *
 */
public interface BitmapTransform {

    /**
     * 应用位图变换
     */
    Bitmap transform(Bitmap src);
}
