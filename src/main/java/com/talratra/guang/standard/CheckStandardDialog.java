/*
 * Shows the given items, already joined into one string, as the message of a titled dialog whose
 * OK button only closes it.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Lists the start-up checks the app did not pass.
 */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.yg_check_standard_title)
                .setMessage(items)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
