/*
 * Values are set on Builder and copied into final fields by build; options never set stay null.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

/** How {@link ImageLoader} is set up: where it keeps images on disk and what fetches them. */
public final class ImageLoaderConfig {
    public final Context context;
    public final FileResolver diskCache;
    public final ImageDownloader downloader;

    private ImageLoaderConfig(Builder builder) {
        context = builder.context;
        diskCache = builder.diskCache;
        downloader = builder.downloader;
    }

    public static class Builder {
        private final Context context;
        private FileResolver diskCache;
        private ImageDownloader downloader;

        public Builder(Context context) {
            // Keeps the application context, not the one passed in, so a long-held config does not
            // keep an activity alive.
            this.context = context.getApplicationContext();
        }

        public Builder diskCache(FileResolver diskCache) {
            this.diskCache = diskCache;
            // The setters return the builder so that calls can be chained before build.
            return this;
        }

        public Builder imageDownloader(ImageDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public ImageLoaderConfig build() {
            // Each build makes a new config from the builder's current values; setter calls after
            // that don't change it.
            return new ImageLoaderConfig(this);
        }
    }
}
