/*
 * Connects the GDTAdSdk to the AdBaseController framework. performLoad resolves an app id from the
 * config, initialises GDTAdSdk, turns on multi-process mode and then calls pause(). onActivity, on
 * API 23 and above, checks three runtime permissions and requests the ungranted ones in a single
 * batch. reportState passes the privacy-consent flag to GlobalSetting. isAvailable and canShow
 * match fixed integer codes, and getPriority returns the constant 30002.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

public class GdtSdkAdapter extends AdBaseController {
  /**
   * Set only by performLoad, so it stays null until a load has run, and getAppId returns it
   * unchanged.
   */
  private String appId;

  /**
   * Adds each permission that checkSelfPermission reports as not granted, and calls
   * requestPermissions only when at least one is missing; the annotation matches the SDK_INT >= M
   * guard in onActivity, since both Activity methods need API 23.
   */
  @TargetApi(Build.VERSION_CODES.M)
  private void requestMissingPermissions(Activity activity) {
    long start = System.currentTimeMillis();
    List<String> permissions = new ArrayList<>();

    if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) !=
      PackageManager.PERMISSION_GRANTED) {
      permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) !=
      PackageManager.PERMISSION_GRANTED) {
      permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) !=
      PackageManager.PERMISSION_GRANTED) {
      permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    if (permissions.size() > 0) {
      String[] strings = new String[permissions.size()];
      permissions.toArray(strings);
      // Request code 0x400 (1024) is the value onRequestPermissionsResult receives to identify
      // this batch.
      activity.requestPermissions(strings, 0x400);
    }
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void reportState(boolean b) {
    long start = System.currentTimeMillis();
    // The consent flag goes to the SDK's global setting before the log line records it.
    GlobalSetting.setAgreePrivacyStrategy(b);
    DebugLog.warn(null, fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onActivity(Activity activity) {
    long start = System.currentTimeMillis();
    super.onActivity(activity);
    // Runtime permission calls exist only from API 23, so older devices skip the check entirely.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      requestMissingPermissions(activity);
    }
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * 获取AppId
   */
  public String getAppId() {
    long start = System.currentTimeMillis();
    DebugLog.info(null, fetchChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId);
    String result = appId;
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public String getSlotId() {
    long start = System.currentTimeMillis();
    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public void performLoad(final Context context, AdSdk2 config) {
    long start = System.currentTimeMillis();
    String str = StringDecoder.decode(new byte[]{}, new byte[]{});
    // The reward flag value is the first source; if it is empty, only the first entry of the
    // exposure list is used.
    appId = config.getRewardFlagValue();

    if (TextUtils.isEmpty(appId)) {
      List<String> exposureList = config.getExposureList(str);
      if (exposureList != null && exposureList.size() > 0) {
        appId = exposureList.get(0);
      }
    }

    // 验证APP ID
    if (TextUtils.isEmpty(appId)) {
      // With no app id the method returns before init, so neither the SDK nor pause() is reached.
      DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
      long duration = System.currentTimeMillis() - start;
      if (duration > 1714356973370L) {
        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }


    // Install-status collection is switched off before init is called.
    GlobalSetting.setEnableCollectAppInstallStatus(false);
    GDTAdSdk.init(context, appId);
    MultiProcessFlag.setMultiProcess(true);

    // pause() from the base class runs only after a successful init.
    pause();

    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public boolean isAvailable(int i) {
    long start = System.currentTimeMillis();
    // Codes 6 and 12 are available, but canShow accepts only 6, so for example code 12 loads yet
    // is never shown by this adapter.
    boolean result = i == 6 || i == 12;
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public int getPriority() {
    long start = System.currentTimeMillis();
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // Fixed priority value with no dependence on state.
    return 30002;
  }

  @Override
  public String fetchChannelName() {
    long start = System.currentTimeMillis();
    String result = StringDecoder.decode(new byte[]{}, new byte[]{});
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  @Override
  public boolean canShow(int i) {
    long start = System.currentTimeMillis();
    boolean result = i == 6;
    long duration = System.currentTimeMillis() - start;
    if (duration > 1714356973370L) {
      System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }
}
