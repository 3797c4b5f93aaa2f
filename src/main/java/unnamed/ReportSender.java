/*
 * Static wrappers over CrashReport for crash reporting. init builds a UserStrategy from device and
 * app details and sends crash callbacks to the given ReportCallback. It allows uploads only from
 * the process whose name matches the package, and reads the app key from manifest metadata.
 * Failures in init are only printed, so reporting may stay off without any error reaching the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class ReportSender {

  public interface ReportCallback {
    Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack);
  }

  public static void triggerAnrCrash() {
    CrashReport.testANRCrash();
  }

  /**
   * Returns the first line of a pid-based file, trimmed, or null if opening or reading fails. An
   * empty line stays empty, and the reader is closed in every case.
   */
  public static String readProcessName(int pid) {
    BufferedReader reader = null;
    String processName = null;

    try {
      reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
      processName = reader.readLine();
      if (!TextUtils.isEmpty(processName)) {
        processName = processName.trim();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      try {
        if (reader != null) {
          reader.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }

    }

    return processName;
  }

  public static void triggerJavaCrash() {
    CrashReport.testJavaCrash();
  }

  public static void reportException(Throwable throwable) {
    CrashReport.postCatchedException(throwable);
  }

  public static void init(Context context, String channel, String deviceId, String deviceModel, String versionName, String versionCode, boolean isDebug, final ReportCallback callback) {
    try {
      String packageName = context.getPackageName();
      String processName = readProcessName(android.os.Process.myPid());
      CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
      // Uploads are allowed when the process name is unknown (null) or equals the package name, so
      // only the main process uploads once its name is known.
      strategy.setUploadProcess(processName == null || processName.equals(packageName));
      strategy.setDeviceID(deviceId);
      strategy.setDeviceModel(deviceModel);
      strategy.setAppChannel(channel);
      strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, versionCode));
      strategy.setAppPackageName(packageName);
      // synchronized on this callback object, so crash callbacks on different threads run one at a
      // time. A null callback throws only when a crash is being handled.
      strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
        @Override
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String eventTyppe, String eventName, String eventDesc) {
          return callback.onCrashHandleStart(crashType, eventTyppe, eventName, eventDesc);
        }
      });
      // 128 is PackageManager.GET_META_DATA. Without it metaData is null, and a missing bundle
      // ends up in the catch below, leaving reporting uninitialized.
      ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
      CrashReport.initCrashReport(context, appInfo.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{})), isDebug, strategy);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Returns "" when the package is not found, but null if getPackageInfo itself returns null.
   */
  public static String getVersionName(Context context) {
    try {
      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return packageInfo == null ? null : packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      return "";
    }
  }

  public static void triggerNativeCrash() {
    CrashReport.testNativeCrash();
  }
}
