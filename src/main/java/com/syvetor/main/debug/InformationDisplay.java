/*
 * Builds a debug page of three read-only rows for version, channel and device id. Each row is a
 * button titled "label: value", and a tap puts the value on the clipboard and shows it in a toast.
 * infoItem is shared with SdkInformationDisplay.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.ChannelHelper;
import unnamed.DeviceInfo3;
import unnamed.ToastHelper;

/** Debug panel page: the app's version, channel and device id; a tap copies the value. */
public final class InformationDisplay {
    private InformationDisplay() {
    }

    /**
     * Package-private so other debug pages build rows the same way; the title is fixed when built,
     * for example "Channel: x" for label Channel and value x.
     */
    static DebugModelItem infoItem(String label, String value) {
        return new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(label + ": " + value) {
            @Override
            public void onClick(Context context) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label becomes the clip's description; only the value is copied as text.
                clipboard.setPrimaryClip(ClipData.newPlainText(label, value));
                ToastHelper.show(context, value);
            }
        });
    }

    public static DebugModel createDebugModel(Activity activity) {
        // Version name and code are joined into one value, for example 1.4.0 (140).
        return DebugModel.newDebugModel(activity, "Information")
                .appendItem(infoItem("Version", AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"))
                .appendItem(infoItem("Channel", ChannelHelper.getChannel(activity)))
                .appendItem(infoItem("Device id", DeviceInfo3.getDeviceId(activity)));
    }
}
