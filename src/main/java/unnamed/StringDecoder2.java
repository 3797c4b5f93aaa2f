package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class StringDecoder2 {

    public static String decode(byte[] cipherText, byte[] key) {
        return "";
    }
}
