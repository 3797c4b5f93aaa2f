/*
 * Groups string keys for URLs, files and preferences, each produced at run time by
 * StringDecoder.decode from a pair of byte arrays, plus four integer mode flags. Each nested
 * interface is initialized separately, so its decode calls run on first access to one of its
 * fields.
 */
package unnamed;

public interface KeyConstants3 {
    /**
     * Interface fields are implicitly public, static and final; these are not compile-time
     * constants, so callers read them at run time instead of inlining them.
     */
    interface UrlKeys{
        String URL_KEY_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String URL_KEY_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String URL_KEY_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
    /**
     * Fifteen file keys, decoded in declaration order when FileKeys is first initialized.
     */
    interface FileKeys{
        String FILE_KEY_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_4 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_5 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_6 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_7 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_8 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_9 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_10 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_11 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_12 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_13 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_14 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String FILE_KEY_15 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }
    /**
     * An exception thrown inside decode here would surface as an ExceptionInInitializerError on
     * first use of PrefKeys.
     */
    interface PrefKeys{
        String PREF_KEY_1 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String PREF_KEY_2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
        String PREF_KEY_3 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});
    }

    /**
     * These are compile-time constants that other classes inline, so changing a value needs every
     * user recompiled; values run 1 to 4 with no zero.
     */
    interface ModeFlags{
        int MODE_A = 1;
        int MODE_B = 2;
        int MODE_C = 3;
        int MODE_D = 4;
    }
}
