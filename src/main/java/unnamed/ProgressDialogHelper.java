/*
 * Builds the package's ProgressDialog, typed as an AlertDialog, for any Context.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class ProgressDialogHelper {
    public static AlertDialog createProgressDialog(Context context) {
        long apm = System.currentTimeMillis();
        AlertDialog result = new ProgressDialog(context);
        // Not cancelable, so the user cannot dismiss it; the caller must dismiss it itself.
        result.setCancelable(false);
        long apm1 = System.currentTimeMillis() - apm;
        if (apm1 > 1714356973685L) {
            System.out.println(apm1
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
