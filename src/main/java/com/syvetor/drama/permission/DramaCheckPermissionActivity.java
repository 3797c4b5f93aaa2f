/*
 * Shows a permission statement screen, asks for storage permissions (plus phone state on devices
 * below API 29 when AppPrefs holds a custom value), then finishes and tells one static callback
 * the outcome. Callers start it through requestPermission, which stores the callback before
 * launching. The PermissionsDispatcher-annotated handlers each end in allowAndFinish or
 * rejectAndFinish. A denial timestamp kept in the session PreferenceStore makes onCreate and
 * needRequestPermission skip the prompt for a day afterwards, and analytics events are reported
 * along each path.
 */
package com.syvetor.drama.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.StringDecoder;
import unnamed.ActivityOrientationFixer;
import unnamed.PreferenceStore;
import unnamed.StoragePermissionHelper;
import unnamed.AppHelper;
import unnamed.AnalyticsReporter;
import unnamed.AppPrefs;
import unnamed.Cancelable;

@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {
    /**
     * Set by requestPermission and read when the activity ends. Being static, it stays until the
     * next requestPermission call replaces it, and it may be null, which both finish helpers
     * tolerate.
     */
    public static DramaPermissionCallback mDramaPermissionCallback;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results, with this activity, to StoragePermissionHelper after the
        // superclass has handled them.
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void finish() {
        AnalyticsReporter.reportFlagEvent(true);
        super.finish();
        // Called after super.finish with zero resources so the activity closes without an exit
        // animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityOrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // A denial saved within the last 24 hours ends the activity with onRejected before any
        // layout is set or any permission is requested.
        if (hasDenied()) {
            rejectAndFinish();
            return;
        }

        setContentView(R.layout.gz_drama_permission_statement);

        TextView message = findViewById(R.id.tv_title);
        message.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        TextView permissionStorage = findViewById(R.id.permission_storage);
        SpannableString permissionStorageSS = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bolds the first 5 characters. SpannableString throws IndexOutOfBoundsException if the
        // decoded text is shorter, and the span for the phone-state row needs at least 8
        // characters.
        permissionStorageSS.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        permissionStorage.setText(permissionStorageSS);
        TextView phoneStateStorage = findViewById(R.id.permission_phonestate);
        SpannableString permissionPhoneStateSS = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        permissionPhoneStateSS.setSpan(new StyleSpan(Typeface.BOLD), 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        phoneStateStorage.setText(permissionPhoneStateSS);

        // When phone state is not needed its row is hidden and only one beat event is reported;
        // otherwise both beat events are reported.
        if (isNotNeedImeiPermission()) {
            phoneStateStorage.setVisibility(View.GONE);
            StoragePermissionHelper.requestPhoneStatePermissions(this);
            AnalyticsReporter.reportBeat21();
        } else {
            StoragePermissionHelper.requestStoragePermissions(this);
            AnalyticsReporter.reportBeat21();
            AnalyticsReporter.reportBeat22();
        }
    }

    /**
     * Returns false only when the device runs below API 29 and AppPrefs reports a custom value.
     * For example, API 28 with a custom value gives false and the three-permission path, while API
     * 30 gives true whatever the preference holds.
     */
    private static boolean isNotNeedImeiPermission() {
        boolean ret = true;
        if (Build.VERSION.SDK_INT < 29 && AppPrefs.getInstance().hasCustomValue()) {
            ret = false;
        }

        if (ret) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return ret;
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void checkStorageNeedPermission() {
        // On the granted path for the three-permission set, both label events are reported as true
        // before handing off to allowAndFinish.
        AnalyticsReporter.reportLabelEvent11(true);
        AnalyticsReporter.reportLabelEvent21(true);
        allowAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageShowRationale(final Cancelable request) {
        // Cancels the pending request instead of showing any explanation to the user.
        request.cancel();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageDenied() {
        // Stores the current time first so that hasDenied blocks another prompt for the next day.
        // The two label events then carry the actual grant state of each group, since only part of
        // the set may have been granted.
        saveDenied();
        AnalyticsReporter.reportLabelEvent11(hasStoragePermission());
        AnalyticsReporter.reportLabelEvent21(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE"})
    public void onStorageNeverAskAgain() {
        // Unlike the denied handler, this records no timestamp, so hasDenied does not suppress a
        // later request.
        AnalyticsReporter.reportLabelEvent11(hasStoragePermission());
        AnalyticsReporter.reportLabelEvent21(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void checkStorageNotPhoneStateNeedPermission() {
        AnalyticsReporter.reportLabelEvent11(true);
        allowAndFinish();
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateShowRationale(final Cancelable request) {
        request.cancel();
    }

    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateDenied() {
        // Records the denial time so that hasDenied blocks another prompt for the next day; this
        // set has no phone-state event to report.
        saveDenied();
        AnalyticsReporter.reportLabelEvent11(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStorageNotPhoneStateNeverAskAgain() {
        AnalyticsReporter.reportLabelEvent11(false);
        rejectAndFinish();
    }

    public void allowAndFinish() {
        // finish runs before the callback, so the callback fires while the activity is already
        // finishing, after the finish override has reported its flag event.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllowed();
        }
    }

    public void rejectAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onRejected();
        }
    }

    // A denial is remembered for one day.
    private static boolean hasDenied() {
        long deniedTime = PreferenceStore.getSession(AppHelper.getApplication())
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // With no stored value, the default of 0 makes the difference far larger than 86,400,000
        // ms, so the result is false. A denial saved one hour earlier gives 3,600,000, which is
        // below the limit, so the result is true.
        return System.currentTimeMillis() - deniedTime < 86400000L;
    }

    private static void saveDenied() {
        PreferenceStore sp = PreferenceStore.getSession(AppHelper.getApplication());
        // The decoded key must match the one hasDenied reads, or a saved denial would never
        // suppress the prompt.
        sp.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        sp.commitPending();
    }

    public static void requestPermission(DramaPermissionCallback dramaPermissionCallback) {
        mDramaPermissionCallback = dramaPermissionCallback;
        // Launches from the application context. The callback has to be stored first, because
        // onCreate may call rejectAndFinish straight away.
        ActivityUtils.startActivity(new Intent(AppHelper.getApplication(), DramaCheckPermissionActivity.class));
    }

    public interface DramaPermissionCallback {
        void onRejected();

        void onAllowed();
    }

    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean hasPhoneStatePermission() {
        boolean granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + granted;
        return granted;
    }

    public static boolean needRequestPermission(Context context) {
        // True only when the required permissions are missing and no denial was saved within the
        // last day, the same check onCreate makes at its start.
        return !hasPermission(context) && !hasDenied();
    }

    public static boolean hasPermission(Context context) {
        // Checks two permissions when phone state is not needed and three otherwise.
        // PermissionUtils.isGranted returns true only when every listed permission is granted.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
