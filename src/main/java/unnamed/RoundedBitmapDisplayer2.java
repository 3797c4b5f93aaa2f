/*
 * When an image finishes loading, wraps the bitmap in a RoundedDrawable and sets it on the target;
 * only ImageViewTarget targets are accepted. The drawable scales a BitmapShader to its bounds in
 * onBoundsChange. draw then fills a circle with that shader. If a border colour was given, draw
 * also strokes a second circle inset by half the stroke width.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Displays a bitmap clipped to a circle, with an optional border.
 */
public class RoundedBitmapDisplayer2 implements LoadCompleteListener {

    public final Integer borderColor;
    public final float borderWidth;

    public RoundedBitmapDisplayer2() {
        // Default: no border colour, so no border paint is created.
        this(null);
    }

    /**
     * @param borderColor Color for border. Pass {@code null} if you don't want to display border
     */
    public RoundedBitmapDisplayer2(Integer borderColor) {
        this(borderColor, 0);
    }

    /**
     * @param borderColor Color for border. Pass {@code null} if you don't want to display border
     * @param borderWidth Width for border in pixels
     */
    public RoundedBitmapDisplayer2(Integer borderColor, float borderWidth) {
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    public void onLoadComplete(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other ImageAware type gets an IllegalArgumentException instead of a drawable.
        if (imageAware instanceof ImageViewTarget) {
            imageAware.setImageDrawable(new RoundedDrawable(loadedBitmap, borderColor, borderWidth));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    /**
     * Drawable that draws a bitmap clipped to a circle, with an optional border.
     */
    public static class RoundedDrawable extends Drawable {

        public final float borderStrokeWidth;
        public final RectF bitmapRect;
        public final BitmapShader shader;
        public final RectF drawRect = new RectF();
        public final Paint borderPaint;
        public final Paint bitmapPaint;
        public float borderRadius;
        public float radius;

        public RoundedDrawable(Bitmap bitmap, Integer borderColor, float borderWidth) {
            // Integer division runs before the float assignment: a 101x80 bitmap gives radius 40.
            // onBoundsChange overwrites this value once bounds are set.
            radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

            bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(shader);
            bitmapPaint.setFilterBitmap(true);
            bitmapPaint.setDither(true);
            // A null colour leaves borderPaint null, and draw then skips the border circle.
            if (borderColor == null) {
                borderPaint = null;
            } else {
                borderPaint = new Paint();
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(borderColor);
                borderPaint.setStrokeWidth(borderWidth);
                borderPaint.setAntiAlias(true);
            }
            this.borderStrokeWidth = borderWidth;
            // Pulling the radius in by half the stroke keeps the stroke inside the circle. For
            // radius 50 and width 4, borderRadius is 48, so the stroke spans 46 to 50.
            this.borderRadius = radius - borderWidth / 2;
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // drawRect always starts at 0,0 and takes only the size of bounds, not its offset.
            drawRect.set(0, 0, bounds.width(), bounds.height());
            // Recomputed from the bounds: 200x100 bounds give radius 50.
            radius = Math.min(bounds.width(), bounds.height()) / 2;
            borderRadius = radius - borderStrokeWidth / 2;

            // Resize the original bitmap to fit the new bound
            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis independently, so the aspect ratio is not kept. A 100x100
            // bitmap in 200x100 bounds is stretched twice as wide.
            shaderMatrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void draw(Canvas canvas) {
            // The circle is centred at (radius, radius), touching the top and left edges. On
            // non-square bounds, the extra width or height to the right or bottom stays empty.
            canvas.drawCircle(radius, radius, radius, bitmapPaint);
            if (borderPaint != null) {
                canvas.drawCircle(radius, radius, borderRadius, borderPaint);
            }
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the area outside the circle is left transparent.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha reaches only the bitmap paint; the border keeps its own alpha.
            bitmapPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            // The colour filter is likewise applied to the bitmap only, not to the border.
            bitmapPaint.setColorFilter(cf);
        }
    }
}
