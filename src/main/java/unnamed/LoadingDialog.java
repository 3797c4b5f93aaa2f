/*
 * Shows a loading indicator through two dialogs. This Dialog inflates an optional layout and
 * tracks a stopped flag. A second Dialog, built by DialogFactory, is what showDialog and
 * hideDialog actually show and dismiss. The inner dialog is created on the first showDialog call
 * and kept for reuse, and showDialog does nothing while this dialog is stopped. This dialog's own
 * show and dismiss catch exceptions and log them instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
	/**
	 * Log tag passed to DebugLog when show or dismiss fails.
	 */
	private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * The inner dialog that showDialog, hideDialog and isDialogShowing act on; it stays null until
	 * the first showDialog call.
	 */
	public Dialog dialog;
	/**
	 * Owner handed to DialogFactory; it is the constructor's context, cast to Activity.
	 */
	public Activity activity;
	/**
	 * Layout resource inflated in onCreate; the one-argument constructor passes 0, which means no
	 * layout is inflated.
	 */
	private int layoutId;

	public LoadingDialog(Context context) {
		this(context,R.style.SSdkCustomDialog,0);
	}

	public LoadingDialog(Context context, int layoutId) {
		this(context,R.style.SSdkCustomDialog,layoutId);
	}
	/**
	 * The context must be an Activity, because the cast throws ClassCastException for any other
	 * Context.
	 */
	public LoadingDialog(Context context, int themeResId, int layoutId) {
		super(context, themeResId);
		this.activity = (Activity)context;
		this.layoutId=layoutId;
	}

	/**
	 * An exception from super.dismiss is passed to DebugLog.logException and swallowed, so callers
	 * never see it.
	 */
	@Override
	public void dismiss() {
		long startTime = System.currentTimeMillis();
		try {
			try {
				super.dismiss();
			} catch (Exception e) {
				DebugLog.logException(TAG, e);
			}
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * An exception from super.show is caught and only its message goes to DebugLog.debugSplit.
	 */
	@Override
	public void show() {
		long startTime = System.currentTimeMillis();
		try {
			try {
				super.show();
			} catch (Exception e) {
				DebugLog.debugSplit(TAG, e.getMessage());
			}
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Checks the inner dialog, not this one, and returns false before showDialog has created it.
	 */
	public boolean isDialogShowing(){
		long startTime = System.currentTimeMillis();
		try {
			return dialog != null && dialog.isShowing();
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Returns the view recorded by onCreate or setContentView; it is null if layoutId was 0 and no
	 * view was set.
	 */
	public View getContentView() {
		long startTime = System.currentTimeMillis();
		try {
			return contentView;
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	public View contentView;

	/**
	 * Returns at once while stopped. Otherwise it creates the inner dialog on first use and shows
	 * it only if it is not already showing, so repeated calls don't show it twice.
	 */
	public void showDialog() {
		long startTime = System.currentTimeMillis();
		try {
			if (stopped) {
				return;
			}
			if (dialog == null) {
				dialog = createDialog();
			}
			//只在dialog没有展示的时候展示
			if (!isDialogShowing()) {
				dialog.show();
			}
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}

	}

	/**
	 * True from onStop until the next onStart; it starts false, so showDialog works before this
	 * dialog has ever started.
	 */
	private boolean stopped;

	public boolean isStopped() {
		long startTime = System.currentTimeMillis();
		try {
			return stopped;
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Dismisses the inner dialog but keeps the reference, so a later showDialog shows the same
	 * instance again. Before the first showDialog call it does nothing.
	 */
	public void hideDialog() {
		long startTime = System.currentTimeMillis();
		try {
			if (dialog != null) {
				dialog.dismiss();
			}
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	/**
	 * Called by showDialog only while the inner dialog is null, so a subclass overriding it
	 * decides which dialog is shown.
	 */
	public Dialog createDialog() {
		long startTime = System.currentTimeMillis();
		try {
			return DialogFactory.createDialog(activity);
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		long startTime = System.currentTimeMillis();
		try {
			super.onCreate(savedInstanceState);
			// A layout id of 0 or below skips inflation and leaves contentView unset.
			if (layoutId>0){
				View view = LayoutInflater.from(getContext()).inflate(layoutId, null);
				this.contentView= view;
				setContentView(view);
			}
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	@Override
	public void onStart() {
		long startTime = System.currentTimeMillis();
		try {
			// Cleared before super.onStart, so the flag is already false during the start
			// callbacks.
			stopped = false;
			super.onStart();
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	@Override
	public void onStop() {
		long startTime = System.currentTimeMillis();
		try {
			// Set before super.onStop, so a showDialog call made during the stop sees the dialog
			// as stopped.
			stopped = true;
			super.onStop();
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	@Override
	public void setContentView(@NonNull View view) {
		long startTime = System.currentTimeMillis();
		try {
			// Records the view whether it comes from onCreate or from an outside caller, so
			// getContentView returns it.
			super.setContentView(view);
			contentView = view;
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356973181L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
