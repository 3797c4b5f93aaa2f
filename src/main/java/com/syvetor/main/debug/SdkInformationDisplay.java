/*
 * Gives a list with one row showing the content SDK's version code, built with
 * InformationDisplay's row so that a tap copies it.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/** Debug panel page: the version of the content SDK. */
public final class SdkInformationDisplay {
    private SdkInformationDisplay() {
    }

    public static List<DebugModelItem> createItems(Activity activity) {
        List<DebugModelItem> items = new ArrayList<>();
        // ComponentManager supplies the SDK provider, whose version code is turned into text for
        // the row.
        items.add(InformationDisplay.infoItem("Content SDK",
                String.valueOf(ComponentManager.Companion.getInstance().getSdkProvider().getSDKVersionCode())));
        return items;
    }
}
