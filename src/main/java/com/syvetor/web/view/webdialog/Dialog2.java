/*
 * Shows a cancelable message dialog whose message is the config's title, and for a positive
 * duration posts a dismissal on the main thread that many milliseconds later.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/** A message dialog shown over a page, closed after its duration (a negative duration keeps it until dismissed). */
public class Dialog2 {
    public static class Config {
        public String title;
        public long duration;
    }

    private final Activity activity;

    public Dialog2(Activity activity) {
        this.activity = activity;
    }

    public void show(Config config) {
        // Nothing is shown for a null config or an activity already finishing.
        if (config == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(config.title).setCancelable(true).create();
        dialog.show();
        // A duration of zero or less leaves the dialog open until the user cancels it; the delayed
        // task skips a dialog that is already closed.
        if (config.duration > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, config.duration);
        }
    }
}
