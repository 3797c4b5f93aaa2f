/*
 * Keeps a single token string in a PrefsStore bound to the application from AppBootstrap2. The
 * store name and the key are each produced by StringDecoder.
 */
package unnamed;

public class TokenStore {
    /**
     * Created when each TokenStore is constructed, so AppBootstrap2.getApplication() must already
     * be available then.
     */
    private final PrefsStore store = new PrefsStore(AppBootstrap2.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    public String getToken() {
        long startTime = System.currentTimeMillis();
        // Uses the same decode call as setToken for its key.
        String token = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973267L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public void setToken(String token) {
        long startTime = System.currentTimeMillis();
        // Overwrites any previously stored token under that key.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973267L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
