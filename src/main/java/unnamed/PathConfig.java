/*
 * Holds a log path under the external storage root, fixed once when LogSession loads.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public final class PathConfig {

    public static final class LogSession {
        public static final String path = new File(Environment.getExternalStorageDirectory(),
                StringDecoder.decode(new byte[]{}, new byte[]{})).getAbsolutePath();
    }
}
