/*
 * Declares shared constants as fields of an interface, which are implicitly public, static and
 * final, grouped into nested interfaces so callers write StringConstants2.ConstantGroupNN.NAME.
 * The int fields are compile-time constants that javac copies into each class that uses them, so
 * changing one needs those classes recompiled. The String fields are computed when their interface
 * is initialized, either by StringDecoder.decode or from File.separator, and callers read them at
 * run time. Member names are ordinal words, but the values often skip numbers or differ from the
 * name's order, so code must rely on the value.
 */
package unnamed;

import java.io.File;

public interface StringConstants2 {
	/**
	 * A method call makes this a run-time constant, evaluated once when the interface is
	 * initialized. If decode throws, initialization fails with ExceptionInInitializerError, and
	 * any later access to the interface gives NoClassDefFoundError.
	 */
	String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

	String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * Taken from the running JVM, so it is "/" on Unix-like systems and "\" on Windows, fixed for
	 * the whole run.
	 */
	String SECOND = File.separator;

	/**
	 * Nested interfaces are implicitly static, and each is initialized on its own when a
	 * non-constant field is first read, so its decode calls run separately from the outer
	 * interface's.
	 */
	interface ConstantGroup01 {
		String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface ConstantGroup02 {
		String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface ConstantGroup03 {
		/**
		 * Declaration order has no effect here, because each value is a literal.
		 */
		int SECOND = 2;

		int FIRST = 1;
	}

	interface ConstantGroup04 {
		int SECOND = 2;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup05 {
		int FIRST = 1;
	}

	interface ConstantGroup06 {
		int SECOND = 2;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup07 {
		int FIFTH = 5;

		int SECOND = 2;

		int SIXTH = 6;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;

		/**
		 * This value is 9, not 7, so the group's values run 1 to 6 and then jump to 9; a loop over
		 * 1..7 or an array indexed by value would not line up with it.
		 */
		int SEVENTH = 9;
	}

	/**
	 * The values are 1, 2, 3, 4, 8 and 12, so there is no 5 to 7 and SIXTH equals FIFTH plus
	 * FOURTH.
	 */
	interface ConstantGroup08 {
		int FIFTH = 8;

		int SECOND = 2;

		int SIXTH = 12;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup09 {
		int FIFTH = 5;

		int SECOND = 2;

		int SIXTH = 6;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;

		int SEVENTH = 12;
	}

	interface ConstantGroup10 {
		int FIFTH = 9;

		int SECOND = 2;

		int SIXTH = 10;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;

		int SEVENTH = 8;
	}

	interface ConstantGroup11 {
		int SECOND = 2;

		int THIRD = 4;

		int FIRST = 1;
	}

	/**
	 * FIRST to FOURTH are the single bits 1, 2, 4 and 8, while FIFTH is 9 (8|1) and SIXTH is 12
	 * (8|4). A test such as (v & FOURTH) != 0 is therefore also true when v is FIFTH or SIXTH.
	 */
	interface ConstantGroup12 {
		int FIFTH = 9;

		int SECOND = 2;

		int SIXTH = 12;

		int FOURTH = 8;

		int THIRD = 4;

		int FIRST = 1;
	}

	interface ConstantGroup13 {
		@Deprecated
		int SECOND = -1;

		int FOURTH = 2;

		int THIRD = 5;

		int FIRST = 1;
	}

	interface ConstantGroup14 {
		int FIFTH = 8;

		int SECOND = 2;

		int SIXTH = 9;

		int FOURTH = 5;

		int THIRD = 4;

		int FIRST = 1;

		int SEVENTH = 12;
	}

	/**
	 * The values are 1, 6 and 8, with nothing between 1 and 6.
	 */
	interface ConstantGroup15 {
		int SECOND = 6;

		int THIRD = 8;

		int FIRST = 1;
	}

	interface ConstantGroup16 {
		int SECOND = 2;

		int THIRD = 4;

		int FIRST = 1;
	}

	interface ConstantGroup17 {
		int FIFTH = 5;

		int SECOND = 2;

		int SIXTH = 6;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;

		int SEVENTH = 7;
	}

	/**
	 * All four strings are decoded together the first time any of them is read.
	 */
	interface ConstantGroup18 {
		String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});

		String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});

		String FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface ConstantGroup19 {
		String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});

