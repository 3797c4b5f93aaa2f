/*
 * Supplies, through buildView, a download listener whose only action is installing the finished
 * file. Its start, progress and failure callbacks do nothing.
 */
package com.syvetor.basis.net.download.update;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

import unnamed.AbstractAdShower;
import unnamed.AdCallback2;
import unnamed.AdView4;

/** Installs the update once its download has finished. */
public class NotificationInstallCreator extends AbstractAdShower {
    @Override
    public AdView4 buildView(AdCallback2 slot, Activity activity) {
        return new AdView4() {
            @Override
            public void onDownloadStart() {
            }

            @Override
            public void onDownloadProgress(long current, long total) {
            }

            @Override
            public void onDownloadSuccess(File file) {
                // Hands the finished file to AppUtils.installApp, which opens the system package
                // installer for it.
                AppUtils.installApp(file);
            }

            @Override
            public void onDownloadFailed(Throwable e) {
            }
        };
    }
}
