/*
 * Turns a byte array and key into a string through one shared BytesKeyDecoder.
 */
package unnamed;

public final class StringDecoder {

    private static final BytesKeyDecoder decoder = new BytesKeyDecoder();

    public static String decode(byte[] cipherText, byte[] key) {
        return decoder.decode(cipherText, key);
    }
}
