/*
 * Holds compile-time constants for an SDK version code and a debug switch, plus three strings that
 * StringDecoder produces once when the class initialises.
 */
package unnamed;

public final class AppConstants7 {
    public static final int SDK_VERSION_CODE = 5010311;
    public static final boolean DEBUG_MODE = false;
    public static final String ENCODED_STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
