package unnamed;

public final class StringDecoder {

    private static final BytesKeyDecoder decoder = new BytesKeyDecoder();

    public static String decode(byte[] cipherText, byte[] key) {
        return decoder.decode(cipherText, key);
    }

    public static String decoder(byte[] cipherText, byte[] key) {
        return decode(cipherText, key);
    }

    public static String get(byte[] cipherText, byte[] key) {
        return decode(cipherText, key);
    }

    public static String getString(byte[] cipherText, byte[] key) {
        return decode(cipherText, key);
    }
}
