/*
 * Declares eight string constants, each produced by StringDecoder.decode from a pair of byte
 * arrays. As interface fields they are implicitly public static final and are computed once, when
 * the interface is initialized.
 */
package unnamed;

public interface EncodedLabels {
    String stringConst01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConst02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConst03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConst04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConst05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConst06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConst07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String stringConst08 = StringDecoder.decode(new byte[]{}, new byte[]{});
}
