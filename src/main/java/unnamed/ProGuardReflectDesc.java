/*
 * A second static entry that forwards cipher text and key to StringDecoder.decode unchanged.
 */
package unnamed;

/**
 * 隐藏字符串的取值入口，与 {@link StringDecoder} 相同
 */
public final class ProGuardReflectDesc {
    private ProGuardReflectDesc() {
    }

    public static String decode(byte[] cipherText, byte[] key) {
        return StringDecoder.decode(cipherText, key);
    }
}
