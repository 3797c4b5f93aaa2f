/*
 * Holds compile-time constants for the app's version code and debug switch, plus four strings that
 * StringDecoder produces once, when the class is first initialized.
 */
package unnamed;

/**
 * App 常量
 */
public final class AppConstants {

    /**
     * 版本 Code
     */
    public static final int VERSION_CODE = 3010006;

    public static final boolean DEBUG = false;

    public static final String FIRST_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SECOND_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String THIRD_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String PREF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
}
