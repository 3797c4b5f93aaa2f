/*
 * Drives an ad dialog around one slot and one ad data object. bind stores the data and caches its
 * report helper, and show passes slot and data to the shared TaskRunner. onDismiss queues the slot
 * on the helper and records the slot's version in IgnoreVersionStore. Subclasses supply only the
 * Dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class AdDialogPresenter {
    public AdCallback2 adSlot;
    public AdData3 adData;
    private AdBridge trackerHolder;

    public final void bind(AdData3 adData) {
        this.adData = adData;
        this.trackerHolder = adData.getReportHelper();
    }

    public final void show() {
        TaskRunner.getInstance().executeTaskWithCallback(this.adSlot, this.adData);
    }

    public void setAdSlot(AdCallback2 adSlot) {
        this.adSlot = adSlot;
    }

    public final void onDismiss() {
        AdBridge reportHelper = this.trackerHolder;
        if (reportHelper != null) {
            reportHelper.addTask(this.adSlot);
        }
        // Runs even when no report helper was cached, so adSlot must be set before dismissal or
        // getVersion fails.
        IgnoreVersionStore.addIgnoredVersion(this.adSlot.getVersion());
    }

    public final void onClose() {
        AdBridge reportHelper = this.trackerHolder;
        if (reportHelper != null) {
            reportHelper.getContext();
        }
    }

    public abstract Dialog createDialog(Activity activity);
}
