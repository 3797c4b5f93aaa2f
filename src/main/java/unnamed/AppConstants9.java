/*
 * Holds a debug flag, a version number and three configuration strings, each string computed once
 * at class initialization by StringDecoder.decode from byte arrays.
 */
package unnamed;

public final class AppConstants9 {

    public static final boolean DEBUG_MODE = false;

    public static final int VERSION_CODE = 30042;

    public static final String CONFIG_KEY_ONE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String CONFIG_KEY_TWO = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static final String CONFIG_KEY_THREE = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
}
