/*
 * Forwards gunzipping to a string and text writing to FileUtils5, and deletion to FileStorageUtil.
 */
package unnamed;

public final class FileUtils3 {

    public static String unzipToString(byte[] data) {
        return FileUtils5.gunzipToString(data);
    }

    public static void writeString(String text, String path, boolean append) {
        // The argument order differs: this takes the text first, FileUtils5 takes the path first.
        FileUtils5.writeTextToFile(path, text, append);
    }

    public static void deleteFileOrDir(String path) {
        FileStorageUtil.deleteFileOrDir(path);
    }
}
