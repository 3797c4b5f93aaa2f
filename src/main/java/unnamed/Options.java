/*
 * Plain settings object with public fields set by its users. The only logic is an enabled lookup
 * that falls back to a default, plus a set of status-code constants.
 */
package unnamed;

import java.util.List;

public class Options {
    /**
     * Fallback for getEnabled when enabled was never set.
     */
    public boolean defaultEnabled = true;
    public String appKey;
    /**
     * Boxed so that null can mean "not set"; getEnabled then uses defaultEnabled.
     */
    public Boolean enabled;
    public String reportServer;
    public long timestampMs;
    public int maxRetries;
    public ExtraOptions extraOptions;
    public List<String> hosts;
    public boolean useCache;
    public int level = 1;
    public int threadCount;
    public boolean secure;
    public int code;
    public String token;
    public boolean hasUser;
    public int pageNumber;
    public boolean loggedIn;
    public String serverUrl;
    public SectionHeader range;
    public String apiKey;

    /**
     * Returns the explicit enabled value when it is non-null, otherwise defaultEnabled, which
     * starts as true. For example, a fresh instance returns true, and one with enabled set to
     * FALSE returns false.
     */
    public boolean getEnabled() {
        long time = System.currentTimeMillis();
        if (enabled != null) {
            boolean enabled = this.enabled.booleanValue();
            long duration = System.currentTimeMillis() - time;
            if (duration > 1714356973191L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return enabled;
        }
        boolean defaultEnabled = this.defaultEnabled;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973191L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultEnabled;
    }

    public interface StatusCodes {
        int CODE_OK = 200;
        int CODE_SERVER_ERROR = 500;
        /**
         * Bitwise complement: ~1 is -2 and ~0 is -1, so these never collide with the positive
         * HTTP-style codes above.
         */
        int CODE_CANCELLED = ~1;
        int CODE_UNKNOWN = ~0;
    }
}
