package unnamed;

/** Stays non-decoding: gives back no hidden text. */
public final class BytesKeyDecoder {

    public String decode(byte[] cipherText, byte[] key) {
        return "";
    }
}
