/*
 * Helpers that turn drawables and views into bitmaps and build simple colored drawables with
 * Android's graphics classes. Bitmap creation for view captures goes through createBitmapSafely,
 * which catches OutOfMemoryError, runs a GC and retries a limited number of times before returning
 * null. captureViewAtScale draws on one shared static Canvas under a lock, and cropView builds on
 * it by capturing the whole view at scale 1 and copying a sub-rectangle into a new bitmap. The
 * remaining methods build standalone drawables (gradient, rounded rectangle, two-layer inset)
 * without shared state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * bitmap utils
 *
 */
public class BitmapUtils {
    private static final String TAG = "";
    /**
     * Shared by all captures. Callers lock on it and detach the target bitmap after drawing, so it
     * never keeps a reference between calls.
     */
    private static final Canvas sCanvas = new Canvas();

    /**
     * 给一个 drawable 着色
     */
    public static ColorFilter applyColorFilter(Drawable drawable, @ColorInt int color) {
        // The multiply color is opaque black, which zeroes every RGB channel, and the add color
        // then supplies the new RGB. Alpha is kept, so a pixel with alpha 128 stays
        // half-transparent in the new color. The filter is returned even when drawable is null, so
        // it can be applied later.
        final LightingColorFilter filter = new LightingColorFilter(Color.argb(255, 0, 0, 0), color);
        if (drawable != null) {
            drawable.setColorFilter(filter);
        }
        return filter;
    }

    /**
     * 获取drawable 的 bitmap
     */
    public static Bitmap getDrawableBitmap(Context context, @DrawableRes int resId) {
        Drawable drawable = getDrawableCompat(context, resId);
        Bitmap bitmap = null;
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // The bounds match the bitmap, so the drawable is drawn at its intrinsic size and
            // fills it exactly.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * 创建渐变 color drawable
     */
    @TargetApi(16)
    public static GradientDrawable createGradientDrawable(@ColorInt int start, @ColorInt int end, int radius, @FloatRange(from = 0.0d, to = 1.0d) float centerX, @FloatRange(from = 0.0d, to = 1.0d) float centerY) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors(new int[]{start, end});
        // Type 1 is GradientDrawable.RADIAL_GRADIENT. The radius is in pixels, and the center is
        // given as fractions of the bounds, so 0.5, 0.5 is the middle.
        drawable.setGradientType(1);
        drawable.setGradientRadius(radius);
        drawable.setGradientCenter(centerX, centerY);
        return drawable;
    }

    /**
     * 截取 view 为 bitmap，会替换背景为白色
     */
    public static Bitmap captureViewAtScale(View view, float scale) {
        // For an ImageView showing a BitmapDrawable, the displayed bitmap itself is returned.
        // Scale and the white background are not applied, and callers must not recycle it.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        }
        view.clearFocus();
        // The size is truncated toward zero, so a 101-px-wide view at scale 0.5 gives a 50-px-wide
        // bitmap. The trailing 1 allows one retry after a GC on OutOfMemoryError.
        Bitmap bitmap = BitmapUtils.createBitmapSafely((int) (view.getWidth() * scale), (int) (view.getHeight() * scale), Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            Canvas canvas = sCanvas;
            // The lock keeps concurrent captures from swapping the shared canvas's bitmap
            // mid-draw. restore undoes the scale, so the next caller starts unscaled.
            synchronized (canvas) {
                canvas.setBitmap(bitmap);
                canvas.save();
                // The white fill goes under the view, so transparent areas come out white rather
                // than clear.
                canvas.drawColor(Color.WHITE);
                canvas.scale(scale, scale);
                view.draw(canvas);
                canvas.restore();
                canvas.setBitmap(null);
            }
        }
        return bitmap;
    }

