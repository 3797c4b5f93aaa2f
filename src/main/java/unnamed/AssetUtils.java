/*
 * Checks whether a file with the given name is listed at the root of the application's assets; any
 * lookup error yields false.
 */
package unnamed;

public class AssetUtils {
    private AssetUtils() {
    }

    public static boolean assetExists(String name) {
        try {
            // Only the root listing is searched, so a name containing a folder path cannot match.
            String[] list = AppHelper.getApplication().getAssets().list("");
            if (list != null) {
                for (String item : list) {
                    if (item.equals(name)) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

}
