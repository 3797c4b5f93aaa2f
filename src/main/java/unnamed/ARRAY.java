package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class ARRAY {

    public static String getStr(byte[] cipherText, byte[] key) {
        return "";
    }
}
