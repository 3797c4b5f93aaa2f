/*
 * Decodes a Base64 PKCS#8 RSA private key and Base64 ciphertext, then decrypts the ciphertext
 * block by block with PKCS#1 padding and joins the result as UTF-8 text.
 */
package com.talratra.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA decryption of contents the server encrypted for this app.
 */
public final class ConvertR {
    private ConvertR() {
    }

    /** Decrypts Base64 content with a Base64 PKCS#8 private key; null when either does not fit. */
    public static String decryptByPrivate(String encryptContent, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(encryptContent, Base64.DEFAULT);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each ciphertext block is as long as the key's modulus in bytes: a 2048-bit key gives
            // 256, so 512 bytes of data decrypt as two blocks.
            int size = ((RSAKey) key).getModulus().bitLength() / 8;
            for (int offset = 0; offset < data.length; offset += size) {
                out.write(cipher.doFinal(data, offset, Math.min(size, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // This also catches a failure in any single block, so one bad block discards the whole
            // text.
            return null;
        }
    }
}
