package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class SecurePrefs {

    public static String toString(byte[] cipherText, byte[] key) {
        return "";
    }
}
