/*
 * Opens the cached body of an HTTP response stored under base, finding it by the hex MD5 of the
 * URL. Each entry is a header file "<hash>.0" and a body file "<hash>.1". The header lines are
 * scanned for gzip content encoding, and the result is either the raw body stream or an Okio
 * stream that decompresses it. An empty URL, a missing file or any exception gives null.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.BufferedSource;
import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheReader {
    /**
     * Despite its name, the value 1 is set when the headers show gzip encoding, and it selects the
     * decompressing path.
     */
    private static final int plainFlag = 1;

    private static final int gzipFlag = 0;

    public static InputStream openCachedStream(File base, String originUrl) {
        if (TextUtils.isEmpty(originUrl)) {
            return null;
        }

        // The MD5 hex is 32 lowercase hex characters, so the two files are named like "<32 hex>.0"
        // and "<32 hex>.1".
        String hash = ByteString.encodeUtf8(originUrl.toString()).md5().hex();
        int flag = gzipFlag;

        File headerFile = new File(base.getAbsolutePath(), hash + ".0");
        File bodyFile = new File(base.getAbsolutePath(), hash + ".1");

        if (headerFile.exists() && bodyFile.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(headerFile), 1024);
                String line = null;

                while ((line = reader.readLine()) != null) {
                    // The match is a case-sensitive substring test, so any header line containing
                    // both "Content-Encoding" and "gzip" switches to decompression.
                    if (line.contains("Content-Encoding")) {
                        if (line.contains("gzip")) {

                            flag = plainFlag;
                            break;
                        }
                    }
                }
                reader.close();

                InputStream stream = new FileInputStream(bodyFile);
                if (flag == gzipFlag) {
                    // The caller owns the returned stream and must close it.
                    return stream;
                } else {
                    stream.close();
                    // The chain is file source, then GzipSource, then a buffer, then an
                    // InputStream. Closing that stream closes the whole chain.
                    Source rawSource = Okio.source(bodyFile);
                    GzipSource gzipSource = new GzipSource(rawSource);
                    BufferedSource bufferedSource = Okio.buffer(gzipSource);

                    InputStream in = bufferedSource.inputStream();
                    return in;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

}
