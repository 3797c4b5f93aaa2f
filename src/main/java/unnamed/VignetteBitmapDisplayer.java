/*
 * Displays loaded images as rounded drawables with a vignette: a half-transparent black radial
 * gradient, squashed vertically and drawn over the bitmap shader. onLoadComplete wraps the bitmap,
 * and onBoundsChange rebuilds the gradient each time the bounds change.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class VignetteBitmapDisplayer extends RoundedBitmapDisplayer {
    public VignetteBitmapDisplayer(int roundPixels,int margin) {
        super(roundPixels,margin);
    }

    @Override
    public void onLoadComplete(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Any other kind of ImageAware is rejected with an exception instead of being displayed.
        if(!(imageAware instanceof ImageViewTarget)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        } else {
            imageAware.setImageDrawable(new VignetteBitmapDisplayer.VignetteDrawable(bitmap, this.roundPixels,this.margin));
        }
    }

    public static class VignetteDrawable extends RoundedDrawable {
        public VignetteDrawable(Bitmap bitmap, int roundPixels, int margin) {
            super(bitmap, roundPixels, margin);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            float kY = 0.7f;
            // The centre is placed at centerY/0.7 so that the 0.7 y-scale below brings it back to
            // centerY. Bounds of 200x100 at the origin give a centre of (100, 71.4), mapped to
            // (100, 50), and a radius of 130 across and 91 down. The gradient stays clear to 70%
            // of the radius, then darkens to 0x7F black at the edge, and CLAMP keeps that colour
            // beyond it.
            RadialGradient gradient = new RadialGradient(this.bounds.centerX(), this.bounds.centerY() * 1.0f / kY, this.bounds.centerX() * 1.3f, new int[]{0, 0, 0x7F000000}, new float[]{0f, 0.7f, 1f}, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1, kY);
            gradient.setLocalMatrix(matrix);
            // SRC_OVER draws the gradient on top of the bitmap shader, so the image edges darken
            // while the centre shows unchanged.
            paint.setShader(new ComposeShader(shader,gradient, PorterDuff.Mode.SRC_OVER));
        }
    }
}
