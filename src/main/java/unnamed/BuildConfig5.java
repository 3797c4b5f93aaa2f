/*
 * Fixed build constants: a release build with debug off, version code 13, a version name string
 * and an identifier package name.
 */
package unnamed;

public final class BuildConfig5 {
  public static final boolean DEBUG = false;
  public static final String IDENTIFIER_PACKAGE = "com.vivo.identifier";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 13;
  public static final String VERSION_NAME = "1.0.0.12.jar";
}
