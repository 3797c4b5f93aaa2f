/*
 * requestIds starts the OAID SDK and reports through IdCallback: onSuccess with a non-empty OAID,
 * and onFailure with a code otherwise.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;

/**
 * Reads the device OAID through the MSA SDK and hands it to the callback.
 */
public class MiitHelper {
    private final IdCallback callback;

    public MiitHelper(IdCallback callback) {
        this.callback = callback;
    }

    public void requestIds(Context context) {
        // A one-element array, because the lambda may capture only effectively final locals yet
        // must record that it ran.
        boolean[] answered = new boolean[1];
        int code = MdidSdkHelper.InitSdk(context, true, (supported, supplier) -> {
            answered[0] = true;
            String oaid = supported && supplier != null ? supplier.getOAID() : null;
            if (!TextUtils.isEmpty(oaid)) {
                callback.onSuccess(oaid);
            } else {
                // An unsupported device, a null supplier and an empty OAID all report
                // DEVICE_NOT_SUPPORTED.
                callback.onFailure(MdidSdkHelper.DEVICE_NOT_SUPPORTED);
            }
        });
        // If the listener already ran during InitSdk, it has already reported. Codes 0 and
        // INIT_ERROR_RESULT_DELAY wait for the listener, and any other code goes to onFailure.
        if (!answered[0] && code != 0 && code != ErrorCode.INIT_ERROR_RESULT_DELAY) {
            callback.onFailure(code);
        }
    }

    public interface IdCallback {
        void onSuccess(@NonNull String oaid);

        void onFailure(int code);
    }
}
