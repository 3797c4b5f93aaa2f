/*
 * Gates one runtime permission request behind a stored one-day cooldown and a scheduled tip.
 * requestPermission returns early when the permission is already held. Within a day of the stored
 * deny time it shows a settings dialog instead of prompting. Otherwise it stores a request
 * timestamp, schedules a tip through PermissionTipScheduler, and asks via PermissionUtils, whose
 * callbacks cancel that tip. Timestamps live in a PrefsStore and are mirrored in two fields that
 * the private constructor loads once, so saveRequestTime is what keeps the in-memory cooldown
 * current.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionManager {

    private static PermissionManager instance;
    private PermissionTipScheduler recorder;

    /**
     * 86,400,000 ms fits in an int, and the cooldown check compares it against a long difference.
     */
    private static final int ONE_DAY_MILLIS = 24 * 3600 * 1000;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private long lastGrantTime;
    private long lastDenyTime;

    private PermissionManager() {
        PrefsStore buddleTemp = new PrefsStore(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastGrantTime = buddleTemp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDenyTime = buddleTemp.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recorder = new PermissionTipScheduler();
    }

    /**
     * Lazily creates the shared instance on the first call. The second null check inside the class
     * lock stops two threads that both passed the first check from each constructing one.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    private void showSettingsDialog(final Activity activity, String tipText) {
        // 显示权限提示弹窗，确认后跳转到系统设置
        new PermissionTipDialog(activity).show(
                StringDecoder.decode(new byte[]{}, new byte[]{}), tipText, () -> {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }, () -> {
                    // 不执行任何操作
                });
    }

    /**
     * Static wrapper so the anonymous callback in requestPermission can reach the private dialog
     * through an explicit PermissionManager reference.
     */
    public static void showSettingsDialogFor(PermissionManager manager, Activity activity, String tipText) {
        manager.showSettingsDialog(activity, tipText);
    }

    public void setupPermissionState(Context context) {
        // Runtime permissions arrived with API 23 (M), so devices below it and devices at or above
        // it schedule the fetch with different arguments.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DebugLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager3.getInstance().scheduleFetch(1);
            return;
        }

        ConfigManager3.getInstance().scheduleFetch(2);
    }

    public void requestPermission(Activity activity, String tipText, Runnable onGrantedAction, Runnable onDeniedAction) {
        // Check if permission has been granted
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            // Permission already granted
            onGrantedAction.run();
            return;
        }

        // If custom permission tip is empty, use default tip
        if (TextUtils.isEmpty(tipText)) {
            tipText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // A deny stored 3 hours ago gives 10,800,000 < 86,400,000, so the system prompt is
        // skipped, the deny action runs and the settings dialog is shown. A zero time means no
        // deny was ever stored, so the check is skipped.
        if (lastDenyTime != 0 && (System.currentTimeMillis() - lastDenyTime) < ONE_DAY_MILLIS) {
            DebugLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDeniedAction.run();

            // Display settings dialog
            showSettingsDialog(activity, tipText);
            return;
        }

        // The timestamp is persisted and the tip scheduled before the system prompt appears, and
        // each callback below cancels the tip.
        saveRequestTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordRequest(tipText);

        long requestTimeMills = System.currentTimeMillis();
        // This copy is needed because tipText is reassigned above and the callback may capture
        // only effectively final locals.
        String finalTipText = tipText;
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale((activity1, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        resetLastRequest();
                        onGrantedAction.run(); // Next steps after permission granted
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        resetLastRequest();
                        // permanently denied
                        boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        // denied
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;

                        if (hasDeniedForever && hasDenied) {
                            // A result within 500 ms of the request is taken to mean no prompt was
                            // shown: 120 ms opens the settings dialog, while 3,000 ms does not.
                            // The deny action runs either way.
                            boolean didNotRequest = (System.currentTimeMillis() - requestTimeMills < 500); // Judged as not having requested
                            if (didNotRequest) {
                                showSettingsDialogFor(PermissionManager.this, activity, finalTipText);
                            }
                        }

                        onDeniedAction.run();
                    }

                }).theme(ScreenUtils::setFullScreen).request();
    }

    /**
     * Called from both permission callbacks so a tip scheduled by recordRequest does not outlive
     * the answer.
     */
    public void resetLastRequest() {
        recorder.cancelTip();
    }

    public void recordRequest(String tipText) {
        recorder.scheduleTip(tipText);
    }

    /**
     * Opens a fresh PrefsStore on each call, so the result reflects writes that saveRequestTime
     * made under the same key.
     */
    public long getLastTime(String permissionType) {
        PrefsStore buddleTemp = new PrefsStore(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buddleTemp.getLong(permissionType);
    }

    public void saveRequestTime(String permissionType) {
        long time = System.currentTimeMillis();
        PrefsStore buddleTemp = new PrefsStore(AppHelper.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        buddleTemp.putLong(permissionType, time);
        // Only the two recognised keys update the cached fields that requestPermission checks. Any
        // other key is persisted but not cached.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionType)) {
            lastGrantTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(permissionType)) {
            lastDenyTime = time;
        }
    }
}
