package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class I1il1iIlli {

    public static String li1llI1ll(byte[] cipherText, byte[] key) {
        return "";
    }
}
