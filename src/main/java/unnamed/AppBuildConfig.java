/*
 * Build constants: a fixed release flag and version code, plus ten strings that
 * StringDecoder.decode produces once, when the class is first initialized, from the byte arrays
 * passed in.
 */
package unnamed;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 5010522;
    /**
     * These are not compile-time constants like the two fields above, so each one is computed when
     * the class loads and is not inlined into callers.
     */
    public static final String STRING_1 = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_2 = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_3 = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_4 = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_5 = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_6 = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_7 = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_8 = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_9 = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String STRING_10 = StringDecoder.decode(new byte[0], new byte[0]);
}
