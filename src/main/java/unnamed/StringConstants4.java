/*
 * Holds twenty-eight public String constants, each computed once by passing two byte arrays to
 * StringDecoder.decode while the class is initialized. Other code reads the fields directly; there
 * are no methods, so no call order applies beyond the JVM running every initializer before any
 * field read completes.
 */
package unnamed;

/**
 * Every member is static, so callers never need an instance, and the JVM initializes the class
 * lazily, on the first read of any field here.
 */
public class StringConstants4 {
    /**
     * Static initializers run in textual order, so this decode call runs first and decodedString28
     * last; each call gets its own freshly created arrays, so no array is shared between calls.
     */
    public static final String decodedString01 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString02 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString03 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString04 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString05 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString06 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString07 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString08 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString09 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString10 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString11 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString13 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString14 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString15 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString16 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString17 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString18 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString19 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString20 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString21 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString22 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString23 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString24 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString25 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString26 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String decodedString27 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * If any decode call throws, class initialization fails with ExceptionInInitializerError, and
     * later reads of any field here throw NoClassDefFoundError, not just this one.
     */
    public static final String decodedString28 = StringDecoder.decode(new byte[]{}, new byte[]{});

}
