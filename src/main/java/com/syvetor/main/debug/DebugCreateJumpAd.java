/*
 * Builds a debug page whose edit item takes an ad position id, loads an ad for it with
 * AdDisplayManager, and shows the ad in the panel's activity as soon as it has loaded. Only the
 * latest manager is kept, and each new input releases the previous one first.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AdDisplayManager;
import unnamed.AdEventListener2;

/** Debug panel page: loads the ad position typed in and shows the ad once it has loaded. */
public class DebugCreateJumpAd {
    /**
     * The manager of the last entered position; the next input releases it, and its load callback
     * reads it to show the ad.
     */
    private AdDisplayManager manager;

    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Ad").appendItem(new DebugModelItemEditFac().create(
                new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        return "";
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return "Ad position id";
                    }

                    @Override
                    public String rightButtonShow() {
                        return "Show";
                    }

                    @Override
                    public String showTitle() {
                        return "Show an ad position";
                    }

                    @Override
                    public boolean onChangeValue(Context context, String inputValue) {
                        // Null or empty input leaves the current manager untouched and returns
                        // false.
                        if (TextUtils.isEmpty(inputValue)) {
                            return false;
                        }
                        if (manager != null) {
                            manager.release();
                        }
                        manager = new AdDisplayManager(activity, inputValue.trim(), new AdEventListener2() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                // Showing waits for this callback; a load that fails or times out
                                // shows nothing.
                                manager.show(activity);
                            }
                        });
                        manager.loadWithDefaultTimeout();
                        // True means loading has started, not that an ad will appear.
                        return true;
                    }
                }));
    }
}
