/*
 * Adapts an ImageView into a target for universal image loader, setting bitmaps and drawables on
 * it. Scale type and size are read from the referenced view while it is still alive. When the base
 * size is not positive, the ImageView's max width or height is read through reflection.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

public class ImageViewTarget extends ViewTargetBase {

	public ImageViewTarget(ImageView imageView, boolean asDrawable) {
		super(imageView, asDrawable);
	}

	public ImageViewTarget(ImageView imageView) {
		super(imageView);
	}

	@Override
	public void setDrawable(Drawable drawable, View view) {
		((ImageView) view).setImageDrawable(drawable);
		// An animated drawable is started once set, or it would show only its first frame.
		if (drawable instanceof AnimationDrawable) {
			((AnimationDrawable) drawable).start();
		}
	}
	
	@Override
	public ImageView getWrappedView() {
		return (ImageView) super.getWrappedView();
	}

	@Override
	public ViewScaleType getScaleType() {
		// The view is held weakly, so once it is collected the base class scale type is used.
		ImageView imageView = (ImageView) viewRef.get();
		if (imageView != null) {
			return ViewScaleType.fromImageView(imageView);
		} else {
			return super.getScaleType();
		}
	}

	@Override
	public void setBitmap(Bitmap bitmap, View view) {
		((ImageView) view).setImageBitmap(bitmap);
	}

	@Override
	public int getWidth() {
		int width = super.getWidth();
		// A non-positive base width falls back to the view's mMaxWidth field.
		if (width <= 0) {
			ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				width = getImageViewIntField(imageView, "mMaxWidth");
			}
		}
		return width;
	}

	@Override
	public int getHeight() {
		int height = super.getHeight();
		// A non-positive base height falls back to the view's mMaxHeight field, as with width.
		if (height <= 0) {
			ImageView imageView = (ImageView) viewRef.get();
			if (imageView != null) {
				height = getImageViewIntField(imageView, "mMaxHeight");
			}
		}
		return height;
	}

	/**
	 * Reads a private int field declared on ImageView and returns 0 when the field is missing, not
	 * accessible or fails the range check.
	 */
	private static int getImageViewIntField(Object object, String fieldName) {
		int result = 0;
		try {
			Field field = ImageView.class.getDeclaredField(fieldName);
			field.setAccessible(true);
			int fieldValue = (Integer) field.get(object);
			// Unbounded values such as Integer.MAX_VALUE and non-positive values are rejected,
			// leaving the result at 0.
			if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
				result = fieldValue;
			}
		} catch (Exception e) {
			LogUtil.logThrowable(e);
		}
		return result;
	}
}
