package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Decodes a {@link Bitmap} for an {@link ImageLoadRequest}.
 */
public interface BitmapDecoder {
	Bitmap decode(ImageLoadRequest request) throws IOException;
}
