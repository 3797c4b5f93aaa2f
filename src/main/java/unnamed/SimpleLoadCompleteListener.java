/*
 * Image-load callback that ignores the LoadedFrom source and puts the bitmap straight onto the
 * ImageAware target.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * 加载完成后直接把位图设给目标视图
 */
public class SimpleLoadCompleteListener implements LoadCompleteListener {
    @Override
    public void onLoadComplete(Bitmap result, ImageAware view, LoadedFrom from) {
        view.setImageBitmap(result);
    }
}
