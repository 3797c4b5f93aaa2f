/*
 * Drives two runtime permission requests, storage and phone state, for
 * DramaCheckPermissionActivity and reports each outcome back through that activity's callbacks. A
 * request method first checks whether the permissions are already granted and, if so, calls the
 * success callback at once. Otherwise, if a rationale is due, it hands the activity a Cancelable
 * rationale object; the activity later calls onFinish to show the system dialog or cancel to
 * report a denial. If no rationale is due, it asks the system directly. The activity must forward
 * its permission result to handlePermissionResult, which uses the request code to choose granted,
 * denied or never-ask-again callbacks.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissionHelper {
    /**
     * Codes 0 and 1 tie each requestPermissions call to the matching case in
     * handlePermissionResult, so they must stay distinct.
     */
    private static final int STORAGE_REQUEST_CODE = 0;
    private static final String[] STORAGE_PERMISSIONS;
    private static final int PHONE_STATE_REQUEST_CODE = 1;
    private static final String[] PHONE_STATE_PERMISSIONS;

    private StoragePermissionHelper() {
    }

    /**
     * Meant to be called from the activity's permission-result callback; any other request code is
     * ignored. After a denial, a negative rationale check is reported as never-ask-again rather
     * than as a plain denial.
     */
    public static void handlePermissionResult(@NonNull final DramaCheckPermissionActivity dramaCheckPermissionActivity, final int requestCode, final int[] grantResults) {
        switch (requestCode) {
            case STORAGE_REQUEST_CODE: {
                if (PermissionUtils3.verifyPermissions(grantResults)) {
                    dramaCheckPermissionActivity.checkStorageNeedPermission();
                    break;
                }
                if (!PermissionUtils3.shouldShowRequestPermissionRationale(dramaCheckPermissionActivity, StoragePermissionHelper.STORAGE_PERMISSIONS)) {
                    dramaCheckPermissionActivity.onStorageNeverAskAgain();
                    break;
                }
                dramaCheckPermissionActivity.onStorageDenied();
                break;
            }
            case PHONE_STATE_REQUEST_CODE: {
                if (PermissionUtils3.verifyPermissions(grantResults)) {
                    dramaCheckPermissionActivity.checkStorageNotPhoneStateNeedPermission();
                    break;
                }
                if (!PermissionUtils3.shouldShowRequestPermissionRationale(dramaCheckPermissionActivity, StoragePermissionHelper.PHONE_STATE_PERMISSIONS)) {
                    dramaCheckPermissionActivity.onStorageNotPhoneStateNeverAskAgain();
                    break;
                }
                dramaCheckPermissionActivity.onStorageNotPhoneStateDenied();
                break;
            }
        }
    }

    /**
     * Returns the same array the request methods use, not a copy, so callers must not modify it.
     */
    public static String[] getPhoneStatePermissions() {
        return StoragePermissionHelper.PHONE_STATE_PERMISSIONS;
    }

    /**
     * Already granted goes straight to the success callback with no system dialog. If a rationale
     * is due, the activity gets a PhoneStateRationale to show its own explanation. Otherwise the
     * system dialog opens, and its result comes back through handlePermissionResult with code 1.
     */
    public static void requestPhoneStatePermissions(@NonNull final DramaCheckPermissionActivity dramaCheckPermissionActivity) {
        final String[] phoneStatePermissions = StoragePermissionHelper.PHONE_STATE_PERMISSIONS;
        if (PermissionUtils3.hasSelfPermissions(dramaCheckPermissionActivity, phoneStatePermissions)) {
            dramaCheckPermissionActivity.checkStorageNotPhoneStateNeedPermission();
            return;
        }
        if (PermissionUtils3.shouldShowRequestPermissionRationale(dramaCheckPermissionActivity, phoneStatePermissions)) {
            dramaCheckPermissionActivity.onStorageNotPhoneStateShowRationale(new PhoneStateRationale(dramaCheckPermissionActivity));
            return;
        }
        ActivityCompat.requestPermissions(dramaCheckPermissionActivity, phoneStatePermissions, StoragePermissionHelper.PHONE_STATE_REQUEST_CODE);
    }

    /**
     * Same three-way flow for the storage permissions, using StorageRationale and code 0.
     */
    public static void requestStoragePermissions(@NonNull final DramaCheckPermissionActivity dramaCheckPermissionActivity) {
        final String[] storagePermissions = StoragePermissionHelper.STORAGE_PERMISSIONS;
        if (PermissionUtils3.hasSelfPermissions(dramaCheckPermissionActivity, storagePermissions)) {
            dramaCheckPermissionActivity.checkStorageNeedPermission();
            return;
        }
        if (PermissionUtils3.shouldShowRequestPermissionRationale(dramaCheckPermissionActivity, storagePermissions)) {
            dramaCheckPermissionActivity.onStorageShowRationale(new StorageRationale(dramaCheckPermissionActivity));
            return;
        }
        ActivityCompat.requestPermissions(dramaCheckPermissionActivity, storagePermissions, StoragePermissionHelper.STORAGE_REQUEST_CODE);
    }

    public static String[] getStoragePermissions() {
        return StoragePermissionHelper.STORAGE_PERMISSIONS;
    }

    static {
        STORAGE_PERMISSIONS = new String[]{};
        PHONE_STATE_PERMISSIONS = new String[]{};
    }

    /**
     * Given to the activity while it explains why storage is needed. The weak reference lets the
     * activity be garbage-collected meanwhile; in that case cancel and onFinish both do nothing.
     */
    public static final class StorageRationale implements Cancelable {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity dramaCheckPermissionActivity = this.activityRef.get();
            if (dramaCheckPermissionActivity == null) {
                return;
            }
            dramaCheckPermissionActivity.onStorageDenied();
        }

        @Override
        public void onFinish() {
            final DramaCheckPermissionActivity dramaCheckPermissionActivity = this.activityRef.get();
            if (dramaCheckPermissionActivity == null) {
                return;
            }
            // Reuses code 0 so the result reaches the storage branch of handlePermissionResult.
            ActivityCompat.requestPermissions(dramaCheckPermissionActivity, StoragePermissionHelper.getStoragePermissions(), StoragePermissionHelper.STORAGE_REQUEST_CODE);
        }

        private StorageRationale(@NonNull final DramaCheckPermissionActivity dramaCheckPermissionActivity) {
            this.activityRef = new WeakReference<>(dramaCheckPermissionActivity);
        }
    }

    /**
     * Phone-state counterpart of StorageRationale: it reports through the phone-state callbacks
     * and requests with code 1.
     */
    public static final class PhoneStateRationale implements Cancelable {
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity dramaCheckPermissionActivity = this.activityRef.get();
            if (dramaCheckPermissionActivity == null) {
                return;
            }
            dramaCheckPermissionActivity.onStorageNotPhoneStateDenied();
        }

        @Override
        public void onFinish() {
            final DramaCheckPermissionActivity dramaCheckPermissionActivity = this.activityRef.get();
            if (dramaCheckPermissionActivity == null) {
                return;
            }
            ActivityCompat.requestPermissions(dramaCheckPermissionActivity, StoragePermissionHelper.getPhoneStatePermissions(), StoragePermissionHelper.PHONE_STATE_REQUEST_CODE);
        }

        private PhoneStateRationale(@NonNull final DramaCheckPermissionActivity dramaCheckPermissionActivity) {
            this.activityRef = new WeakReference<>(dramaCheckPermissionActivity);
        }
    }
}
