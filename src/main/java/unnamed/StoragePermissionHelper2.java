/*
 * Drives a runtime permission flow for two permission sets on a MustCheckPermissionActivity, one
 * of them labelled as leaving out phone state. Each request method calls the activity's check
 * method when every permission is already held, hands it a rationale object when a rationale
 * should be shown, or else asks the system directly with a request code tied to that set. The
 * activity must forward onRequestPermissionsResult, which maps the code back to its set and
 * reports grant, denial or never ask again. The rationale objects hold the activity weakly and
 * either report denial on cancel or repeat the system request on finish.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 请求Storage/电话 权限
 */
public final class StoragePermissionHelper2 {

    /**
     * The two request codes tell the sets apart when results return, so they must stay distinct
     * for the switch in onRequestPermissionsResult.
     */
    private static final int     REQUEST_CODE_STORAGE = 0;
    private static final int     REQUEST_CODE_STORAGE_NOT_PHONE_STATE = 1;
    /**
     * The getters below return these arrays themselves, so anything a caller writes into them
     * changes every later request.
     */
    private static final String[]   STORAGE_PERMISSIONS = {};
    private static final String[]   STORAGE_NOT_PHONE_STATE_PERMISSIONS = {};

    private StoragePermissionHelper2() {

    }

    /**
     * 请求Storage权限
     */
    public static void requestStoragePermission(@NonNull MustCheckPermissionActivity activity) {
        // When every permission is already held, the activity continues at once; otherwise it
        // either receives a rationale and decides when to proceed, or the system dialog is shown.
        if (PermissionUtils3.hasPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else if (PermissionUtils3.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
            activity.onStorageShowRationale(new StorageRationale(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
        }
    }

    /**
     * 请求Storage权限 (不要电话权限)
     */
    public static void requestStorageNotPhoneStatePermission(@NonNull MustCheckPermissionActivity activity) {
        // Same three-way choice, applied to the set without phone state and reported through that
        // set's own activity callbacks.
        if (PermissionUtils3.hasPermissions(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils3.shouldShowRationale(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
            activity.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStateRationale(activity));
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS, REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
        }
    }

    /**
     * Storage权限检测结果回调
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        // Codes other than the two defined here are ignored.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // When not all permissions were granted, a false rationale check right after the
                // denial is reported as never ask again, and a true one as an ordinary denial.
                if (PermissionUtils3.isAllGranted(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else if (!PermissionUtils3.shouldShowRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                } else {
                    activity.onStorageDenied();
                }
                break;
            case REQUEST_CODE_STORAGE_NOT_PHONE_STATE:
                // Same result mapping for the set without phone state, using its own callbacks.
                if (PermissionUtils3.isAllGranted(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else if (!PermissionUtils3.shouldShowRationale(activity, STORAGE_NOT_PHONE_STATE_PERMISSIONS)) {
                    activity.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    activity.onStorageNotPhoneStateDenied();
                }
                break;
        }
    }

    /**
     * 获取Storage权限
     */
    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * 获取Storage权限(不要电话权限)
     */
    public static String[] getStorageNotPhoneStatePermissions() {
        return STORAGE_NOT_PHONE_STATE_PERMISSIONS;
    }

    /**
     * Storage权限处理
     */
    public static final class StorageRationale implements Cancelable {

        /**
         * Held weakly so a pending rationale does not keep the activity reachable; each callback
         * returns silently once the reference is cleared.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        /**
         * Private, so only the helper creates rationales, from its request method.
         */
        private StorageRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            // Declining the explanation is reported as an ordinary denial, not as never ask again.
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }

        @Override
        public void onFinish() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Repeats the system request with the same code, so its result arrives in
            // onRequestPermissionsResult just like a first request.
            String[] storagePermissions = getStoragePermissions();
            ActivityCompat.requestPermissions(activity, storagePermissions, REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Storage权限处理(不要电话权限)
     */
    public static final class StorageNotPhoneStateRationale implements Cancelable {

        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageNotPhoneStateRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            // Declining here reports the denial through the callback for the set without phone
            // state.
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void onFinish() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Re-requests the set without phone state under its own code.
            String[] storagePermissions = getStorageNotPhoneStatePermissions();
            ActivityCompat.requestPermissions(activity, storagePermissions, REQUEST_CODE_STORAGE_NOT_PHONE_STATE);
        }
    }
}
