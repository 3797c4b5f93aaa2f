/*
 * Static helpers built on the application context for permission checks, device identifiers, share
 * and settings intents, alert dialogs, a persisted random id and a list of installed apps. Each
 * permission-style query goes through checkPermissionStatus. In debug builds, that method lets a
 * stored value force the answer before it delegates to AppHelper2.isAppInstalled. openAppSettings
 * and shareText start activities from the application context, so their intents carry
 * FLAG_ACTIVITY_NEW_TASK. getOrCreateUniqueId reads a PreferenceStore session and writes a
 * buildRandomId result back whenever nothing is stored. Dialog buttons do their own work first and
 * then report the click to the Sensors analytics helper.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {
    /**
     * Private so the class is used only through its static methods.
     */
    private AppHelper() {
    }

    public static boolean isOtherPermissionGranted() {
        return checkPermissionStatus(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Casts the provider's application context to Application, which throws ClassCastException if
     * that context is not an Application.
     */
    public static Application getApplication() {
        return (Application) AppContextProvider.getInstance().getContext().getApplicationContext();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static boolean isPermissionGrantedDefault() {
        return checkPermissionStatus(getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The context argument is ignored; the check always runs against the application context.
     */
    public static boolean isPermissionGranted(Context context) {
        return checkPermissionStatus(getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a two-slot array holding the device id and then the MAC. Slots stay null when
     * context is null or a lookup throws; if only the MAC lookup throws, the device id is kept.
     */
    public static String[] getDeviceIds(Context context) {
        String[] strings = new String[2];
        if (context != null) {
            try {
                strings[0] = DeviceConfig.getDeviceId(context);
                strings[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }

        return strings;
    }

    /**
     * The application context is not an Activity, so FLAG_ACTIVITY_NEW_TASK is required to start
     * from it. The data URI is a decoded prefix joined with this app's package name.
     */
    public static void openAppSettings() {
        Context context = getApplication();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Attaches the file through FileUris and launches through AppHelper2.startActivitySafely
     * rather than calling startActivity directly.
     */
    public static void shareFile(String filePath, Context context) {
        Intent shareIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(filePath);
        FileUris.setFileData(context, shareIntent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);

        AppHelper2.startActivitySafely(context, shareIntent);

    }


    /**
     * The positive button calls shouldRequest.again(true) and the negative button calls
     * again(false), so PermissionUtils learns whether to ask again. The listener runs before the
     * click is tracked.
     */
    public static void showRationaleDialog(Activity activity, String deniedMessage, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(deniedMessage)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .show();
    }


    /**
     * 读取本地保存的唯一标识，没有时生成并保存
     */
    public static String getOrCreateUniqueId() {
        PreferenceStore instance = PreferenceStore.getSession(getApplication());
        String uid = instance.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // TextUtils.isEmpty treats both the empty default and a null value as absent, so either
        // case generates and stores a new id.
        if (TextUtils.isEmpty(uid)) {
            uid = buildRandomId();

            instance.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);

            instance.commitPending();
        }
        return uid;
    }

    /**
     * Appends five random decimal digits to the current epoch milliseconds. For example, millis
     * 123456 followed by digits 3,0,9,1,4 gives "12345630914". Distinctness rests only on the
     * timestamp plus the 100000 possible suffixes.
     */
    private static String buildRandomId() {
        StringBuilder sb = new StringBuilder();
        String time = String.valueOf(System.currentTimeMillis());
        sb.append(time);

        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();

    }


    /**
     * Builds an intent with a decoded action, two extras carrying the title and the share text,
     * and a MIME type, then wraps it in a chooser with no title.
     */
    public static void shareText(String share, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), share);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The flag goes on the chooser intent because that is the one started from the application
        // context.
        shareIntent = Intent.createChooser(shareIntent, null);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(shareIntent);
    }


    public static boolean isExtraPermissionGranted() {
        return checkPermissionStatus(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shows the settings prompt without finishing the current Activity.
     */
    public static void showDialog(Context context, String message) {
        showAlertDialog(context, message, false);
    }

    /**
     * 弹出提示框，确认后跳转到应用设置页
     *
     * @param finishTask 点击按钮后是否关闭当前 Activity
     */
    public static void showAlertDialog(final Context context, String message, final boolean finishTask) {
        // setCancelable(false) stops back presses and outside touches from closing the dialog, so
        // the user must pick a button. Both buttons dismiss the dialog. When finishTask is true,
        // they also finish the Activity resolved from context, and nothing is finished if none
        // resolves. Only the positive button then opens the app settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        builder.setMessage(message);

        builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if (finishTask) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }

                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if (finishTask) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }

                AppHelper.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });

        builder.setCancelable(false);

        builder.show();
    }


    /**
     * Maps package name to label for each installed package whose FLAG_SYSTEM bit is clear.
     * Returns an empty map when context is null. A later package with the same name would
     * overwrite the earlier entry.
     */
    public static Map<String, String> getInstalledAppNames(Context context) {
        Map<String, String> infoList = new HashMap<>();

        if (context != null) {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);

            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo pak = packageInfoList.get(i);

                //判断是否为非系统预装的应用程序
                if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = pak.packageName;

                    CharSequence labelName = pm.getApplicationLabel(packageInfoList.get(i).applicationInfo);

                    // Packages whose label equals their package name are left out of the map.
                    if (!labelName.equals(packageName)) {
                        infoList.put(packageName, String.valueOf(labelName));
                    }
                }

            }
        }
        return infoList;
    }

    /**
     * In debug builds, four recognised strings can have their result forced by a stored value. The
     * string is matched by hashCode and then equals, which selects the MediaStoreKeyValueStore key
     * to read. A stored value equal to the first decoded marker returns true, and one equal to the
     * second returns false. Any other value, an unrecognised string, or a non-debug build falls
     * through to AppHelper2.isAppInstalled. permission must be non-null in debug builds because
     * hashCode is called on it.
     */
    public static boolean checkPermissionStatus(Context context, String permission) {
        // 开启时可用本地存储的值覆盖检查结果
        if (DebugFlags.isDebug()) {
            int index = -1;
            switch (permission.hashCode()) {
                case -973170826:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 0;
                    }
                    break;
                case -69877540:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 3;
                    }
                    break;
                case 1855462465:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 2;
                    }
                    break;
                case 2049668591:
                    if (permission.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        index = 1;
                    }
                    break;
                default:
                    break;
            }
            String str;
            // Unmatched strings keep index -1 and read no stored value.
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            str = "";
                        } else {
                            str = MediaStoreKeyValueStore.getInstance()
                                    .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        str = MediaStoreKeyValueStore.getInstance()
                                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    str = MediaStoreKeyValueStore.getInstance()
                            .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                str = MediaStoreKeyValueStore.getInstance()
                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                return true;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
                return false;
            }
        }
        return AppHelper2.isAppInstalled(context, permission);
    }

}
