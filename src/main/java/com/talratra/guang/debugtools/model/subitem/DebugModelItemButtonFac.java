/*
 * Builds button items for the debug panel: create passes the setting to the inherited buildItem,
 * and createItem supplies a plain DebugModelItem.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes button items: a title and what a click does.
 */
public class DebugModelItemButtonFac extends DebugItemFactory<DebugModelItemButtonFac.MISettingButton> {

    public DebugModelItem create(MISettingButton setting) {
        return buildItem(setting);
    }

    @Override
    public DebugModelItem<MISettingButton> createItem(MISettingButton setting) {
        // Ignores the setting and returns an empty item; it does not store the setting itself.
        return new DebugModelItem<>();
    }

    /**
     * Subclasses supply the click action; the title is fixed at construction.
     */
    public abstract static class MISettingButton implements IDebugModelItemSetting {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        @Override
        public String showTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }
}
