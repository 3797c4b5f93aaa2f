/*
 * Image downloader for Universal Image Loader whose getStream always goes through openStream,
 * which by default calls the base class's getStream.
 */
package unnamed;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片下载器：所有取流都经过可覆写的 {@link #openStream(String, Object)}
 */
public class StreamDownloader extends BaseImageDownloader {

    public StreamDownloader(Context context) {
        super(context);
    }

    @Override
    public InputStream getStream(String imageUri, Object extra) throws IOException {
        return openStream(imageUri, extra);
    }

    /**
     * Subclasses override this to change where the bytes come from. Calling super.getStream here,
     * not getStream, keeps the call from looping.
     */
    public InputStream openStream(String imageUri, Object extra) throws IOException {
        return super.getStream(imageUri, extra);
    }
}
