/*
 * Holds the same set of settings as ConstantsPrimary, with each string decoded separately at class
 * load, the same port and debug turned off.
 */
package unnamed;

public final class ConstantsSecondary {

    public static final String CONFIG_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int CONFIG_PORT = 30002;

    public static final boolean DEBUG_ENABLED = false;
}
