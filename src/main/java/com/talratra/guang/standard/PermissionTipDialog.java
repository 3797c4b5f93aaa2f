/*
 * Shows a cancelable dialog with the given title and text. OK runs onConfirm and Cancel runs
 * onCancel; back or an outside tap closes it and runs neither.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Explains why a permission is needed; confirming leads on (e.g. to the system settings).
 */
public class PermissionTipDialog {
    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, String tipText, Runnable onConfirm, Runnable onCancel) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(tipText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
