/*
 * Decodes a bitmap in two passes over the request's downloader stream. A bounds-only pass reads
 * the source size; then a freshly opened stream is decoded with a sample size chosen by scale
 * type. NONE keeps full size and NONE_SAFE uses computeMinSampleSize. Other types use
 * computeImageSampleSize against the target view, forcing powers of two only for
 * IN_SAMPLE_POWER_OF_2. A null stream on either pass yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从请求的下载器取得图片流，按目标尺寸与缩放方式计算采样率后解码
 */
public class BaseImageDecoder implements BitmapDecoder {
    private static final String TAG = "BaseImageDecoder";
    private final boolean writeLogs;

    public BaseImageDecoder(boolean writeLogs) {
        this.writeLogs = writeLogs;
    }

    @Override
    public Bitmap decode(ImageLoadRequest request) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Fills only outWidth and outHeight without allocating pixels; the stream is consumed,
        // which is why a second stream is requested below.
        bounds.inJustDecodeBounds = true;
        InputStream stream = request.getDownloader().getStream(request.getUri(), request.getExtra());
        if (stream == null) {
            return null;
        }
        try {
            BitmapFactory.decodeStream(stream, null, bounds);
        } finally {
            stream.close();
        }
        ImageSize srcSize = new ImageSize(bounds.outWidth, bounds.outHeight);
        // The request's own Options object is changed in place; its inSampleSize is overwritten on
        // every decode.
        BitmapFactory.Options options = request.getDecodingOptions();
        ImageScaleType scaleType = request.getImageScaleType();
        if (scaleType == ImageScaleType.NONE) {
            options.inSampleSize = 1;
        } else if (scaleType == ImageScaleType.NONE_SAFE) {
            options.inSampleSize = ImageSizeUtils.computeMinSampleSize(srcSize);
        } else {
            boolean powerOf2 = scaleType == ImageScaleType.IN_SAMPLE_POWER_OF_2;
            // For example, IN_SAMPLE_INT passes powerOf2 as false, so any integer sample size may
            // come back.
            options.inSampleSize = ImageSizeUtils.computeImageSampleSize(srcSize, request.getImageAware(),
                    request.getViewScaleType(), powerOf2);
        }
        if (writeLogs) {
            Log.d(TAG, request.getMemoryCacheKey() + " " + srcSize.getWidth() + "x" + srcSize.getHeight()
                    + " sample " + options.inSampleSize);
        }
        stream = request.getDownloader().getStream(request.getUri(), request.getExtra());
        if (stream == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(stream, null, options);
        } finally {
            stream.close();
        }
    }
}
