/*
 * Builds edit items for the debug panel. create passes an ISettingEdit to the inherited buildItem,
 * createItem supplies a DebugModelItemEdit, and createJumpItem does both on a new factory.
 * ISettingEdit supplies the texts and the change handler. JumpTestISettingEdit fixes the texts in
 * its constructor and leaves only onChangeValue to subclasses.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.content.Context;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

/**
 * Makes edit items: a title, a value and the dialog that changes it.
 */
public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return buildItem(setting);
    }

    public static DebugModelItem createJumpItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        // Makes a new factory per call, so no factory state is shared between jump items.
        return new DebugModelItemEditFac().create(setting);
    }

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> createItem(DebugModelItemEdit.ISettingEdit setting) {
        // Always a DebugModelItemEdit, whatever the setting; the setting is not stored here.
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            String rightButtonShow();

            /**
             * Receives the typed text and returns a boolean; this interface does not define what
             * true means.
             */
            boolean onChangeValue(Context context, String inputValue);
        }

        /** An edit item whose texts are given at once. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            private final String defaultValue;
            private final String title;
            private final String dialogTitle;
            private final String rightButton;

            /**
             * The argument order is defaultValue, title, dialogTitle, rightButton; swapping two
             * strings compiles but shows the wrong texts.
             */
            public JumpTestISettingEdit(String defaultValue, String title, String dialogTitle, String rightButton) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.rightButton = rightButton;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }
        }
    }
}
