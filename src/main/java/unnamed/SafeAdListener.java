/*
 * Wraps the AdBridge created from an AdData3 config and forwards each callback inside a try/catch,
 * so any Throwable is sent to reportError instead of propagating. setConfig stores the config and
 * builds the delegate; until then, forwarding is skipped. Besides forwarding, removeTask also uses
 * the config to present the ad dialog.
 */
package unnamed;

import android.app.Activity;

/**
 * 对一个AdBridge进行安全包装，捕获其回调中抛出的异常，避免导致崩溃
 */
public final class SafeAdListener implements AdBridge {

  private AdData3 config;
  private AdBridge delegate;

  @Override
  public void prepare() {
    try {
      if (delegate != null) {
        delegate.prepare();
      }
    } catch (Throwable tx) {
      reportError(tx);
    }
  }

  @Override
  public void addTask(AdCallback2 callback) {
    try {
      if (delegate != null) {
        delegate.addTask(callback);
      }
    } catch (Throwable tx) {
      reportError(tx);
    }
  }

  @Override
  public void removeTask(AdCallback2 callback) {
    try {
      if (delegate != null) {
        delegate.removeTask(callback);
      }

      // After forwarding, a fresh presenter is built from the config, bound to it, and given the
      // callback as its slot.
      AdDialogPresenter adDialogPresenter = config.createPresenter();
      adDialogPresenter.bind(config);
      adDialogPresenter.setAdSlot(callback);

      Activity activity = ActivityTracker2.getInstance().getCurrentActivity();
      // A dialog is shown only on a live current activity whose display rule accepts the callback;
      // otherwise the presenter shows itself.
      if (MainHandlerUtil.isActivityAlive(activity) &&
        config.getDisplayRule().isCompatible(callback)) {
        AdDisplayHelper.display(adDialogPresenter.createDialog(activity));
      } else {
        adDialogPresenter.show();
      }
    } catch (Throwable tx) {
      reportError(tx);
    }
  }

  @Override
  public void getContext() {
    try {
      if (delegate != null) {
        delegate.getContext();
      }
    } catch (Throwable tx) {
      reportError(tx);
    }
  }

  @Override
  public void release() {
    try {
      if (delegate != null) {
        delegate.release();
      }
    } catch (Throwable tx) {
      reportError(tx);
    }
  }

  public void setConfig(AdData3 pair) {
    this.config = pair;
    this.delegate = pair.createBridge();
  }

  @Override
  public void reportError(Throwable t) {
    try {
      if (delegate != null) {
        delegate.reportError(t);
      }
    } catch (Throwable tx) {
      // Failures inside reportError are only printed, since passing them back to reportError could
      // loop.
      tx.printStackTrace();
    }
  }
}
