package unnamed;

/**
 * Keeps library related meta-data
 *
 */
public final class LibraryInfo {

    /** The name of library package */
    public static final String packageName = "com.nostra13.universalimageloader";

    /** The version code of library */
    public static final int versionCode = 40;

    /** The version string of library */
    public static final String versionName = "1.9.5";

    /** The flavor(build) of library */
    public static final String flavor = "";

    /** The build type of library */
    public static final String buildType = "release";

    /** Whether debug information should be logged or not */
    public static final boolean debugEnabled = false;
}
