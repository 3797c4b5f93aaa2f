/*
 * Holds one string constant, decoded once when the interface is initialized.
 */
package unnamed;

public interface KeyConstants4 {
    String key2 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
