/*
 * logFilePath is resolved once, when the class loads, to an absolute path under
 * PathConfig.LogSession.path.
 */
package unnamed;

import java.io.File;

public final class LogStorage {

    public static final class LogSession {
        public static final String logFilePath = new File(PathConfig.LogSession.path,
                StringDecoder.decode(new byte[]{}, new byte[]{})).getAbsolutePath();
    }
}
