/*
 * The activity starts the storage request in onCreate and forwards each permission result to
 * StoragePermissionHelper2. The public methods below cover the outcomes. Six of them call finish()
 * at once. The two rationale methods instead call onFinish on the request they receive, and show
 * nothing themselves.
 */
package com.syvetor.basis.permission;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.Cancelable;
import unnamed.StoragePermissionHelper2;

/** Asks for the storage permission the app must have, then closes, whatever the answer. */
public class MustCheckPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity is fully created before the request is made.
        StoragePermissionHelper2.requestStorageNotPhoneStatePermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The super call comes first. Then the helper receives the request code and grant results;
        // the permissions array is not passed on.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper2.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void checkStorageNeedPermission() {
        finish();
    }

    public void onStorageShowRationale(Cancelable request) {
        request.onFinish();
    }

    public void onStorageDenied() {
        finish();
    }

    public void onStorageNeverAskAgain() {
        finish();
    }

    public void checkStorageNotPhoneStateNeedPermission() {
        finish();
    }

    public void onStorageNotPhoneStateShowRationale(Cancelable request) {
        request.onFinish();
    }

    public void onStorageNotPhoneStateDenied() {
        finish();
    }

    public void onStorageNotPhoneStateNeverAskAgain() {
        finish();
    }
}
