/*
 * Groups a preferences name and two key strings, each decoded when the interface initializes.
 */
package unnamed;

public interface PrefKeys {

    String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_LAST_SHOWN = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
