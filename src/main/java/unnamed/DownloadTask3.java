/*
 * Downloads the URL a DiskCache resolves for a key, reading the body in 8 KB chunks until it ends,
 * the task is cancelled or about 3 MB have been read. Callers set taskId, key and resolver, then
 * call schedule; run clears both flags afterwards so the same task can be scheduled again.
 */
package unnamed;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask3 implements Runnable {
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{}) + DownloadTask3.class.getSimpleName();
    
    /**
     * Shared by every instance; a key is added only when its download throws and is never removed
     * here, so later downloads of that key return at once.
     */
    private static final List<String> failedUrls = new ArrayList<>();
    
    public int taskId;
    public String key;
    public DiskCache resolver;
    private OkHttpClient httpClient;
    private boolean scheduled;
    private boolean cancelled;
    
    private void download() {
        if (failedUrls.contains(key)) {
            String skipMessage = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + key;
            return;
        }
        String startMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        
        String url = resolver.resolveUrl(key);
        Request request = new Request.Builder().url(url).build();
        Call call = getHttpClient().newCall(request);
        // Closing the response here releases the connection even when the loop breaks early.
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (body != null) {
                InputStream is = body.byteStream();
                
                // Starting at -1 means the 3,145,728 limit trips only after 3,145,729 bytes; with
                // full 8,192-byte reads that happens on the 385th read.
                int downloadedBytes = -1;
                int bytesRead;
                byte[] buffer = new byte[8 * 1024];
                while ((bytesRead = is.read(buffer)) != -1) {
                    // Stop once cancelled or after about 3 MB have been read.
                    downloadedBytes += bytesRead;
                    // The flag is checked only after each read returns, so a blocked read delays
                    // cancellation.
                    if (cancelled
                            || (downloadedBytes >= 1024 * 1024 * 3)) {
                        if (cancelled) {
                            String stopMessage = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + taskId
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + downloadedBytes
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                        } else {
                            String limitMessage = StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + taskId
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + downloadedBytes
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + taskId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + e.getMessage();
            String failedKeyMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + key;
            failedUrls.add(key);
        } finally {
            String doneMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + taskId;
        }
    }
    
    /**
     * Built lazily, once per task instance, with a 10-second connect timeout and retry on
     * connection failure.
     */
    private OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return httpClient;
    }
    
    public void schedule(ExecutorService executorService) {
        // A repeat call while already scheduled does nothing, so one task is not submitted twice
        // at once.
        if (scheduled) {
            return;
        }
        scheduled = true;
        
        executorService.submit(this);
    }
    
    public void cancel() {
        if (!scheduled) {
            return;
        }
        cancelled = true;
    }
    
    @Override
    public void run() {
        // A task cancelled before the executor reaches it skips the download.
        if (!cancelled) {
            download();
        }
        // Resetting both flags allows rescheduling; a cancel arriving after this is ignored
        // because scheduled is false.
        scheduled = false;
        cancelled = false;
    }
}
