/*
 * Fixed build settings: version code 1, version name "1.0", release build type, with debugging
 * off.
 */
package unnamed;

public final class BuildConfig2 {

   public static final int VERSION_CODE = 1;

   public static final String VERSION_NAME = "1.0";

   public static final String APPLICATION_ID = "";

   public static final String FLAVOR = "";

   public static final String BUILD_TYPE = "release";

   public static final boolean DEBUG = false;

}
