/*
 * Glide bitmap transformation that center-crops to the target size and then rounds the corners
 * with a fixed radius. Equality, hash and disk cache key depend only on the radius plus a constant
 * identifier. Glide can therefore reuse cached results for equal instances while keeping different
 * radii apart.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 图片居中裁剪后圆角化
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    private static final String cacheKeyId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final byte[] cacheKeyBytes = StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(Key.CHARSET);
    private final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) obj).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: two instances with the same radius give the same hash.
        return Util.hashCode(cacheKeyId.hashCode(), Util.hashCode(roundingRadius));
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop first fills outWidth by outHeight, so the rounded corners fall on the final
        // edges.
        Bitmap centerCrop = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, centerCrop, roundingRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
        // Writes the radius as four big-endian bytes after the identifier, so radius 8 adds 00 00
        // 00 08 and changes the key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