		String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface ConstantGroup20 {
		int SECOND = 2;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	/**
	 * This group counts from 0, unlike the others: FIRST is 0 and SECOND is 1.
	 */
	interface ConstantGroup21 {
		int SECOND = 1;

		int FIRST = 0;
	}

	interface ConstantGroup22 {
		int FIRST = 1;
	}

	interface ConstantGroup23 {
		int FIRST = 1;
	}

	interface ConstantGroup24 {
		int SECOND = 2;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup25 {
		int FIFTH = 5;

		int SECOND = 2;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup26 {
		int SECOND = 2;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup27 {
		int FIFTH = 5;

		int SECOND = 2;

		int SIXTH = 6;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup28 {
		int SECOND = 2;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	/**
	 * The values run 1 to 7 and then 9, 10 and 11, so no member equals 8.
	 */
	interface ConstantGroup29 {
		int TENTH = 11;

		int FIFTH = 5;

		int SECOND = 2;

		int SIXTH = 6;

		int FOURTH = 4;

		int NINTH = 10;

		int THIRD = 3;

		int EIGHTH = 9;

		int FIRST = 1;

		int SEVENTH = 7;
	}

	interface ConstantGroup30 {
		int SECOND = 2;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup31 {
		int FIFTH = 5;

		int SECOND = 2;

		/**
		 * SIXTH is 7 and SEVENTH is 6, the reverse of their names.
		 */
		int SIXTH = 7;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;

		int SEVENTH = 6;
	}

	interface ConstantGroup32 {
		int FIFTH = 5;

		int SECOND = 2;

		int SIXTH = 6;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup33 {
		int FIFTH = 5;

		int SECOND = 2;

		int SIXTH = 6;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup34 {
		int FIFTH = 5;

		int SECOND = 2;

		int SIXTH = 6;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup35 {
		int SECOND = 2;

		int THIRD = 3;

		int FIRST = 1;
	}

	interface ConstantGroup36 {
		int SECOND = 2;

		int FIRST = 1;
	}

	interface ConstantGroup37 {
		int FIFTH = 5;

		int SECOND = 2;

		int FOURTH = 4;

		int THIRD = 3;

		int FIRST = 1;
	}

	/**
	 * FIFTH and SIXTH are both 5, so a switch cannot list both as case labels, and a value of 5
	 * cannot be mapped back to a single name. THIRD, FIFTH and EIGHTH are deprecated.
	 */
	interface ConstantGroup38 {
		int TENTH = 9;

		int ELEVENTH = 10;

		@Deprecated
		int FIFTH = 5;

		int SECOND = 2;

		int SIXTH = 5;

		int FOURTH = 4;

		int TWELFTH = 11;

		int NINTH = 8;

		@Deprecated
		int THIRD = 3;

		@Deprecated
		int EIGHTH = 7;

		int FIRST = 1;

		int SEVENTH = 6;
	}

	/**
	 * The values start at 2 (FIRST) and 3 (SECOND), no member equals 1, and the deprecated THIRD
	 * is 9.
	 */
	interface ConstantGroup39 {
		int FOURTEENTH = 15;

		int TENTH = 11;

		int ELEVENTH = 12;

		int FIFTH = 5;

		int SECOND = 3;

		int SIXTH = 6;

		int THIRTEENTH = 14;

		int FOURTH = 4;

		int TWELFTH = 13;

		int NINTH = 10;

		@Deprecated
		int THIRD = 9;

		int EIGHTH = 8;

		int FIRST = 2;

		@Deprecated
		int SEVENTH = 7;
	}

	/**
	 * The values range from 1 to 27 and skip 3, 9 to 11, 13, 14, 18, 19 and 24. SEVENTH is 22,
	 * although SIXTH and EIGHTH are 7 and 8.
	 */
	interface ConstantGroup40 {
		int FOURTEENTH = 21;

		int TENTH = 15;

		int FIFTEENTH = 25;

		int ELEVENTH = 16;

		int FIFTH = 6;

		int SIXTEENTH = 23;

		int SECOND = 2;

		int SIXTH = 7;

		int THIRTEENTH = 20;

		int FOURTH = 5;

		int TWELFTH = 17;

		int NINTH = 12;

		int SEVENTEENTH = 26;

		int THIRD = 4;

		int EIGHTH = 8;

		int FIRST = 1;

		int EIGHTEENTH = 27;

		int SEVENTH = 22;
	}

	/**
	 * The values start at 3 and skip 4. SIXTH and TWELFTH are 22 and 23, well above the 5 to 13
	 * run of the others.
	 */
	interface ConstantGroup41 {
		int TENTH = 12;

		int ELEVENTH = 13;

		int FIFTH = 8;

		int SECOND = 5;

		int SIXTH = 22;

		int FOURTH = 7;

		int TWELFTH = 23;

		int NINTH = 11;

		int THIRD = 6;

		int EIGHTH = 10;

		int FIRST = 3;

		int SEVENTH = 9;
	}

	/**
	 * Initializing this group runs all twenty-four decode calls together, on the first read of any
	 * one of these fields.
	 */
	interface ConstantGroup42 {
		String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});

		/**
		 * Deprecation only adds compiler warnings; the string is still decoded along with the rest
		 * of the group.
		 */
		@Deprecated
		String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});

		String FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String FIFTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SIXTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String EIGHTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String NINTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String TENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String ELEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String TWELFTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String THIRTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String FOURTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String FIFTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SIXTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SEVENTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String EIGHTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String NINETEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String TWENTIETH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String TWENTY_FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

		String TWENTY_SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});

		String TWENTY_THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});

		String TWENTY_FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface ConstantGroup43 {
		String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	interface ConstantGroup44 {
		String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});
	}

	/**
	 * As with the larger group above, the first read of any field here runs all eighteen decode
	 * calls in this interface's initializer.
	 */
	interface ConstantGroup45 {
		String FIRST = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SECOND = StringDecoder.decode(new byte[] {}, new byte[] {});

		String THIRD = StringDecoder.decode(new byte[] {}, new byte[] {});

		String FOURTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String FIFTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SIXTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String EIGHTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String NINTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String TENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String ELEVENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String TWELFTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String THIRTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String FOURTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String FIFTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SIXTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String SEVENTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});

		String EIGHTEENTH = StringDecoder.decode(new byte[] {}, new byte[] {});
	}
}
