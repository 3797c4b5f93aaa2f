/*
 * Fixed configuration values: a disabled flag, a channel id of 3001, and three string keys that
 * are decoded once when the class initializes.
 */
package unnamed;

public final class ConfigConstants {

    public static final boolean ENABLED = false;

    public static final int CHANNEL_ID = 3001;

    public static final String KEY_NAME = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_VALUE = StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String KEY_EXTRA =StringDecoder.decode(new byte[]{},new byte[]{});

}
