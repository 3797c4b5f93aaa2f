/*
 * Holds two string constants, each decoded once when the interface initializes.
 */
package unnamed;

public interface KeyConstants5 {
    String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    String TAG_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
}
