/*
 * Compile-time constants: an SDK version code and a debug switch fixed to false, plus three
 * strings decoded from byte arrays when the class initializes.
 */
package unnamed;

public final class DebugConfig {

    public static final int SDK_VERSION_CODE = 5010310;

    public static final boolean DEBUG_ENABLED = false;
    public static final String DEBUG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEBUG_PREFS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEBUG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
