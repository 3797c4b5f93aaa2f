/*
 * Implements the ad SDK's app download listener, where only the install callback does any work: it
 * joins the file name and app name with a decoded separator and logs the result at error level
 * under a decoded tag. The active, failed, finished, paused and idle callbacks ignore their byte
 * counts and names entirely.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

public class AppDownloadTracker implements TTAppDownloadListener {
    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        // Names are joined as given, so a null file or app name shows as "null" in the message.
        String message = fileName + Base64Util.decode(new byte[]{}, new byte[]{}) + appName;
        DebugLog.error(Base64Util.decode(new byte[]{}, new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973635L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // totalBytes and currBytes are never read, so progress updates leave no trace in the log.
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973635L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // A failed download is not logged or reported, so failures are visible only through the
        // SDK itself.
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973635L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973635L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973635L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973635L) System.out.println(elapsed + Base64Util.decode(new byte[]{}, new byte[]{}));

    }
}
