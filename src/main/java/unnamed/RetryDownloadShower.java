/*
 * Returns AdView4 download callbacks bound to a progress dialog that is shown at once. The
 * callbacks update a 0–100 percentage and close the dialog on success or failure. A failure also
 * opens an alert on the top activity from ActivityTracker2. The alert's buttons either restart the
 * download, dismiss the alert, or call reportShow, depending on the inherited slot's canRetry.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

/**
 * 展示下载进度弹窗，下载失败时询问是否重新下载
 */
public class RetryDownloadShower extends AbstractAdShower {
    @Override
    public AdView4 buildView(AdCallback2 slot, Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMax(100);
        dialog.setProgress(0);
        // Neither the back key nor an outside touch closes it; only the success and failure
        // callbacks dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        AdDisplayHelper.show(dialog);
        return new AdView4() {

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadProgress(long downloadSize, long totalSize) {
                // Float division times 100, then truncated: 512 of 2048 bytes gives 25. A
                // totalSize of 0 gives NaN or Infinity, which the int cast turns into 0 or
                // Integer.MAX_VALUE.
                dialog.setProgress((int) ((downloadSize * 1.0f / totalSize) * 100));
            }

            @Override
            public void onDownloadSuccess(File apkFile) {
                AdDisplayHelper.dismiss(dialog);
            }

            @Override
            public void onDownloadFailed(Throwable e) {
                AdDisplayHelper.dismiss(dialog);
                // 弹窗，是否需要重新下载
                showRetryDialogFor(RetryDownloadShower.this);
            }
        };
    }

    private void showRetryDialog() {
        // Built on the activity that ActivityTracker2 reports as top, not the one passed to
        // buildView. It is cancelable only when the slot cannot retry, so a retryable failure must
        // be answered with a button.
        new AlertDialog.Builder(ActivityTracker2.getInstance().getTopActivity())
                .setCancelable(!slot.canRetry())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(slot.canRetry() ? "" : "", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // canRetry is read again at click time rather than when the dialog was
                        // built.
                        if (getTaskOf(RetryDownloadShower.this).canRetry()) {
                            ActivityTracker2.getInstance().startDownload();
                        } else {
                            dialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        retryDownload(RetryDownloadShower.this);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }

    /**
     * Each static helper forwards to the given instance, reaching reportShow, the private retry
     * dialog, or the inherited slot.
     */
    public static void retryDownload(RetryDownloadShower retryDownloadShower) {
        retryDownloadShower.reportShow();
    }

    public static void showRetryDialogFor(RetryDownloadShower retryDownloadShower) {
        retryDownloadShower.showRetryDialog();
    }

    public static AdCallback2 getTaskOf(RetryDownloadShower ad) {
        return ad.slot;
    }
}
