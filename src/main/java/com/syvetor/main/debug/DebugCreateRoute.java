/*
 * Builds a debug page whose edit item takes an ARouter path and navigates to it with the panel's
 * context, so any registered page can be opened by hand.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug panel page: opens the route path typed in. */
public class DebugCreateRoute {
    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Route").appendItem(new DebugModelItemEditFac().create(
                new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Route path";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Open";
                    }

                    @Override
                    public String showTitle() {
                        return "Open a route";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String inputValue) {
                        // Null or empty input navigates nowhere and returns false.
                        if (TextUtils.isEmpty(inputValue)) {
                            return false;
                        }
                        // Trimmed so that stray spaces do not keep the path from matching its
                        // registered route.
                        ARouter.getInstance().build(inputValue.trim()).navigation(context);
                        // True once navigation has been asked for, whether or not a route matched.
                        return true;
                    }
                }));
    }
}
