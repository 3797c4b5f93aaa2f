/*
 * Holds app-wide constants: a request code, a debug flag and three decoded strings.
 */
package unnamed;

public final class AppConstants4 {
    /** 请求码 */
    public static final int REQUEST_CODE = 3001;

    /**是否为调试包*/
    public static final boolean DEBUG = false;


    /**
     * Unlike REQUEST_CODE and DEBUG, these values are computed by StringDecoder when the class
     * initializes. They are not compile-time constants, so other classes read them at run time
     * instead of inlining them.
     */
    public static final String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
