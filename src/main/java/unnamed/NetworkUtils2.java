/*
 * Static helpers around Android's PackageManager, ConnectivityManager and activity launching: they
 * query installed packages, icons, labels and versions, resolve and start intents, find the
 * current process name, and build intents that open files. Most methods stand alone, but a few
 * delegate: openFile builds its intent with createFileIntent, several launchers go through
 * startActivitySafely, and getProcessName can fall back to getProcessNameByReflection. The only
 * shared state is the cached firstInstallTime. Many methods catch failures and return false, null,
 * 0 or an empty string rather than throwing, so callers must check those values.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NetworkUtils2 {
    /**
     * Cache for getFirstInstallTime, where 0 means not loaded yet. A failed lookup leaves it at 0,
     * so the next call tries again. Concurrent first calls may each query PackageManager, but they
     * all write the same value.
     */
    private static long firstInstallTime;

    /**
     * 检测是否存在名称与两个指定名称之一相同的网络接口
     */
    public static boolean hasMatchingNetworkInterface() {
        long __start = System.currentTimeMillis();
        try {
            // Walks every interface the system reports and returns true on the first whose name
            // exactly matches either decoded name. The comparison is case-sensitive.
            for (NetworkInterface netInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (netInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || netInterface.getName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return true;
                }
            }
            return false;
        } catch (Throwable e) {
            // Any Throwable is printed and control falls through to the final return false, so
            // callers cannot tell a failure from no match.
            e.printStackTrace();
        } finally {
            long __e = System.currentTimeMillis();
            if (__e - __start > 1714356973733L) {
                System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * 检查网络是否可用
     * @param context 上下文
     * @return 是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        long __start = System.currentTimeMillis();
        // A null context, a missing service or no active network each return false early, before
        // any availability check.
        if (context == null) {
            long __e = System.currentTimeMillis();
            if (__e - __start > 1714356973733L) {
                System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 获取网络连接管理器
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            long __e = System.currentTimeMillis();
            if (__e - __start > 1714356973733L) {
                System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 获取当前活动的网络信息
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            long __e = System.currentTimeMillis();
            if (__e - __start > 1714356973733L) {
                System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 判断网络是否可用
        boolean r = activeNetworkInfo.isAvailable();
        long __e = System.currentTimeMillis();
        if (__e - __start > 1714356973733L) {
            System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public static String getExternalStoragePath() {
        long startTime = System.currentTimeMillis();
        // The storage state is compared ignoring case. The method returns null whenever the state
        // does not match, so callers must handle null.
        boolean sdCardExist = Environment.getExternalStorageState()
                .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String path = null;
        if (sdCardExist) {
            path = Environment.getExternalStorageDirectory().toString();
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return path;
        }
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Loads the icon of one specific activity. A null context or component gives null, as does a
     * failed lookup, which is printed, or an OutOfMemoryError, which is swallowed silently.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName target) {
        long startTime = System.currentTimeMillis();
        if (context != null && target != null) {
            try {
                PackageManager pManager = context.getPackageManager();
                Drawable result = pManager.getActivityIcon(target);
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if(consumeTime>1714356973730L){
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError error) {
            }

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Reports whether startActivity returned without throwing, not whether the target screen
     * appeared. Any Exception, such as no matching activity or a null context hitting
     * getPackageManager inside startActivity's receiver, is printed and becomes false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long startTime = System.currentTimeMillis();
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Unlike startActivityInNewTaskSafely, any exception from startActivity reaches the caller
     * here.
     */
    public static void startActivityInNewTask(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000). It is required when the context
        // is not an Activity, for example an Application context.
        intent.addFlags(268435456);
        context.startActivity(intent);
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks whether any activity can handle an intent built from a decoded action and URI,
     * without starting it. On Android 11 and later the answer also depends on the app's declared
     * package visibility. A null context throws.
     */
    public static boolean isUriIntentResolvable(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        boolean resolvable = intent.resolveActivity(context.getPackageManager()) != null;
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973729L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolvable;
    }

    public static void requestPermissionIfNeeded(Context context) {
        long startTime = System.currentTimeMillis();
        // If the decoded permission is already granted, the method starts a decoded action in a
        // new task. Otherwise it asks for permissions, and only when the context is an Activity. A
        // non-Activity context without the permission leads to no action.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // The Activity's permission-result callback receives request code 1001, so a handler
            // there must match this value.
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{},
                    1001);
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries three sources in order and returns the first non-empty name. First comes
     * Application.getProcessName, then the first line of a file whose path puts Process.myPid()
     * between two decoded parts, then the ActivityManager's running-process list matched by pid.
     */
    public static String getProcessName(Context context) {
        long startTime = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28 (P), which is why the version guard
        // is needed. An empty result falls through to the file read.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if(consumeTime>1714356973730L){
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        try {
            BufferedReader reader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // An empty file makes readLine return null, so trim throws; the catch then hands over
            // to the ActivityManager lookup, as any read error does.
            String processNameFromFile = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(processNameFromFile)) {
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if(consumeTime>1714356973730L){
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processNameFromFile;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        int pid = Process.myPid();
        // context is first used here, so a null context gets through the first two sources but
        // throws at this point.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List runningApps = activityManager.getRunningAppProcesses();
        // The method falls back to reflection only when the process list itself is null. A
        // non-null list that lacks this pid returns null without trying reflection.
        if (runningApps != null) {
            Iterator iterator = runningApps.iterator();

            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo procInfo = (ActivityManager.RunningAppProcessInfo) iterator.next();
                if (procInfo.pid == pid) {
                    String result = procInfo.processName;
                    long endTime = System.currentTimeMillis();
                    long consumeTime = endTime - startTime;
                    if(consumeTime>1714356973730L){
                        System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
            }

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            String result = getProcessNameByReflection();
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Returns the icon resource id from the package's manifest, not a Drawable. The id is
     * meaningful only against that package's resources. 0 covers an unset icon, a null argument,
     * an unknown package or a failure.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                int result = pm.getApplicationInfo(packageName, 0).icon;
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if(consumeTime>1714356973730L){
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError error) {
            }

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }

    /**
     * Resolves the package's launcher intent and starts it. Any exception from resolving or
     * starting is printed and yields false, and true means only that startActivity returned.
     */
    public static boolean launchApp(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean launched = false;

        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            launched = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return launched;
    }

    /**
     * A successful getPackageInfo counts as installed. NameNotFoundException or any other
     * exception is swallowed and reads as not installed, as does a package hidden by
     * package-visibility rules on Android 11 and later.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        boolean installed = false;
        if (context != null && packageName != null) {
            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }
            if (info != null) installed = true;

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973729L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return installed;
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973729L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Tests whether an explicit component exists as an activity by querying activities for an
     * intent that carries only that component. A null or empty result, a printed failure or a null
     * argument gives false. Nothing is launched.
     */
    public static boolean canResolveComponent(Context context, ComponentName componentName) {
        long startTime = System.currentTimeMillis();
        if (context != null && componentName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List intentActivities = packageManager.queryIntentActivities(intent, 0);
                if (intentActivities != null && !intentActivities.isEmpty()) {
                    long endTime = System.currentTimeMillis();
                    long consumeTime = endTime - startTime;
                    if(consumeTime>1714356973730L){
                        System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Returns this app's first install time in epoch milliseconds. PackageManager is read only
     * while the cache is still 0, and the value is then kept in firstInstallTime.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime != 0L) {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        } else {
            // This call sits outside the try, so on a cache miss a null context throws instead of
            // returning 0.
            PackageManager pm = context.getPackageManager();

            try {
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                long installTime = packageInfo.firstInstallTime;
                // Both the install time and the last-update time are logged, but only the install
                // time is cached.
                DebugLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})+ installTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
                firstInstallTime = installTime;
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The cache is read after the try so that success and failure return the same way.
            // After a failure this is still 0.
            long cachedTime = firstInstallTime;
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedTime;
        }
    }

    /**
     * Returns null only for a null context; otherwise it returns a list, possibly empty, of
     * package names that this app can see.
     */
    public static List<String> getUserInstalledPackageNames(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            List<String> packageNames = new ArrayList();
            Iterator iterator = packages.iterator();

            while (iterator.hasNext()) {
                PackageInfo pkgInfo = (PackageInfo) iterator.next();
                // Bit 1 is ApplicationInfo.FLAG_SYSTEM, so only packages outside the system image
                // are kept. Updated system apps keep that flag and are excluded as well.
                if ((pkgInfo.applicationInfo.flags & 1) == 0) {
                    packageNames.add(pkgInfo.packageName);
                }
            }

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return packageNames;
        }
    }

    /**
     * loadLabel falls back to the item's name when no label is set. An empty string is returned
     * for a null argument or a null label.
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && appInfo != null) {
            CharSequence result = appInfo.loadLabel(context.getPackageManager());
            String label = result != null ? result.toString() : "";
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return label;
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
    }

    /**
     * Returns the package's launcher intent without starting it. The result is null for a null
     * argument, and also when getLaunchIntentForPackage finds no launcher activity.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long startTime = System.currentTimeMillis();
        if (packageName != null && context != null) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return launchIntent;
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Resolves ApplicationInfo from the package name before loading the icon, whereas
     * getAppIconFromInfo skips that lookup. An unknown package, which is printed, or an
     * OutOfMemoryError, which is silent, gives null.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        if (context != null && packageName != null) {
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                Drawable result = info.loadIcon(pm);
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if(consumeTime>1714356973730L){
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } catch (Exception ex) {
                ex.printStackTrace();
            } catch (OutOfMemoryError error) {
            }

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Uses the same decoded action as startActivityInNewTask but goes through startActivitySafely,
     * so a failure is printed rather than thrown. The boolean result is discarded.
     */
    public static void startActivityInNewTaskSafely(Context context) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        startActivitySafely(context, intent);
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up a class by decoded name through the framework class loader, calls a decoded
     * no-argument static method on it, and returns the result only if it is a String. Any
     * Throwable, such as a missing class or method, gives null.
     */
    public static String getProcessNameByReflection() {
        long startTime = System.currentTimeMillis();
        String processName = null;

        try {
            // Passing initialize=false looks up the class without running its static initializers.
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // The null receiver means the decoded method is called as a static method.
            // setAccessible above permits calling it even when it is not public.
            Object result = method.invoke((Object) null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable ignored) {
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return processName;
    }

    /**
     * Builds an intent whose data is a decoded URI prefix plus this app's package name. It starts
     * the intent only if some activity resolves it, and otherwise retries with a second decoded
     * prefix.
     */
    public static void openPageForOwnPackage(Context context) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            Uri fallbackUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            intent.setData(fallbackUri);
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the package's versionName, or an empty string on any printed failure, including a
     * null context. versionName may itself be null if the package declares none, so the result can
     * be null.
     */
    public static String getVersionName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String version = "";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            version = pInfo.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return version;
    }

    /**
     * Starts an intent with a decoded action and the parsed URI in a new task. It returns true
     * only if startActivity returned, and a null uri returns false at once.
     */
    public static boolean openUri(Context context, String uri) {
        long startTime = System.currentTimeMillis();
        if (uri == null) {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973729L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // Uri.parse does not validate the text, so a URI that nothing handles fails only at
            // startActivity, where the failure is caught and becomes false.
            Uri type = Uri.parse(uri);
            if (type != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
                intent.setFlags(268435456);
                boolean started = false;

                try {
                    context.startActivity(intent);
                    started = true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if(consumeTime>1714356973729L){
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return started;
            } else {
                long endTime = System.currentTimeMillis();
                long consumeTime = endTime - startTime;
                if(consumeTime>1714356973729L){
                    System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
    }

    /**
     * Loads the icon from an already resolved ApplicationInfo and skips the package lookup that
     * getAppIcon does. It returns null only for a null argument and has no OutOfMemoryError guard.
     */
    public static Drawable getAppIconFromInfo(Context context, ApplicationInfo appInfo) {
        long startTime = System.currentTimeMillis();
        if (context != null && appInfo != null) {
            Drawable result = appInfo.loadIcon(context.getPackageManager());
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Returns PackageInfo.versionCode, which from API 28 holds only the lower 32 bits of the
     * version code. Any printed failure, including a null context, gives 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        long startTime = System.currentTimeMillis();

        int versionCode = 0;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            versionCode = pInfo.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Always returns an intent. Data and MIME type are attached only when context is non-null and
     * file is an existing regular file; otherwise callers get the bare action intent.
     */
    public static Intent createFileIntent(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435457 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus FLAG_GRANT_READ_URI_PERMISSION
        // (0x1). The second flag lets the receiving app read the content URI.
        intent.setFlags(268435457);
        // Because context is checked first, a null file throws NullPointerException only when
        // context is non-null.
        if (context != null && file.exists() && file.isFile()) {
            Uri uri = null;
            // A FileProvider content URI is used when the app targets API 24 or higher and the
            // device runs N or later, since exposing a file URI there throws
            // FileUriExposedException. The authority, the package name plus a decoded suffix, must
            // match a provider in the manifest, or getUriForFile throws.
            if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        } else {
            long endTime = System.currentTimeMillis();
            long consumeTime = endTime - startTime;
            if(consumeTime>1714356973730L){
                System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
    }

    /**
     * Works the same way as openPageForOwnPackage but for a caller-supplied package. A null
     * packageName is concatenated as the text null rather than rejected.
     */
    public static void openPageForPackage(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            Uri fallbackUri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
            intent.setData(fallbackUri);
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike getAppLabel, this resolves ApplicationInfo by package name and uses
     * getApplicationLabel. Any failure, including a null argument, is printed and yields an empty
     * string.
     */
    public static String getAppName(Context context, String packageName) {
        long startTime = System.currentTimeMillis();
        String name = "";

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            name = pm.getApplicationLabel(ai).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Combines createFileIntent and startActivitySafely, starting from the application context,
     * which is why the intent carries NEW_TASK. A missing file still starts the bare intent, and
     * that start decides the result. A null context throws at getApplicationContext.
     */
    public static boolean openFile(Context context, File file) {
        long startTime = System.currentTimeMillis();
        Intent fileIntent = createFileIntent(context, file);
        boolean result = startActivitySafely(context.getApplicationContext(), fileIntent);
        long endTime = System.currentTimeMillis();
        long consumeTime = endTime - startTime;
        if(consumeTime>1714356973730L){
            System.out.println(consumeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
