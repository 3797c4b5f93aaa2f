/*
 * A FileTask whose preparation throws FileNotFoundException when AppHelper2 does not accept the
 * file path as a valid APK. Its process step always returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceTask extends FileTask {
  @Override
  public void onPrepare() throws Exception {
    if (!AppHelper2.isApkValid(AppHelper.getApplication(), file.getAbsolutePath())) {
      throw new FileNotFoundException(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  @Override
  public boolean process() throws Exception {
    return false;
  }
}
