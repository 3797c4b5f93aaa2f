package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class StringFog {

    public static String decrypt(byte[] cipherText, byte[] key) {
        return "";
    }
}