    public static BitmapDrawable createRoundedDrawable(Resources resources, int width, int height, int radius, @ColorInt int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (color == 0) {
            color = Color.TRANSPARENT;
        }
        // A new ARGB_8888 bitmap starts fully transparent, so the corners outside the rounded rect
        // stay clear. With radius 0 or less, the whole bitmap is filled.
        if (radius > 0) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            RectF rectF = new RectF(0, 0, width, height);
            canvas.drawRoundRect(rectF, radius, radius, paint);
        } else {
            canvas.drawColor(color);
        }
        return new BitmapDrawable(resources, bitmap);
    }

    /**
     * Recursion counts maxLoop down. A value of 1 gives at most two attempts, and 0 or less gives
     * one attempt before returning null. Only OutOfMemoryError is handled, so other creation
     * errors reach the caller.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int maxLoop) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (maxLoop > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, maxLoop - 1);
            } else {
                return null;
            }
        }
    }

    @Nullable
    public static Drawable getDrawableCompat(Context context, @DrawableRes int resId) {
        // AppCompatResources also inflates vector drawables on older platform versions. A failed
        // lookup is logged with the id and resource name, and null is returned.
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (Exception e) {
            ErrorLogger.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + resId + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getResources().getResourceName(resId) + e.getMessage());
            return null;
        }
    }

    /**
     * 截取 view 的部分区域，背景为白色
     */
    public static Bitmap cropView(View view, int cropTop, int cropBottom, int cropLeft, int cropRight) {
        // Example: a 200x100 view with top 10, bottom 20, left 30 and right 40 copies source rect
        // (30,10,160,80) into a new 130x70 bitmap. Crops larger than the view give a non-positive
        // size.
        Bitmap bitmap1 = captureView(view);
        if (bitmap1 == null) return null;
        Bitmap bitmap2 = BitmapUtils.createBitmapSafely(view.getWidth() - cropLeft - cropRight, view.getHeight() - cropTop - cropBottom, Bitmap.Config.ARGB_8888, 1);
        if (bitmap2 == null) return null;
        Canvas canvas = new Canvas(bitmap2);
        Rect rectSrc = new Rect(cropLeft, cropTop, view.getWidth() - cropRight, view.getHeight() - cropBottom);
        Rect rectDst = new Rect(0, 0, view.getWidth() - cropLeft - cropRight, view.getHeight() - cropTop - cropBottom);
        // The white fill shows through wherever the captured source is transparent.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap1, rectSrc, rectDst, null);
        // 不回收 ImageView 自身正在显示的 bitmap
        Drawable shown = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        // The intermediate capture is recycled, except when captureViewAtScale returned the bitmap
        // an ImageView is still displaying.
        if (!(shown instanceof BitmapDrawable) || ((BitmapDrawable) shown).getBitmap() != bitmap1) {
            bitmap1.recycle();
        }
        return bitmap2;
    }

    /**
     * 把 drawable 转换为 bitmap
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) return null;
        // Returns the drawable's own bitmap, which callers share with the drawable.
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables without an intrinsic size, such as plain color drawables that report -1, give
        // null instead of a bitmap.
        if (width <= 0 || height <= 0) return null;
        try {
            // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha, so it is chosen only
            // for fully opaque drawables.
            Bitmap bm = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bm);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bm;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap captureView(View view) {
        return captureViewAtScale(view, 1);
    }

    /**
     * 两层纯色叠加的 drawable，第二层在顶部或底部内缩 stroke
     */
    public static LayerDrawable createInsetColorDrawable(@ColorInt int color1, @ColorInt int color2, int stroke, boolean bLastPos) {
        // Both layers are ShapeDrawables without a shape, so each fills its whole bounds with its
        // paint color.
        ShapeDrawable shapeDrawable1 = new ShapeDrawable();
        shapeDrawable1.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable1.getPaint().setColor(color1);
        ShapeDrawable shapeDrawable2 = new ShapeDrawable();
        shapeDrawable2.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable2.getPaint().setColor(color2);

        Drawable[] drawables = new Drawable[]{shapeDrawable1, shapeDrawable2};
        final LayerDrawable stateListDrawable = new LayerDrawable(drawables);
        // Layer 1 is inset by stroke at the top when bLastPos is true, otherwise at the bottom.
        // For example, stroke 2 with bLastPos true shows a 2-px strip of color1 above color2.
        stateListDrawable.setLayerInset(1, 0, bLastPos ? stroke : 0, 0, bLastPos ? 0 : stroke);
        return stateListDrawable;
    }
}
