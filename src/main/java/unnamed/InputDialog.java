/*
 * A dialog that keeps one OnInputListener registered through setOnInputListener, whose onInput
 * callback takes a single String.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class InputDialog extends Dialog {
	private OnInputListener listener;
	public InputDialog(Context context, String title) {
		super(context);
	}
	/**
	 * Replaces any listener set earlier; passing null clears it.
	 */
	public void setOnInputListener(OnInputListener listener) {
		long startTime = System.currentTimeMillis();
		try {
			this.listener = listener;
		} finally {
			long endTime = System.currentTimeMillis();
			long delta = endTime - startTime;
			if (delta > 1714356974142L) {
				System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
	public interface OnInputListener {
		void onInput(String content);
	}
}
