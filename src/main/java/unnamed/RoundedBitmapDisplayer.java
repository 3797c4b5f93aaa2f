/*
 * When a load completes, wraps the bitmap in a RoundedDrawable and hands it to an ImageViewTarget,
 * rejecting other targets. The drawable paints through a clamped BitmapShader into a rounded
 * rectangle. Each bounds change recomputes the inset rectangle and a shader matrix that stretches
 * the bitmap's inset area over it, so draw only needs the latest bounds.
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
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Can display bitmap in rounded mode.
 */
public class RoundedBitmapDisplayer implements LoadCompleteListener {

    public final int roundPixels;
    public final int margin;

    /**
     * @param roundPixels round corner radius (in pixels)
     */
    public RoundedBitmapDisplayer(int roundPixels) {
        // A margin of 0 uses bitmap and drawable edge to edge.
        this(roundPixels, 0);
    }

    public RoundedBitmapDisplayer(int roundPixels, int margin) {
        this.roundPixels = roundPixels;
        this.margin = margin;
    }

    @Override
    public void onLoadComplete(Bitmap loadedBitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other ImageAware, including null, throws before a drawable is built.
        if (!(imageAware instanceof ImageViewTarget)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }

        imageAware.setImageDrawable(new RoundedDrawable(loadedBitmap, roundPixels, margin));
    }

    public static class RoundedDrawable extends Drawable {

        public final float cornerRadius;
        public final int margin;

        public final RectF bounds = new RectF();
        public final RectF bitmapRect;

        public final BitmapShader shader;
        public final Paint paint;

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.cornerRadius = cornerRadius;
            this.margin = margin;

            shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            // Source area trimmed by margin on every side; a 200x100 bitmap with margin 10 gives
            // (10,10)-(190,90).
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            // bounds stays empty until onBoundsChange runs, so nothing shows before the drawable
            // gets bounds.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // The rectangle starts at the origin rather than at bounds.left/top, then is inset by
            // margin.
            this.bounds.set(margin, margin, bounds.width() - margin, bounds.height() - margin);
            Matrix matrix = new Matrix();
            // FILL scales x and y independently, so the bitmap's aspect ratio is not kept.
            matrix.setRectToRect(bitmapRect, this.bounds, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(matrix);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // The cut corners leave transparent pixels, hence TRANSLUCENT.
            return PixelFormat.TRANSLUCENT;
        }
    }

}
