/*
 * Builds a non-cancellable alert that offers to install a downloaded package, with buttons chosen
 * by the update flags of statusListener. The positive button calls startDownload. In a forced
 * update it first clears the dialog's showing flag by reflection instead of dismissing the dialog.
 * The optional neutral button calls onComplete and the negative one calls onStart; each of these
 * dismisses the dialog. The static helpers expose statusListener and the private flag-clearing
 * step to the anonymous listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 安装包已经下载完毕，询问是否安装
 */
public class InstallConfirmDialog extends AbstractDownloadDialog {

    @Override
    public Dialog createDialog(Activity activity) {

        String message = String.format("",
                statusListener.getVersionCode(), statusListener.getVersionName());

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f")
                .setMessage(message).setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Under a forced update the dialog is not dismissed. Its showing flag is
                        // cleared instead, which the helper's comment says keeps the click from
                        // closing it. Otherwise the dialog is dismissed before the download
                        // starts.
                        if (getConfig(InstallConfirmDialog.this).isForceUpdate()) {
                            clearShowingFlagFor(InstallConfirmDialog.this, dialog);
                        } else {
                            AdDisplayHelper.dismissDialog((Dialog) dialog);
                        }
                        startDownload();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        // The neutral button is added only when the update is optional and not forced.
        if (!statusListener.isForceUpdate() && statusListener.isOptional()) {
            dialog.setNeutralButton("",
                    new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            onComplete();
                            AdDisplayHelper.dismissDialog((Dialog) dialog);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
        }

        // Without a forced update a negative button is added as well, so a forced update gets only
        // the positive button.
        if (!statusListener.isForceUpdate()) {
            dialog.setNegativeButton("",
                    new DialogInterface.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            onStart();
                            AdDisplayHelper.dismissDialog((Dialog) dialog);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
        }

        AlertDialog build = dialog.create();
        // Neither the back key nor a touch outside closes the dialog, so it is left only through
        // one of its buttons.
        build.setCancelable(false);
        build.setCanceledOnTouchOutside(false);
        return build;
    }

    /**
     * Marks the dialog as not showing so that clicking a button does not dismiss it.
     */
    private void clearShowingFlag(DialogInterface dialog) {
        try {
            // The field is looked up only on the direct superclass of the dialog's runtime class.
            // If it is absent or can't be set, the exception is swallowed and the flag stays
            // unchanged.
            Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, false);
        } catch (Exception e) {
        }
    }

    public static AdCallback2 getConfig(InstallConfirmDialog installConfirmDialog) {
        return installConfirmDialog.statusListener;
    }

    public static void clearShowingFlagFor(InstallConfirmDialog installConfirmDialog, DialogInterface dialogInterface) {
        installConfirmDialog.clearShowingFlag(dialogInterface);
    }
}
