/*
 * Declares seven string constants, each computed once by StringDecoder.decode when the interface
 * is first initialized, so every class reading them sees the same values.
 */
package unnamed;

public interface AdConstants2 {

    String KEY_1 = StringDecoder.decode(new byte[0], new byte[0]);

    String KEY_2 = StringDecoder.decode(new byte[0], new byte[0]);

    String KEY_3 = StringDecoder.decode(new byte[0], new byte[0]);

    String KEY_4 = StringDecoder.decode(new byte[0], new byte[0]);

    String KEY_5 = StringDecoder.decode(new byte[0], new byte[0]);

    String KEY_6 = StringDecoder.decode(new byte[0], new byte[0]);

    String KEY_7 = StringDecoder.decode(new byte[0], new byte[0]);

}
