/*
 * Re-triggers an update on a timer: start stores the callback and interval, scheduleRestart queues
 * a RestartTask on the main-thread Handler after that interval, and the task calls
 * callback.restart unless stop cleared the callback first. The listener methods are empty no-ops.
 */
package unnamed;

import java.io.File;

/**
 * 更新守护：按间隔重新发起更新
 */

public abstract class UpdateDaemon implements AdBridge, AdView4 {

  public long intervalSeconds;
  public AdData3 callback;
  private RestartTask restartTask;

  // 设置回调和重试间隔（秒）
  public final void start(AdData3 callback2, long intervalSeconds2) {
    this.callback = callback2;
    // Intervals below one second become 1, e.g. 0 or -5 give a 1000 ms delay.
    this.intervalSeconds = Math.max(1, intervalSeconds2);
  }

  // 停止restart
  public final void stop() {
    // A RestartTask already queued still runs but does nothing, since run checks callback.
    this.callback = null;
  }

  // 请求restart
  public final void scheduleRestart() {
    if (this.callback == null) {
      // Before start, or after stop, nothing is scheduled.
      return;
    }
    if (restartTask == null) {
      restartTask = new RestartTask();
    }
    // 最多只有一个 RestartTask 在排队，避免重复请求或高频率重试。
    MainHandlerUtil.getMainHandler().removeCallbacks(restartTask);
    MainHandlerUtil.getMainHandler().postDelayed(restartTask, intervalSeconds * 1000);
  }

  @Override
  public void onCheckStart() {
  }

  @Override
  public void onUpdateFound(UpdateInfo info) {
  }

  @Override
  public void onDownloadComplete(File file) {
  }

  @Override
  public void onCheckError(Throwable e) {
  }

  @Override
  public void onUpdateIgnored(UpdateInfo info) {
  }

  @Override
  public void onDownloadStart() {
  }

  @Override
  public void onInstallStart() {
  }

  @Override
  public void onCheckFinish() {
  }

  @Override
  public void onDownloadError(Throwable e) {
  }

  @Override
  public void onDownloadProgress(long current, long total) {
  }

  public class RestartTask implements Runnable {

    private RestartTask() {
    }

    @Override
    public void run() {
      if (callback != null) {
        UpdatePluginLogger.logDebug("Restart update for daemon");
        callback.restart(intervalSeconds);
      }
    }
  }
}
