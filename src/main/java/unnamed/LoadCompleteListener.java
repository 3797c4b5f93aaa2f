/*
 * Callback that receives the loaded bitmap, its target view and the source it came from.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface LoadCompleteListener {
    void onLoadComplete(Bitmap result, ImageAware view, LoadedFrom from);
}
