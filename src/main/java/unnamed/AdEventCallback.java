/*
 * Holds Universal Image Loader options, built once through Builder and read-only afterwards. The
 * private constructor copies each builder field, so later builder changes do not reach an object
 * already built. The decoding Options, however, is the builder's own instance, so every object
 * built from one builder shares it. Builder exposes setters only for memory and disk caching, so
 * scale type, extra, sync loading and post-processor keep their defaults.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/** How an ad image is loaded: caching, scaling and decoding. */
public final class AdEventCallback {
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    private final ImageScaleType scaleType;
    private final BitmapFactory.Options decodingOptions;
    private final Object extra;
    private final boolean syncLoading;
    private final BitmapProcessor postProcessor;

    private AdEventCallback(Builder builder) {
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        scaleType = builder.scaleType;
        decodingOptions = builder.decodingOptions;
        extra = builder.extra;
        syncLoading = builder.syncLoading;
        postProcessor = builder.postProcessor;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public ImageScaleType getScaleType() {
        return scaleType;
    }

    /**
     * Returns the shared Options instance, so changing it affects every object built from the same
     * builder.
     */
    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public Object getExtra() {
        return extra;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }

    public BitmapProcessor getPostProcessor() {
        return postProcessor;
    }

    public static class Builder {
        private boolean cacheInMemory;
        private boolean cacheOnDisk;
        /**
         * The default: images are downsampled by powers of two when decoded.
         */
        private ImageScaleType scaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        private final BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        private Object extra;
        private boolean syncLoading;
        private BitmapProcessor postProcessor;

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values, so one builder can
         * produce several objects that all share one decoding Options.
         */
        public AdEventCallback build() {
            return new AdEventCallback(this);
        }
    }
}
