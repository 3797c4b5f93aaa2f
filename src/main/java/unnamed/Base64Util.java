package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class Base64Util {

    public static String decode(byte[] cipherText, byte[] key) {
        return "";
    }
}
