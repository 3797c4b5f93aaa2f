/*
 * Holds one share key string, decoded once when the nested interface is initialized.
 */
package unnamed;

public interface KeyConstants {
    interface ShareKeys {
        String shareKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
