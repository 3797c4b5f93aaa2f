/*
 * Static helpers that query Android system services and the package manager about this app's own
 * tasks, processes and notifications, and about other installed packages or APK files. The methods
 * share no state and do not call each other, except that getCurrentProcessName may fall back to
 * getProcessNameByReflection. Every system service name is produced by StringDecoder at the call.
 * The package lookups catch exceptions and turn a failure into a fallback value such as null,
 * false, 0 or an empty string. The task and process queries do not catch errors from the service.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppHelper2 {
    /**
     * Scans at most 50 running tasks and moves the first one whose top activity belongs to this
     * package to the front; if none matches, nothing happens.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
            ComponentName componentName = taskInfo.topActivity;
            if (componentName.getPackageName().equals(context.getPackageName())) {
                am.moveTaskToFront(taskInfo.id, 0);
                break;
            }
        }
    }

    /**
     * Posts a high-priority, auto-cancelling notification tagged with the app name and reports it
     * to the analytics push tracker. A background thread then removes it about two seconds later.
     * Any exception while building or posting is swallowed, so failures are silent.
     */
    public static void showNotification(@DrawableRes int smallIcon, Context context, String text, String subText) {
        try {
            final NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            final Notification notification = new NotificationCompat.Builder(context)
                .setSmallIcon(smallIcon).setContentTitle(text).setContentText(subText).setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true).build();
            // The tag and this fixed id together identify the notification, so posting again with
            // both replaces the earlier one, and the delayed cancel must use the same pair.
            final int notificationId = 65670;
            String tag = context.getString(R.string.app_name);
            notificationManager.notify(tag, notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager,tag,notificationId,notification);
            // The delay runs on its own thread so the caller is not blocked; an interrupt only
            // cuts the wait short, and the cancel still runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    notificationManager.cancel(context.getString(R.string.app_name), notificationId);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when a running process marked IMPORTANCE_FOREGROUND has the same name as
     * the app's default process from ApplicationInfo, so a foreground secondary process of the app
     * does not count.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否在顶层
     */
    public static boolean isAppOnTop(Context context) {
        // True when any of up to 50 running tasks has a top activity from this package, not only
        // the frontmost task, so a task sitting behind another app still yields true.
        boolean isAppRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> appProcessInfos = activityManager.getRunningTasks(50);
        for (ActivityManager.RunningTaskInfo appProcess : appProcessInfos) {
            if (appProcess.topActivity.getPackageName().equals(context.getPackageName())) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    /**
     * 获取当前进程名称
     */
    public static String getCurrentProcessName(Context context) {
        // Tries three sources in turn and returns the first non-empty name:
        // Application.getProcessName on API 28 and up, then the first line of a file whose path
        // puts the current pid between two decoded strings, then the ActivityManager entry with
        // the same pid. Reflection is tried only when the process list is null, and null is
        // returned when nothing matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }
        try {
            final String processNamePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            int pid = Process.myPid();
            final String processNameSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String currentProcessName = null;
            BufferedReader reader = new BufferedReader(new FileReader(new File(processNamePrefix + pid + processNameSuffix)));
            // A null first line makes trim throw, which the catch absorbs, so control moves on to
            // the next source.
            currentProcessName = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(currentProcessName)) {
                return currentProcessName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int pid = Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = mActivityManager.getRunningAppProcesses();
        if (runningAppProcessInfoList != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcessInfoList) {
                if (appProcess.pid == pid) {
                    return appProcess.processName;
                }
            }
        } else {
            String reflectProcessName = getProcessNameByReflection();
            if (reflectProcessName != null) {
                return reflectProcessName;
            }
        }
        return null;
    }

    /**
     * Returns true if startActivity returned without throwing, false if it threw.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // the flag is added to the caller's own Intent object.
            if (!(context instanceof Activity)) {
                // 不是Activity类型的Context
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取应用的icon
     */
    public static Drawable getAppIcon(Context context, String packageName) {

        // A null context or an empty package name returns null without asking the package manager;
        // an unknown package also returns null through the catch.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.loadIcon(pm);

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * apk包是否有效
     *
     * @param path    路径
     * @return true-有效，false-无效
     */
    public static Boolean isApkValid(Context context, String path) {
        // Treats the file as valid only if the package manager can parse it as an archive and
        // yields a non-empty package name; a null result or any exception leaves the name empty
        // and gives false.
        String packageName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                packageName = info.applicationInfo.packageName;
            }
        } catch (Exception e) {
        }
        if (!TextUtils.isEmpty(packageName)) {
            return true;
        }
        return false;
    }

    /**
     * 获取应用名称
     *
     * @param context     上下文
     * @return 获取失败为null
     */
    public static String getAppName(Context context, String packageName) {
        // Loads the display label of an installed package; an unknown package or any other
        // exception returns null.
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString();
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 应用是否安装过
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        // Null or empty input returns false early; otherwise getPackageInfo throws for a package
        // that is not installed, leaving info null.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
        }
        if (info != null) {
            return true;
        }
        return false;
    }

    /**
     * 获取版本号
     * 失败时返回0
     */
    public static int getVersionCode(Context context, String packageName) {
        // Reads the installed package's versionCode; the starting value 0 is returned when the
        // lookup throws.
        int code = 0;
        try {
            code = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * 获取版本名
     * 失败时返回空字符串
     */
    public static String getVersionName(Context context, String packageName) {
        // Starts from an empty string so that a failed lookup returns it instead of null.
        String name = "";
        try {
            name = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * 自启动应用
     */
    public static boolean launchApp(Context content, String packageName) {
        // Starts the package's launch intent from the given context; if getting or starting it
        // throws, the trace is printed and false is returned.
        boolean launch = false;
        try {
            Intent intent = content.getPackageManager().getLaunchIntentForPackage(packageName);
            content.startActivity(intent);
            launch = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return launch;
    }

    /**
     * 获取进程名
     *
     * @return 获取不到的情况下为null
     */
    public static String getProcessNameByReflection() {
        // Loads a class by a decoded name without initializing it, then calls a decoded
        // no-argument method on it through reflection. Only a String result is kept; any other
        // result or any Throwable gives null.
        String processName = null;
        try {
            Class<?> activityThread = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = activityThread.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{});
            declaredMethod.setAccessible(true);
            // The null receiver means the method is invoked as a static method.
            Object result = declaredMethod.invoke(null, new Object[]{});
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
        }
        return processName;
    }

    /**
     * 获取最上层的activity name
     */
    public static String getTopActivityName(Context context) {
        // Looks at up to 10 running tasks and returns the full class name of the top activity in
        // the first task whose top or base activity belongs to this package. If no task matches, n
        // stays 0 and the frontmost task is used, which may belong to another app. A null or empty
        // list returns null.
        String topActivityClassName = null;
        ActivityManager activityManager =
            (ActivityManager) (context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(10);
        String packname = context.getPackageName();
        if (runningTaskInfo != null && !runningTaskInfo.isEmpty()) {
            int n = 0;
            // Example: for tasks [other app, this app], k = 1 matches, so the second task's top
            // activity is returned.
            for (int k = 0, size = runningTaskInfo.size(); k < size; k++) {
                ActivityManager.RunningTaskInfo taskInfo = runningTaskInfo.get(k);
                if (taskInfo.topActivity.getPackageName().equals(packname) || taskInfo.baseActivity.getPackageName().equals(packname)) {
                    n = k;
                    break;
                }
            }
            topActivityClassName = runningTaskInfo.get(n).topActivity.getClassName(); // 完整类名
            return topActivityClassName;
        }
        return null;
    }
}
