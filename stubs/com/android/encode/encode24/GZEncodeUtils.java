// Stand-in for the encode24 library's request codec (com.android.encode.encode24, not served): text is gzipped,
// AES-encrypted (see AESUtils) and Base64-encoded, and decoded the same way back.
package com.android.encode.encode24;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GZEncodeUtils {
    public static String aEn3(String text) {
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (OutputStream out = new GZIPOutputStream(zipped)) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            return Base64.getEncoder().encodeToString(AESUtils.encryptBytes(zipped.toByteArray()));
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String aDe3(String text) throws IOException, GeneralSecurityException {
        byte[] zipped = AESUtils.decryptBytes(Base64.getMimeDecoder().decode(text.trim()));
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                plain.write(buffer, 0, n);
            }
        }
        return plain.toString(StandardCharsets.UTF_8.name());
    }
}
