/*
 * Static helper that shows a notice, which cannot be cancelled, that the privacy policy changed.
 * OK only closes it; a second button opens the policy link when one is given.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.R;

/**
 * Tells the user the privacy policy changed; the new policy can be opened from it.
 */
public final class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String policyUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.yg_privacy_policy_title)
                .setMessage(R.string.yg_privacy_policy_changed_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null);
        // With a null or empty URL no link button is added. Otherwise the button sends an
        // ACTION_VIEW intent for the parsed URL to whichever app handles it.
        if (!TextUtils.isEmpty(policyUrl)) {
            builder.setNeutralButton(R.string.yg_privacy_policy_title,
                    (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl))));
        }
        builder.show();
    }
}
