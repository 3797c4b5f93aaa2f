/*
 * Builds switch items for the debug panel: create passes an ISettingSwitch to the inherited
 * buildItem, and createItem supplies a DebugModelItemSwitch.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes switch items: a title and an on/off value.
 */
public class DebugModelItemSwitchFac extends DebugItemFactory<DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch> {

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return buildItem(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemSwitch.ISettingSwitch> createItem(DebugModelItemSwitch.ISettingSwitch setting) {
        // Always a DebugModelItemSwitch; the setting is not stored here.
        return new DebugModelItemSwitch();
    }

    public static class DebugModelItemSwitch extends DebugModelItem<DebugModelItemSwitch.ISettingSwitch> {

        /**
         * Implementers give the start state, the change handler and canClick.
         */
        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            /**
             * Receives the new checked state together with a Context.
             */
            void onChangeValue(Context context, boolean isChecked);

            boolean canClick();
        }
    }
}
