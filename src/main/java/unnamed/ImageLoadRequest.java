/*
 * Bundles the inputs for loading one image, and is what BitmapDecoder.decode receives. It holds
 * the URI, the memory cache key, the cache file name, a target ImageSize, scale types and a
 * downloader. The scale type, extra object, sync flag and decoding options are read once from an
 * AdEventCallback at construction. Decoding options are copied field by field into a fresh
 * BitmapFactory.Options, so later changes to the caller's object do not reach this request.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 图片加载请求封装
 */
public class ImageLoadRequest {

    private final String uri;
    private final String memoryCacheKey;
    private final String cacheFileName;
    private final ImageSize imageAware;
    private final ImageScaleType imageScaleType;
    private final ViewScaleType viewScaleType;
    private final ImageDownloader downloader;
    private final Object extra;
    private final boolean syncLoading;
    private final BitmapFactory.Options decodingOptions;

    /**
     * options must be non-null, since four getters are called on it. Its values are captured once,
     * so later changes to options are not seen.
     */
    public ImageLoadRequest(String imageUri, String memoryCacheKey, String cacheFileName, ImageSize imageAware, ViewScaleType viewScaleType,
                            ImageDownloader downloader, AdEventCallback options) {
        this.uri = imageUri;
        this.memoryCacheKey = memoryCacheKey;
        this.cacheFileName = cacheFileName;
        this.imageAware = imageAware;
        this.imageScaleType = options.getScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extra = options.getExtra();
        this.syncLoading = options.isSyncLoading();
        // Starts from a fresh Options object. Any field that copyDecodingOptions does not copy,
        // such as the output fields outWidth and outHeight, keeps the platform default.
        this.decodingOptions = new BitmapFactory.Options();
        copyDecodingOptions(options.getDecodingOptions(), decodingOptions);
    }

    /**
     * Kept in its own TargetApi method because the field exists only from API 10. The caller's
     * version check guards the call.
     */
    @TargetApi(10)
    private void copyPreferQualityOverSpeed(BitmapFactory.Options srcOptions,
                                            BitmapFactory.Options destOptions) {
        destOptions.inPreferQualityOverSpeed = srcOptions.inPreferQualityOverSpeed;
    }

    /**
     * Requires API 11. inBitmap is copied by reference, so both Options objects point at the same
     * reusable bitmap.
     */
    @TargetApi(11)
    private void copyBitmapFields(BitmapFactory.Options srcOptions, BitmapFactory.Options destOptions) {
        destOptions.inBitmap = srcOptions.inBitmap;
        destOptions.inMutable = srcOptions.inMutable;
    }

    /**
     * Copies the fields present on all versions first, then the version-gated ones. inTempStorage
     * is shared as the same array, not cloned.
     */
    private void copyDecodingOptions(BitmapFactory.Options srcOptions,
                                     BitmapFactory.Options destOptions) {
        destOptions.inDensity = srcOptions.inDensity;
        destOptions.inDither = srcOptions.inDither;
        destOptions.inInputShareable = srcOptions.inInputShareable;
        destOptions.inJustDecodeBounds = srcOptions.inJustDecodeBounds;
        destOptions.inPreferredConfig = srcOptions.inPreferredConfig;
        destOptions.inPurgeable = srcOptions.inPurgeable;
        destOptions.inSampleSize = srcOptions.inSampleSize;
        destOptions.inScaled = srcOptions.inScaled;
        destOptions.inScreenDensity = srcOptions.inScreenDensity;
        destOptions.inTargetDensity = srcOptions.inTargetDensity;
        destOptions.inTempStorage = srcOptions.inTempStorage;
        // GINGERBREAD_MR1 is API 10 and HONEYCOMB is API 11, matching the TargetApi values above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            copyPreferQualityOverSpeed(srcOptions, destOptions);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            copyBitmapFields(srcOptions, destOptions);
        }
    }

    public String getCacheFileName() {
        return cacheFileName;
    }

    public ImageSize getImageAware() {
        return imageAware;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public Object getExtra() {
        return extra;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }

    /**
     * Returns the internal copy itself, so a caller's changes affect every later use of this
     * request.
     */
    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }

    public ImageScaleType getImageScaleType() {
        return imageScaleType;
    }

    public String getUri() {
        return uri;
    }
}
