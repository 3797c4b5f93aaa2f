/*
 * Verifies a downloaded APK against the update entity exposed by the inherited listener. Both
 * lifecycle hooks run the same check. A non-empty expected md5 selects a digest comparison of the
 * file's bytes; otherwise the archive's version code, read through the package manager, is
 * compared. onPrepare deletes the file and rethrows on a mismatch, while process only reports the
 * outcome as a boolean.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkVerifier extends FileTask {

   /**
    * Renders each byte as two uppercase hex digits. For example, bytes {-1, 10} become 255 and 10,
    * which gives "FF0A".
    */
   private String toHexString(byte[] bytes){
      StringBuffer hex = new StringBuffer();
      for (int i = 0; i < bytes.length; i++) {
         int j = bytes[i];
         if (j < 0)
            j += 256;
         if (j < 16)
            hex.append("0");
         hex.append(Integer.toHexString(j));
      }
      return hex.toString().toUpperCase();
   }

   // Prefers the md5 check when the update entity carries one, otherwise compares version codes
   private void verifyApk() throws Exception {
      if (!TextUtils.isEmpty(this.listener.getMd5()))
         checkMd5();
      else
         checkVersionCode();
   }

   private String computeMd5(File apkFile) throws IOException {
      InputStream input = null;
      try {
         MessageDigest digest = MessageDigest.getInstance("");
         input = new FileInputStream(apkFile);
         byte[] buffer = new byte[8192];
         do {
            int i = input.read(buffer);
            if (i == -1)
               break;
            digest.update(buffer, 0, i);
         }
         while (true);
         return toHexString(digest.digest());
      } catch (Exception exception) {
         exception.printStackTrace();
         return "";
      } finally {
         if (input != null)
            input.close();
      }
   }

   private void checkVersionCode(){
      PackageInfo packageInfo = ActivityTracker2.getInstance().getContext().getPackageManager().getPackageArchiveInfo(this.file.getAbsolutePath(), 1);
      // Compares the integer versionCode of the archive with the entity's code and throws on any
      // difference.
      if (packageInfo.versionCode != this.listener.getVersionCode())
         throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", new Object[] { Integer.valueOf(packageInfo.versionCode), Integer.valueOf(this.listener.getVersionCode()) }));
   }

   private void checkMd5() throws Exception {
      String str = computeMd5(this.file);
      // Case is ignored because toHexString emits uppercase, while the expected md5 may be in
      // either case.
      if (!this.listener.getMd5().equalsIgnoreCase(str))
         throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", new Object[] { str, this.listener.getMd5() }));
   }

   @Override
   public void onPrepare() throws Exception {
      try {
         verifyApk();
      } catch (Exception exception) {
         // Removes the rejected file before rethrowing, so the failed download is not left on
         // disk.
         this.file.delete();
         throw exception;
      }
   }

   @Override
   public boolean process() {
      try {
         verifyApk();
      } catch (Exception exception) {
         return false;
      }
      return true;
   }
}
