/*
 * Static helper that shows a confirm dialog for withdrawing privacy consent.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Asks the user to confirm withdrawing the consent to the privacy policy.
 */
public final class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    /**
     * Unlike the consent dialog this one can be cancelled, so back or an outside tap closes it
     * without running either callback.
     */
    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.yg_privacy_policy_title)
                .setMessage(R.string.yg_privacy_policy_revoke_message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> onCancel.run())
                .show();
    }
}
