/*
 * Downloads a URL to a file over HttpURLConnection and reports progress and completion through the
 * BaseDownloader callbacks. download opens a first GET to learn the content length and skips the
 * transfer when the target already has that length. Otherwise it writes into a temp file, resuming
 * with a Range request when the server advertises byte ranges. The connection field is shared
 * state: openOutputStream may replace it, and download then reads from whichever connection it
 * leaves. On success the temp file is renamed over the target.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class HttpFileDownloader extends BaseDownloader {

    private File targetFile;
    private File tempFile;
    private HttpURLConnection connection;
    private long contentLength;

    /**
     * Removes any existing target before renaming the temp file onto it, then reports the target
     * as complete.
     */
    private void finishDownload() {
        targetFile.delete();
        tempFile.renameTo(targetFile);
        onDownloadComplete(targetFile);
    }

    /**
     * Used by both the first request and the range request so each is a GET with a 10 second
     * connect timeout; it must run before connect().
     */
    private void configureConnection() throws IOException {
        connection.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(10000);
    }

    private void createTempFile() {
        String tempFilename = String.format("",
                targetFile.getAbsolutePath(), contentLength);
        tempFile = new File(tempFilename);
    }

    private boolean isAlreadyDownloaded() {
        // A length match counts only when the server reported a positive length; getContentLength
        // returns -1 when the length is unknown, so such a download is never skipped.
        return targetFile.length() == contentLength && contentLength > 0;
    }

    private FileOutputStream openOutputStream(URL url) throws IOException {
        String acceptRanges = connection.getHeaderField("Accept-Ranges");
        // Range support is judged from the first response's Accept-Ranges header, so a value such
        // as "bytes" enables resuming.
        boolean supportsRange = !TextUtils.isEmpty(acceptRanges) && acceptRanges.startsWith("bytes");

        if (supportsRange) {
            // Bytes already in the temp file from an earlier attempt become the range start; with
            // 4096 bytes saved of 10000 the header becomes "bytes=4096-10000".
            long downloadedLength = tempFile.length();
            // The first connection is closed and replaced, so the later reads in download use this
            // new connection.
            connection.disconnect();

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("RANGE",
                    "bytes=" + downloadedLength + "-" + contentLength);
            configureConnection();
            connection.connect();

            int statusCode = connection.getResponseCode();
            boolean validStatus = statusCode >= 200 && statusCode < 300;

            if (validStatus) {
                // Append mode keeps the earlier bytes so writing continues at the requested
                // offset.
                return new FileOutputStream(tempFile, true);
            }
            throw new HttpException(statusCode, connection.getResponseMessage());
        }

        // Without range support any partial temp file is discarded and rewritten from the start.
        tempFile.delete();
        return new FileOutputStream(tempFile, false);
    }

    @Override
    public void download(String urlString, File file) throws Exception {
        targetFile = file;
        URL url = new URL(urlString);
        connection = (HttpURLConnection) url.openConnection();
        configureConnection();
        connection.connect();

        int statusCode = connection.getResponseCode();
        boolean validStatus = statusCode >= 200 && statusCode < 300;

        if (!validStatus) {
            connection.disconnect();
            throw new HttpException(statusCode, connection.getResponseMessage());
        }

        contentLength = connection.getContentLength();

        if (isAlreadyDownloaded()) {
            connection.disconnect();
            connection = null;
            onDownloadComplete(targetFile);
            return;
        }

        createTempFile();
        FileOutputStream outputStream = openOutputStream(url);

        // Counting starts from the existing temp length so progress includes resumed bytes.
        long bytesWritten = tempFile.length();
        InputStream inputStream = connection.getInputStream();
        byte[] buffer = new byte[1024 * 8];
        int readBytes = 0;
        long lastProgressTime = System.currentTimeMillis();

        while ((readBytes = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, readBytes);
            bytesWritten += readBytes;

            long currentTime = System.currentTimeMillis();
            // Progress is sent at most about once per second, so a download that ends within a
            // second reports no progress before completion.
            if (currentTime - lastProgressTime > 1000) {
                onProgress(bytesWritten, contentLength);
                lastProgressTime = System.currentTimeMillis();
            }
        }

        connection.disconnect();
        outputStream.close();
        connection = null;

        finishDownload();
    }
}
