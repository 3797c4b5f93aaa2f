package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;

/**
 * Tells the user the account was logged out; confirming closes the app's screens. While the user's own
 * logout runs the tip is not shown.
 */
public class LogoutTipActivity extends Activity {
    private static volatile boolean logoutOperating;

    public static void start(Context context) {
        if (logoutOperating) return;
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void logoutOperating(Context context) {
        logoutOperating = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage(R.string.yg_logout_tip_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityUtils.finishAllActivities())
                .show();
    }
}
