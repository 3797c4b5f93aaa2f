/*
 * Builds a debug page with one edit item: the text entered is parsed as a URI and opened with an
 * ACTION_VIEW intent, and the other callbacks supply the item's texts.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug panel page: opens the link typed in. */
public class DebugCreateJump {
    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Jump").appendItem(new DebugModelItemEditFac().create(
                new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Link";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public String showTitle() {
                        return "Open a link";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String inputValue) {
                        // Null or empty input starts nothing and returns false.
                        if (TextUtils.isEmpty(inputValue)) {
                            return false;
                        }
                        // Trimming drops spaces picked up in typing or pasting, which would
                        // otherwise become part of the URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(inputValue.trim()));
                        // The panel's context need not be an activity, and starting an activity
                        // from any other context without NEW_TASK throws.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // When no installed app handles the URI, the method returns false
                            // instead of crashing.
                            return false;
                        }
                        return true;
                    }
                }));
    }
}
