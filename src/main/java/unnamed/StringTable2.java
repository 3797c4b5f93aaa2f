/*
 * Holds fifteen string constants, each computed once by StringDecoder.decode when the interface is
 * first initialized. Interface fields are implicitly public static final, so each value is fixed
 * after initialization and shared by every class that reads it. The names say nothing about the
 * contents, so check where each constant is used to learn what it holds.
 */
package unnamed;

public interface StringTable2 {
    String constant1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant15 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
