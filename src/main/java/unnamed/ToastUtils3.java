/*
 * Shows messages through one shared Toast that is created on first use and then reused, so later
 * messages update the same toast. Both showToast overloads post their work to the main thread
 * through ThreadUtil. There they create the shared toast if needed, set its text and show it. The
 * duration set at creation stays for every later call. makeToast builds separate toasts instead.
 * At SDK level 25, every toast made here is passed to SafeToast.hookToast.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils3 {
    /**
     * Shared toast; it stays null until the first showToast run and is only written through
     * setToast.
     */
    private static Toast sToast;

    public static void showToast(final Context context, final String msg) {
        long mctimes2333_start_ = System.currentTimeMillis();
        // Creating and showing the toast happens inside this runnable on the main thread, not on
        // the caller's thread.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long mctimes2333_start_ = System.currentTimeMillis();
                // The shared toast is created only once; the check is repeated after taking the
                // class lock before anything is created.
                if (getToast() == null) {
                    synchronized (ToastUtils3.class) {
                        if (getToast() == null) {
                            // The application context keeps this long-lived static toast from
                            // holding an Activity. The empty text is replaced just below, and this
                            // overload always uses LENGTH_LONG.
                            setToast(Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG));
                            // Only API level 25 toasts go through SafeToast.hookToast; other
                            // levels use the toast unchanged.
                            if (Build.VERSION.SDK_INT == 25) {
                                SafeToast.hookToast(getToast());
                            }
                        }
                    }
                }
                // Text is set and the toast shown on every call, reusing the one shared instance.
                getToast().setText(msg);
                getToast().show();
                long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
                if(mctimes_delta_ > 1714356973736L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }, false);
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973737L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Returns its argument, so a call can store the toast and use it in the same expression.
     */
    public static Toast setToast(Toast toast) {
        long mctimes2333_start_ = System.currentTimeMillis();
        sToast = toast;
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973737L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        return toast;
    }

    public static void showToast(final Context context, final String msg, final boolean isLong) {
        long mctimes2333_start_ = System.currentTimeMillis();
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                long mctimes2333_start_ = System.currentTimeMillis();
                if (getToast() == null) {
                    synchronized (ToastUtils3.class) {
                        if (getToast() == null) {
                            // isLong only counts on the call that creates the shared toast. If a
                            // LENGTH_LONG toast already exists, passing false still shows it long.
                            setToast(Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
                            if (Build.VERSION.SDK_INT == 25) {
                                SafeToast.hookToast(getToast());
                            }
                        }
                    }
                }
                getToast().setText(msg);
                getToast().show();
                long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
                if(mctimes_delta_ > 1714356973736L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }, false);
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973737L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    /**
     * Unlike showToast, this builds a new toast on each call, does not store or show it, and runs
     * on the caller's thread.
     */
    public static Toast makeToast(Context context, CharSequence text, int duration) {
        long mctimes2333_start_ = System.currentTimeMillis();
        Toast toast = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == 25) {
            SafeToast.hookToast(toast);
        }
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973737L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        return toast;
    }

    public static Toast makeToast(Context context, @StringRes int resId, int duration) {
        long mctimes2333_start_ = System.currentTimeMillis();
        // Resolves the string resource to text and reuses the CharSequence overload, so the level
        // 25 handling applies here too.
        Toast mcreturn= makeToast(context, context.getResources().getText(resId), duration);
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973737L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        return mcreturn;
    }

    /**
     * Plain read of the static field, with no lock; it returns null before the first toast is
     * created.
     */
    public static Toast getToast() {
        long mctimes2333_start_ = System.currentTimeMillis();
        Toast mcreturn= sToast;
        long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
        if(mctimes_delta_ > 1714356973737L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        return mcreturn;
    }
}
