// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served). A device-id service is not rebuilt: this device
// offers no OAID, which the listener hears at once.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int DEVICE_NOT_SUPPORTED = -1;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            IdSupplier none = () -> "";
            listener.OnSupport(false, none);
        }
        return DEVICE_NOT_SUPPORTED;
    }
}
