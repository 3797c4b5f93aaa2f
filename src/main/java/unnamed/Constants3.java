/*
 * Holds shared constants: a debug switch, three strings decoded once at class load, and a fixed
 * integer request code.
 */
package unnamed;

public final class Constants3 {
    /**
     * Compile-time false, so code guarded by it is dropped at compile time.
     */
    public final static boolean DEBUG = false;

    public static final String PRIMARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECONDARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String TERTIARY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int REQUEST_CODE = 3001;

}
