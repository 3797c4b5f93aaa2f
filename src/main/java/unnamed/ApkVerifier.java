package unnamed;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkVerifier extends FileTask {

   private String toHexString(byte[] paramArrayOfByte){
      StringBuffer localStringBuffer = new StringBuffer();
      for (int i = 0; i < paramArrayOfByte.length; i++) {
         int j = paramArrayOfByte[i];
         if (j < 0)
            j += 256;
         if (j < 16)
            localStringBuffer.append("0");
         localStringBuffer.append(Integer.toHexString(j));
      }
      return localStringBuffer.toString().toUpperCase();
   }

   // Prefers the md5 check when the update entity carries one, otherwise compares version codes
   private void verifyApk() throws Exception {
      if (!TextUtils.isEmpty(this.listener.getMd5()))
         checkMd5();
      else
         checkVersionCode();
   }

   private String computeMd5(File paramFile) throws IOException {
      InputStream localInputStream = null;
      try {
         MessageDigest localMessageDigest = MessageDigest.getInstance("");
         localInputStream = new FileInputStream(paramFile);
         byte[] arrayOfByte = new byte[8192];
         do {
            int i = localInputStream.read(arrayOfByte);
            if (i == -1)
               break;
            localMessageDigest.update(arrayOfByte, 0, i);
         }
         while (true);
         String str = toHexString(localMessageDigest.digest());
         return str;
      } catch (Exception localException) {
         localException.printStackTrace();
         return "";
      } finally {
         if (localInputStream != null)
            localInputStream.close();
      }
   }

   private void checkVersionCode(){
      PackageInfo localPackageInfo = ActivityTracker2.getInstance().getContext().getPackageManager().getPackageArchiveInfo(this.file.getAbsolutePath(), 1);
      if (localPackageInfo.versionCode != this.listener.getVersionCode())
         throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", new Object[] { Integer.valueOf(localPackageInfo.versionCode), Integer.valueOf(this.listener.getVersionCode()) }));
   }

   private void checkMd5() throws Exception {
      String str = computeMd5(this.file);
      if (!this.listener.getMd5().equalsIgnoreCase(str))
         throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", new Object[] { str, this.listener.getMd5() }));
   }

   @Override
   public void onPrepare() throws Exception {
      try {
         verifyApk();
      } catch (Exception localException) {
         this.file.delete();
         throw localException;
      }
   }

   @Override
   public boolean process() {
      try {
         verifyApk();
      } catch (Exception localException) {
         return false;
      }
      return true;
   }
}
