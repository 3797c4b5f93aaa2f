/*
 * Holds fixed settings: a debug flag set to false, a port number, and three strings that
 * StringDecoder produces when the class is initialised.
 */
package unnamed;

/**
 * AppConfig
 */
public final class AppConfig5 {

    public static final boolean DEBUG = false;
    public static final int PORT = 30001;
    public static final String CONFIG_ONE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String CONFIG_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
