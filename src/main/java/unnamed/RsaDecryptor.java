/*
 * Decrypts Base64 server data with an RSA public key that arrives as Base64 X.509 bytes. The
 * cipher text is cut into blocks of one modulus length, each block is decrypted on its own, and
 * the plain bytes are joined and read as UTF-8 text.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 用 Base64 编码的 RSA 公钥分段解密服务端下发的 Base64 数据
 */
public final class RsaDecryptor {
    private RsaDecryptor() {
    }

    /**
     * @return 解密后的文本；数据或公钥无效时为空字符串
     */
    public static String decrypt(String data, String publicKey) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
            // A 2048-bit modulus gives 256-byte blocks, and a PKCS#1 cipher block is exactly one
            // modulus long, so 512 input bytes are decrypted by two doFinal calls.
            int blockSize = key.getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < encrypted.length; offset += blockSize) {
                // Math.min lets a short last block through; a block of the wrong length makes
                // doFinal throw, which ends in the catch.
                out.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in Base64, key parsing or decryption ends here, so callers never see an
            // exception.
            return "";
        }
    }
}
