package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class StringCipher {

    public static String decode(byte[] cipherText, byte[] key) {
        return "";
    }

    public static String decrypt(byte[] cipherText, byte[] key) {
        return "";
    }
}
