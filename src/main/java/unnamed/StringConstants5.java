/*
 * Holds 93 public string fields, each filled once by passing a pair of byte arrays to
 * StringDecoder.decode, so the text exists only after decoding at run time. All decoding happens
 * in the class's static initializer. The JVM runs that initializer on the first active use of the
 * class, such as reading any one field, and runs it in the order the fields are written. Callers
 * just read the fields: they never call the decoder themselves and need no setup step. Because
 * each initializer is a method call, no field is a compile-time constant, so other classes read
 * the values from this class at run time instead of holding copies.
 */
package unnamed;

/**
 * Has no methods and no declared constructor, so the compiler supplies a public no-argument one;
 * no instance is needed to read any field, since every field is static.
 */
public class StringConstants5 {

	/**
	 * Decoded first. The static initializer runs top to bottom, so if StringDecoder.decode read a
	 * field of this class during initialization on the same thread, it would see null for this
	 * field and for every later one.
	 */
	public static final String textConstant01 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * Each initializer builds its two arrays right at the call, so no array instance is shared
	 * between fields, and this class keeps no reference to them once decode returns.
	 */
	public static final String textConstant02 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant03 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant04 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant05 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * If decode throws for this or any other field, the whole initializer stops. The first reader
	 * gets an ExceptionInInitializerError, every later use of the class in that JVM fails with
	 * NoClassDefFoundError, and none of the 93 fields becomes usable.
	 */
	public static final String textConstant06 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant07 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant08 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant09 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * The JVM runs class initialization once, under its own lock. Threads that read fields at the
	 * same moment on first use wait until all decoding has finished, and then they all see the
	 * same values.
	 */
	public static final String textConstant10 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant11 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant12 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant13 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant14 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant15 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant16 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant17 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant18 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant19 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * Reading a single field costs all 93 decode calls the first time. For example, touching only
	 * textConstant20 still runs decode for textConstant01 through textConstant93 before the value
	 * is returned; later reads cost nothing extra.
	 */
	public static final String textConstant20 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant21 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant22 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant23 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant24 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant25 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant26 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant27 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant28 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant29 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant30 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant31 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant32 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant33 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant34 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant35 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant36 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant37 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant38 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant39 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * Being final, this reference cannot be reassigned after initialization, and since String is
	 * immutable, whatever decode returned here stays fixed for the life of the class.
	 */
	public static final String textConstant40 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant41 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant42 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant43 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant44 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant45 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant46 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant47 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant48 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant49 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * Nothing in this class checks what decode returns. If it returned null, this field would hold
	 * null, and readers would only find out when they used it.
	 */
	public static final String textConstant50 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant51 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant52 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant53 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant54 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant55 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant56 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant57 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant58 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant59 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * Adding a field means adding another decode call with its own pair of arrays. Its place in
	 * the file decides when it is decoded relative to the others, which matters only if decode has
	 * side effects or reads earlier fields.
	 */
	public static final String textConstant60 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant61 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant62 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant63 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant64 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant65 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant66 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant67 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant68 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant69 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant70 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant71 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant72 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant73 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant74 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant75 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant76 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant77 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant78 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant79 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * As a public static field, any class can read it by name without an instance. Because the
	 * value is not a constant expression, a switch case label cannot use it, and changing this
	 * class's arrays changes what callers see without recompiling them.
	 */
	public static final String textConstant80 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant81 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant82 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant83 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant84 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant85 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant86 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant87 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant88 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant89 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant90 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant91 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	public static final String textConstant92 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

	/**
	 * Last field initialized; once its decode call returns, class initialization is complete and
	 * every field holds its final value.
	 */
	public static final String textConstant93 = StringDecoder.decode(
			new byte[]{},
			new byte[]{}
	);

}
