/*
 * Holds one key string, LookupKey.value, which is decoded once when LookupKey initialises.
 */
package unnamed;

public interface LookupKeys {
    interface LookupKey {
        String value = StringDecoder.decode(
            new byte[] {},
            new byte[] {}
        );
    }
}
