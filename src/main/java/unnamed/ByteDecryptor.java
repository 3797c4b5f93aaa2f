package unnamed;

import android.util.Base64;

import com.android.encode.encode24.GZEncodeUtils;

import java.nio.charset.StandardCharsets;

/** The app's byte codec for server payloads: hands on to encode24's version-3 codec (gzip, AES, see stubs/). */
public final class ByteDecryptor {

    private ByteDecryptor() {
    }

    public static byte[] encrypt(byte[] data, int version) {
        return Base64.decode(GZEncodeUtils.aEn3(new String(data, StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    public static byte[] decrypt(byte[] data) {
        try {
            return GZEncodeUtils.aDe3(Base64.encodeToString(data, Base64.NO_WRAP)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
