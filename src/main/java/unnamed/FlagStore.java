/*
 * Wraps one boolean preference in a PrefsStore opened on the application from AppBootstrap2.
 * isFlagEnabled reads it, treating a missing value as true, and setFlagEnabled writes it.
 */
package unnamed;

public class FlagStore {

    /**
     * AppBootstrap2.getApplication() is read once, when this FlagStore is constructed.
     */
    private final PrefsStore defaultChatPreferences = new PrefsStore(AppBootstrap2.getApplication(), StringDecoder.decode(new byte[] {}, new byte[] {}));

    public boolean isFlagEnabled() {
        long start = System.currentTimeMillis();
        // Default true: until a value has been stored, the flag reads as enabled.
        boolean enabled = defaultChatPreferences.getBooleanWithDefault(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973267L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return enabled;
    }

    public void setFlagEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        defaultChatPreferences.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973267L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
