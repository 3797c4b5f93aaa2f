/*
 * Adapts Universal Image Loader's ViewAware to the app's ImageAware. The loader's two protected
 * hooks for putting a drawable or a bitmap into the wrapped view are forwarded to the abstract
 * setDrawable and setBitmap, so each subclass decides how the image lands on its view.
 * checkActualViewSize passes straight through to ViewAware.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;

public abstract class ViewTargetBase extends ViewAware implements ImageAware {

    public ViewTargetBase(View view) {
        super(view);
    }

    public ViewTargetBase(View view, boolean checkActualViewSize) {
        super(view, checkActualViewSize);
    }

    public abstract void setDrawable(Drawable drawable, View view);

    public abstract void setBitmap(Bitmap bitmap, View view);

    @Override
    protected void setImageDrawableInto(Drawable drawable, View view) {
        setDrawable(drawable, view);
    }

    @Override
    protected void setImageBitmapInto(Bitmap bitmap, View view) {
        setBitmap(bitmap, view);
    }
}
