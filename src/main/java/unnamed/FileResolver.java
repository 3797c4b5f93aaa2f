/*
 * Contract for a keyed file store under one directory: entries are looked up, removed or cleared,
 * and written from a stream through an Encoder or from a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface FileResolver {
  File getDirectory();

  File get(String key);

  boolean remove(String key);

  void clear();

  boolean put(String key, InputStream stream, Encoder encoder) throws IOException;

  boolean put(String key, Bitmap bitmap) throws IOException;

  void close();
}
