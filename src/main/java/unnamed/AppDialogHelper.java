/*
 * Shows the GDT SDK's open-or-install app dialog, keeps the SDK's return code in a static field,
 * and turns the dialog's outcome and later button clicks into listener callbacks plus reported
 * events. showAppDialog has to run first, because it stores the code that handleAppAction and
 * reportAppAction read later to choose INSTALL (code 1) or OPEN (any other code). Every report
 * goes through reportDialogResult, which sends a JSON event with a type code (0, 1 or 2) and an
 * action code: -100 when the dialog is first shown, 0 for button 1, and 1 for any other button.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDialogHelper {
    // Last value returned by showOpenOrInstallAppDialog; 1 means an install dialog was shown
    private static int dialogResult = -100;

    /**
     * Runs for any button other than 1. Type 1 pairs with INSTALL and type 2 with OPEN, and action
     * 1 marks this branch in the event.
     */
    private static void reportAppAction(ApkTypeListener listener) {
        long start = System.currentTimeMillis();
        if (AppDialogHelper.dialogResult == 1) {
            listener.onApkDownloadStart(GdtApkType.Type.INSTALL);
            AppDialogHelper.reportDialogResult(1, 1);
        } else {
            listener.onApkDownloadStart(GdtApkType.Type.OPEN);
            AppDialogHelper.reportDialogResult(2, 1);
        }
        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is printed only above this fixed limit, and the check never changes
        // what the method does.
        if (elapsed > 1714356973381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportAppActionTimed(ApkTypeListener listener) {
        long start = System.currentTimeMillis();
        reportAppAction(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void showAppDialog(ApkTypeListener listener) {
        long start = System.currentTimeMillis();
        // Button 1 goes to handleAppActionTimed and every other index goes to
        // reportAppActionTimed. Both read dialogResult when the click arrives, not when the dialog
        // was built.
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long timeStart = System.currentTimeMillis();
                if (i == 1) {
                    AppDialogHelper.handleAppActionTimed(listener);
                } else {
                    AppDialogHelper.reportAppActionTimed(listener);
                }
                long timeElapsed = System.currentTimeMillis() - timeStart;
                if (timeElapsed > 1714356973381L) {
                    System.out.println(timeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Stored before the branches below so that click handling sees this call's code. Code 0
        // reports NO_APP to the listener, codes 1 and 2 only send an event, and any other code is
        // stored but reports nothing.
        AppDialogHelper.dialogResult = result;
        if (result != 0) {
            if (result != 1) {
                if (result == 2) {
                    AppDialogHelper.reportDialogResult(2, -100);
                }
            } else {
                AppDialogHelper.reportDialogResult(1, -100);
            }
        } else {
            listener.onApkDownloadStart(GdtApkType.Type.NO_APP);
            AppDialogHelper.reportDialogResult(0, -100);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both JSON keys and the event name are decoded at call time. A JSONException is printed and
     * no event is sent.
     */
    private static void reportDialogResult(int type, int action) {
        long start = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            EventReporter6.getInstance(AppContext.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles button 1 with the same INSTALL/OPEN choice as reportAppAction, but it calls
     * onApkInstallStart and reports action 0.
     */
    private static void handleAppAction(ApkTypeListener listener) {
        long start = System.currentTimeMillis();
        if (AppDialogHelper.dialogResult == 1) {
            listener.onApkInstallStart(GdtApkType.Type.INSTALL);
            AppDialogHelper.reportDialogResult(1, 0);
        } else {
            listener.onApkInstallStart(GdtApkType.Type.OPEN);
            AppDialogHelper.reportDialogResult(2, 0);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleAppActionTimed(ApkTypeListener listener) {
        long start = System.currentTimeMillis();
        handleAppAction(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973381L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
