/*
 * Defines a fixed set of string constants that other code reads by name, each computed by one call
 * to StringDecoder.decode with a pair of byte arrays. The values come from method calls rather
 * than literals, so they are not compile-time constants. They are computed once, when the
 * interface is first initialized, and then shared.
 */
package unnamed;

public interface StringConstants {
    /**
     * Interface fields are implicitly public, static and final, so each is assigned exactly once,
     * and any implementing class can use it without qualification.
     */
    String ALPHA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String BRAVO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CHARLIE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String DELTA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ECHO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FOXTROT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String GOLF = StringDecoder.decode(new byte[]{}, new byte[]{});
    String HOTEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    String INDIA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String JULIETT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KILO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LIMA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String MIKE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String NOVEMBER = StringDecoder.decode(new byte[]{}, new byte[]{});
    String OSCAR = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PAPA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String QUEBEC = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ROMEO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SIERRA = StringDecoder.decode(new byte[]{}, new byte[]{});
    String TANGO = StringDecoder.decode(new byte[]{}, new byte[]{});
    String UNIFORM = StringDecoder.decode(new byte[]{}, new byte[]{});
    String VICTOR = StringDecoder.decode(new byte[]{}, new byte[]{});
}
