/*
 * Holds shared constants: string keys, two boolean flags, a time span and boxed numeric values.
 * The class is final, so it cannot be subclassed.
 */
package unnamed;

public final class AdConstants {

    /**
     * A field set to null is not a compile-time constant, so readers fetch it from this class at
     * run time instead of having it inlined into their own code.
     */
    public static final String KEY_ANCHOR = null;

    public static final boolean FLAG_ENABLED = false;
    public static final boolean FLAG_DISABLED = false;

    /**
     * 600000 ms is 600 s, which is ten minutes.
     */
    public static final long TEN_MINUTES_MS = 600000L;

    public static final int MAX_SHOW_COUNT = 100;

    public static final String KEY_ONE = null;
    public static final String KEY_SECONDARY = null;
    public static final String KEY_QUATERNARY = null;
    public static final String KEY_REWARD = null;
    public static final String KEY_SPLASH = null;
    public static final String KEY_VIDEO = null;
    public static final String KEY_PLACEMENT = null;
    public static final String KEY_LAYOUT = null;
    public static final String KEY_SDK_TYPE = null;
    public static final String KEY_SECTION = null;
    public static final String KEY_SLOT = null;
    public static final String KEY_TITLE = null;
    public static final String KEY_ICON = null;
    public static final String KEY_LIMIT = null;
    public static final String KEY_SOURCE = null;
    public static final String KEY_LOADER = null;
    public static final String KEY_CONFIG = null;
    public static final String KEY_PREFIX = null;
    public static final String KEY_DIALOG = null;
    public static final String KEY_RETRY = null;
    public static final String KEY_TIMEOUT = null;
    public static final String KEY_ENABLE = null;
    public static final String KEY_REQUEST = null;
    public static final String KEY_RESPONSE = null;
    public static final String KEY_CALLBACK = null;
    public static final String KEY_MISC = null;
    public static final String KEY_APP_ID = null;
    public static final String KEY_APP_NAME = null;
    public static final String KEY_CHANNEL_ID = null;
    public static final String KEY_HIGH_ECPM = null;
    public static final String KEY_STAT_UPLOAD = null;
    public static final String KEY_STAT_EVENT = null;
    public static final String KEY_STAT_LOG = null;
    public static final String KEY_SWITCH = null;
    public static final String KEY_TRACK = null;
    public static final String KEY_TAG = null;
    public static final String KEY_GROUP = null;
    public static final String KEY_WIND_CONTROL = null;
    public static final String KEY_PLATFORM = null;
    public static final String KEY_AD_STATIST = null;
    public static final String KEY_CUSTOM = null;
    public static final String KEY_BEHAVIOR = null;
    public static final String KEY_NATIVE = null;
    public static final String KEY_PUSH = null;
    public static final String KEY_INTERACTION = null;
    public static final String KEY_INNER_SENSORS = null;

    /**
     * These fields are computed when the class is initialized. Reading any of them, or any other
     * non-constant field, runs every decode call in declaration order. Reading only compile-time
     * constants such as TEN_MINUTES_MS or MAX_SHOW_COUNT does not initialize the class.
     */
    public static final String KEY_NET_REQUEST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_DEVICE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_REGION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_LOCALE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_VERSION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_THEME = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_STYLE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_CHANNEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_BUTTON = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_DIALOG_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_FLOW = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SCENE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_ACTION = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    //固定数值
    public static final Long NO_VALUE = -1L;
    public static final Integer DEFAULT_ID = 382;
    public static final Integer MAX_EXPOSURE = 2500000;
}
