/*
 * stringMd5 returns exactly what Md5Util.md5 gives for the text.
 */
package unnamed;

public final class Md5Util2 {

    public static String stringMd5(String text) {
        return Md5Util.md5(text);
    }
}
