/*
 * Holds string values computed when the class initializes rather than written as literals: every
 * field is assigned the result of StringDecoder.decode on a pair of byte arrays. Fields 01 to 51
 * are final, and 52 to 62 are plain static fields that any code can reassign. The nested Names
 * interface holds two more values, which are computed only when Names itself is initialized.
 */
package unnamed;

/**
 * Each initializer is a method call, so none of these fields is a compile-time constant. Other
 * classes read them at run time instead of having the value inlined, and they cannot serve as case
 * labels or annotation values. The initializers run once, in textual order, on first
 * initialization; if any decode call throws, initialization fails with ExceptionInInitializerError
 * and later uses of the class fail with NoClassDefFoundError.
 */
public class StringConstants3 {

    /**
     * The two arrays are created inline for this one call and are not kept in any field of this
     * class. Only the returned string is stored.
     */
    public static final String decodedText01 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText02 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText03 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText04 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText05 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText06 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText07 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText08 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText09 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText10 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText11 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText12 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText13 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText14 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText15 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText16 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText17 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText18 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText19 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText20 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText21 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText22 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText23 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText24 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText25 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText26 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText27 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText28 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText29 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText30 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText31 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText32 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText33 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText34 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText35 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText36 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText37 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText38 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText39 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText40 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText41 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText42 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText43 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText44 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText45 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText46 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText47 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText48 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText49 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText50 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static final String decodedText51 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * From here on the fields lack final, so an assignment anywhere replaces the value for every
     * reader. The write is an ordinary static write with no synchronization in this class, so
     * other threads are not guaranteed to see it.
     */
    public static String decodedText52 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText53 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText54 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText55 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText56 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText57 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText58 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText59 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText60 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText61 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    public static String decodedText62 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );

    /**
     * Interface fields are implicitly public, static and final, so these two cannot be reassigned.
     * They are set by Names' own initialization, which runs on first access to one of them and not
     * when StringConstants3 initializes.
     */
    public interface Names {
        String decodedName01 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );

        String decodedName02 = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        );
    }
}
