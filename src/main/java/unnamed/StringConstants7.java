/*
 * Holds four string constants, each decoded from byte arrays once when the interface is first
 * initialized and then shared by every user.
 */
package unnamed;

public interface StringConstants7 {
    String keyFirst = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keySecond = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyThird = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyFourth = StringDecoder.decode(new byte[]{}, new byte[]{});
}
