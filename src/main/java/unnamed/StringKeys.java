/*
 * Two config key strings, each produced by StringDecoder.decode when the interface initializes.
 */
package unnamed;

public class StringKeys {
    public interface ConfigKeys {
        String firstKey = StringDecoder.decode(new byte[] {}, new byte[] {});

        String secondKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    }
}
