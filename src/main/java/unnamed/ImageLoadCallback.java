/*
 * Reports how an image load ended, with either the failure reason or the loaded bitmap, plus the
 * uri and the target view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 图片加载结果的回调
 */
public interface ImageLoadCallback {
    void onLoadFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);
}
