/*
 * Callback for the moment an APK of a given GdtApkType.Type starts downloading or installing.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * apk类型监听
 */

public interface ApkTypeListener {

  /**********
   * 开始apk类型下载
   */
  void onApkDownloadStart(GdtApkType.Type type);

  void onApkInstallStart(GdtApkType.Type type);
}
