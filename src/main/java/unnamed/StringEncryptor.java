package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class StringEncryptor {

    public static String getString(byte[] cipherText, byte[] key) {
        return "";
    }
}
