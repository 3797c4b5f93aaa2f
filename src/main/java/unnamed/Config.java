/*
 * Holds build constants: a debug flag fixed at false, an integer version code, and three strings
 * decoded once when the class is initialised.
 */
package unnamed;

public final class Config {

    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 30042;
}
