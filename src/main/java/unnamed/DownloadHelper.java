/*
 * Lazily created singleton that queues file downloads through the system DownloadManager and
 * reacts to two broadcasts until it has nothing left to track. downloadAsync hands each request to
 * a background thread, where enqueueDownload builds the request and records the package name
 * against the download id. The download receiver looks up the finished download, passes a column
 * value from it to AppHelper.shareFile and drops the package name. The install receiver launches a
 * package that was queued with notifyWhenDone. After either step, releaseWhenIdle unregisters both
 * receivers, clears the state and drops the singleton once both lists are empty.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built helper;
     * release sets it back to null so the next getInstance registers fresh receivers.
     */
    private static volatile DownloadHelper instance;
    private DownloadManager downloadManager;
    private Context context;
    private BroadcastReceiver downloadReceiver;
    private BroadcastReceiver installReceiver;
    /**
     * Package names of outstanding downloads, touched by the download thread and both receivers,
     * hence the synchronized list built in the constructor.
     */
    private List<String> downloadNames;
    /**
     * Package names to launch when the install receiver sees them; only names enqueued with
     * notifyWhenDone are added.
     */
    private List<String> notifyNames;
    /**
     * Maps each DownloadManager id to its package name, because the completion broadcast carries
     * only the id.
     */
    private ConcurrentHashMap<Long, String> idToName;

    private void enqueueDownload(final String appName, String url, String packageName, boolean notifyWhenDone) {
        // Fetched on the first download rather than in the constructor.
        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String fileName = appName;
            // A null name falls back to the current millis, and the suffix check below applies to
            // that name as well.
            if (appName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            if (!fileName.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                fileName += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // getExternalFilesDir is given the full path including the file name, and whatever
            // exists there is deleted before queuing.
            File destFile = context.getExternalFilesDir(downloadDir + File.separator + fileName);
            if (destFile.exists()) {
                destFile.delete();
            }
            request.setDestinationInExternalFilesDir(context, downloadDir, fileName);
            request.setDescription((appName != null ? appName : "") + StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long enqueueId = downloadManager.enqueue(request);
            // Only requests with a non-empty package name are tracked; the others complete without
            // affecting releaseWhenIdle.
            if (!TextUtils.isEmpty(packageName)) {
                idToName.put(enqueueId, packageName);
                downloadNames.add(packageName);
                if (notifyWhenDone) {
                    notifyNames.add(packageName);
                }
            }
        } catch (Exception e) {
            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main looper because enqueueDownload can run on the background
                    // thread started by downloadAsync.
                    ToastHelper.makeText(context, appName + StringDecoder.decode(new byte[]{}, new byte[]{}), 0).show();
                }
            });
        }

    }

    public static DownloadHelper getInstance(Context context) {
        // Double-checked locking: only the first caller's context is used, and later contexts are
        // ignored until release clears the instance.
        if (instance == null) {
            synchronized(DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private void registerReceivers() {
        installReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    // Only packages queued with notifyWhenDone are launched, and each is removed
                    // so a repeat broadcast does not launch it again.
                    if (notifyNames.contains(packageName)) {
                        AppHelper2.launchApp(context, packageName);
                        notifyNames.remove(packageName);
                        releaseWhenIdle();
                    }
                }

            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        context.registerReceiver(installReceiver, filter);
        downloadReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // A missing id extra yields -1, which matches no download.
                    long downloadId = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    String fileUri = null;
                    Cursor cursor = null;

                    try {
                        cursor = downloadManager.query(query);
                        // Only the first row is read; the cursor is closed in finally whether or
                        // not the query throws.
                        if (cursor.moveToFirst()) {
                            fileUri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }

                    }

                    if (fileUri != null) {
                        AppHelper.shareFile(fileUri, DownloadHelper.this.context);
                    }

                    // Runs even when the query failed; an id missing from idToName gives a null
                    // name, and removing null leaves the list unchanged.
                    String packageName = idToName.get(downloadId);
                    downloadNames.remove(packageName);
                    releaseWhenIdle();
                }

            }
        };
        context.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    private void release() {
        // Unregisters the receivers registered in the constructor; clearing instance lets
        // getInstance build a new helper with new receivers.
        context.unregisterReceiver(installReceiver);
        context.unregisterReceiver(downloadReceiver);
        downloadNames.clear();
        notifyNames.clear();
        idToName.clear();
        instance = null;
    }

    public static void destroy() {
        if (instance != null) {
            instance.release();
        }
    }

    public void downloadAsync(final String appName, final String url, final String packageName, final boolean notifyWhenDone) {
        (new Thread(new Runnable() {
            public void run() {
                enqueueDownload(appName, url, packageName, notifyWhenDone);
            }
        })).start();
    }

    private void releaseWhenIdle() {
        // Both lists must be empty, so a finished download still waiting for its install broadcast
        // keeps the receivers registered.
        if (downloadNames.isEmpty() && notifyNames.isEmpty()) {
            release();
        }

    }

    private DownloadHelper(Context context) {
        // Keeps the application context rather than the caller's, and registers the receivers at
        // once, so each instance listens from construction.
        this.context = context.getApplicationContext();
        downloadNames = Collections.synchronizedList(new ArrayList<String>());
        notifyNames = Collections.synchronizedList(new ArrayList<String>());
        idToName = new ConcurrentHashMap<Long, String>();
        registerReceivers();
    }

    /**
     * Exposes the given helper's field to code outside the instance, like the static accessors
     * below.
     */
    public static DownloadManager getDownloadManager(DownloadHelper downloadHelper) {
        return downloadHelper.downloadManager;
    }

    public static List getNotifyNames(DownloadHelper downloadHelper) {
        return downloadHelper.notifyNames;
    }

    public static void releaseIfIdle(DownloadHelper downloadHelper) {
        downloadHelper.releaseWhenIdle();
    }

    public static ConcurrentHashMap getIdToName(DownloadHelper downloadHelper) {
        return downloadHelper.idToName;
    }

    public static Context getContext(DownloadHelper downloadHelper) {
        return downloadHelper.context;
    }

    public static List getDownloadNames(DownloadHelper downloadHelper) {
        return downloadHelper.downloadNames;
    }

    /**
     * Enqueues on the caller's thread, unlike downloadAsync.
     */
    public static void startDownload(DownloadHelper downloadHelper, String appName, String url, String packageName, boolean notifyWhenDone) {
        downloadHelper.enqueueDownload(appName, url, packageName, notifyWhenDone);
    }

    /** Makes the store that downloads keep their records in. */
    public interface SourceProvider {
        DownloadDao getSource();
    }
}
