/*
 * A listener with empty defaults for each step of an update check, download and install. Three
 * defaults chain to simpler names: onDownloadStart calls onStart; onDownloadSuccess calls
 * onSuccess, then onDownloadComplete(File); and onDownloadFailed calls onError, then
 * onDownloadError. An implementer that overrides both a general and a specific name therefore
 * receives the event in both.
 */
package unnamed;

import java.io.File;

/** Hears how an update is checked, downloaded and installed; each step is optional. */
public interface AdView4 {
    default void onCheckStart() {
    }

    default void onCheckFinish() {
    }

    default void onCheckError(Throwable e) {
    }

    default void onUpdateFound(UpdateInfo info) {
    }

    default void onUpdateIgnored(UpdateInfo info) {
    }

    default void onDownloadStart() {
        onStart();
    }

    default void onDownloadProgress(long current, long total) {
    }

    default void onDownloadSuccess(File file) {
        onSuccess(file);
        onDownloadComplete(file);
    }

    default void onDownloadFailed(Throwable e) {
        onError(e);
        onDownloadError(e);
    }

    default void onDownloadComplete(File file) {
    }

    default void onDownloadComplete(AdCallback2 update) {
    }

    default void onDownloadError(Throwable e) {
    }

    default void onInstallStart() {
    }

    default void onStart() {
    }

    default void onSuccess(File file) {
    }

    default void onError(Throwable e) {
    }
}
