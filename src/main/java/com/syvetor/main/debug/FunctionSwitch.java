/*
 * Builds a debug page with one switch bound to the SDK provider's personal-recommendation setting.
 * The switch starts from the provider's current value and writes each change back. The page is
 * built on the application context, so it needs no activity.
 */
package com.syvetor.main.debug;

import android.content.Context;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import unnamed.AppHelper;

/** Debug panel page: turns the content SDK's personal recommendation on and off. */
public final class FunctionSwitch {
    private FunctionSwitch() {
    }

    /**
     * Looked up through ARouter on every call rather than cached, so each read and write goes to
     * whatever provider the path resolves to at that moment.
     */
    private static IThirdGGSdkService sdk() {
        return (IThirdGGSdkService) ARouter.getInstance().build("/thridAd/provider/thridAdSdk").navigation();
    }

    public static DebugModel createDebugModel() {
        return DebugModel.newDebugModel(AppHelper.getApplication(), "Switches").appendItem(new DebugModelItemSwitchFac().create(
                new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        // Read when the switch is shown, so it reflects the SDK's state rather
                        // than a stored copy.
                        return sdk().getPersonRec();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean isChecked) {
                        sdk().setPersonalRec(isChecked);
                    }

                    @Override
                    public String showTitle() {
                        return "Personal recommendation";
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                }));
    }
}
