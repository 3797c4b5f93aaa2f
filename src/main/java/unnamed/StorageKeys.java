/*
 * Holds three storage key names, each decoded at run time by StringDecoder.decode when
 * StorageKeyNames is first initialized.
 */
package unnamed;

public interface StorageKeys {

    interface StorageKeyNames {
        String STORAGE_KEY_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STORAGE_KEY_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String STORAGE_KEY_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
}
