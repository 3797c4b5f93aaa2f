/*
 * Wraps a Dialog around a view that is inflated from a layout resource when the dialog is built,
 * so callers can reach contentView before it is shown, and onCreate installs that same view. show
 * and dismiss swallow exceptions, and show logs the failure only when debug flags are on. onStop
 * records that the dialog has stopped.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class InflatedDialog extends Dialog {

    public View contentView;
    private boolean stopped;
    private int layoutRes;

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        // Set before super.onStop and never cleared here, so isStopped stays true even if the
        // dialog is shown again.
        stopped = true;
        super.onStop();
    }

    public InflatedDialog(Activity activity, int layoutRes) {
        this(activity, R.style.customDialog, layoutRes);
    }

    public InflatedDialog(Activity activity, int style, int layoutRes) {
        super(activity, style);
        this.layoutRes = layoutRes;
        // The view is inflated here rather than in onCreate so getContentView works before show;
        // with a null parent, the layout's root params go unused.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutRes, null);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (DebugFlags.isEnabled()) {
                DebugLog.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }
}
