package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class StringCodec {

    public static String decode(byte[] cipherText, byte[] key) {
        return "";
    }

    public static String byte2str(byte[] cipherText, byte[] key) {
        return "";
    }
}
