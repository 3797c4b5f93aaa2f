/*
 * Keeps a manual ECPM value for test ads in its own SharedPreferences file and offers a debug item
 * to edit it. The edit dialog opens on the saved value, Save stores the trimmed text, and
 * getManualEcpm hands other code the stored text, unparsed. createItem and createDebugModel both
 * build the same edit item, the second wrapped in a page of its own.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AppHelper;

/** Debug panel item: the price (ECPM) a local test ad is given instead of a loaded one. */
public final class InformationEdit {
    /**
     * File name and key of the saved value; changing either loses values saved before.
     */
    private static final String STORE = "debug_information_edit";
    private static final String KEY_MANUAL_ECPM = "manual_ecpm";

    private InformationEdit() {
    }

    private static SharedPreferences store() {
        return AppHelper.getApplication().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public static String getManualEcpm() {
        // Returns the stored text as is, with no check that it is a number; before anything is
        // saved it returns the default.
        return store().getString(KEY_MANUAL_ECPM, "");
    }

    public static DebugModelItem createEditItem(Activity activity) {
        return new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                return getManualEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return "Manual ECPM";
            }

            @Override
            public String rightButtonShow() {
                return "Save";
            }

            @Override
            public String showTitle() {
                return "Manual ECPM of test ads";
            }

            @Override
            public boolean onChangeValue(Context context, String inputValue) {
                // Null input is stored like an empty entry. apply updates the in-memory value at
                // once and writes to disk in the background, so a read right after Save already
                // sees the new value.
                store().edit().putString(KEY_MANUAL_ECPM, inputValue == null ? "" : inputValue.trim()).apply();
                return true;
            }
        });
    }

    public static DebugModelItem createItem(Activity activity) {
        return createEditItem(activity);
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(createEditItem(activity));
    }
}
