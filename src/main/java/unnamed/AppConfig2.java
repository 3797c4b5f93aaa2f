/*
 * Holds a global enabled switch and integer mode constants by level.
 */
package unnamed;

public class AppConfig2 {

    public static final boolean enabled = true;

    public interface Levels {
        int MODE_NONE = 0;
        int MODE_FIVE = 5;
        int MODE_SIX = 6;
        int MODE_SEVEN = 7;
    }

}
