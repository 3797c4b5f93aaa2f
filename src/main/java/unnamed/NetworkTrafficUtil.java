/*
 * Sums the bytes this app received and sent over one network type within a time window. It reads
 * NetworkStatsManager summary buckets and keeps only those matching the app's uid. The permission
 * check gates the query, and the uid is looked up lazily and kept in a shared static field for
 * later calls. Failures yield 0 or a partial sum rather than an exception.
 */
package unnamed;

import android.Manifest;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class NetworkTrafficUtil {

    /**
     * -1 means not yet resolved; once set from the package info, the uid is reused across calls
     * and threads.
     */
    public static volatile int cachedUid = -1;

    /**
     * True only on API 23 through 27 with READ_PHONE_STATE granted on the global app context.
     * Other levels return false without checking the permission.
     */
    public static boolean hasPhoneStatePermission() {
        return Build.VERSION.SDK_INT > 22 && Build.VERSION.SDK_INT < 28 &&
                (ContextCompat.checkSelfPermission(ApmGlobalConfig.appContext, Manifest.permission.READ_PHONE_STATE) ==
                        PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns the bytes received plus sent by this app on the given network type within the given time range.
     */
    public static long getTotalTraffic(@NonNull Context context, long startTime, long endTime, int networkType) {
        if (!hasPhoneStatePermission()) {
            return 0;
        }

        NetworkStatsManager networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
        if (networkStatsManager == null) {
            return 0;
        }
        NetworkStats networkStatsSummary = null;
        long received = 0;
        long transformed = 0;
        // One Bucket is reused; each getNextBucket call overwrites it.
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        try {
            // A null subscriber id is passed. Any exception is only printed, which leaves the
            // summary null, skips the loop and returns 0.
            networkStatsSummary = networkStatsManager.querySummary(networkType, null, startTime, endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        while (networkStatsSummary != null && networkStatsSummary.hasNextBucket()) {
            networkStatsSummary.getNextBucket(bucket);
            int summaryUid = bucket.getUid();

            // Resolves the uid inside the loop while it is still -1, so a failed lookup is retried
            // on the next bucket.
            if (cachedUid == -1) {
                PackageManager packageManager = context.getApplicationContext().getPackageManager();
                try {
                    PackageInfo pinfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
                    if (pinfo != null)
                        cachedUid = pinfo.applicationInfo.uid;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            // Example: a matching bucket with 1000 rx bytes and 200 tx bytes adds 1200 to the
            // total.
            if (cachedUid == summaryUid) {
                received += bucket.getRxBytes();
                transformed += bucket.getTxBytes();
            }
        }
        if (networkStatsSummary != null)
            networkStatsSummary.close();
        return received + transformed;
    }
}
