/*
 * Integer on/off codes, 1 and 0, grouped in two nested interfaces.
 */
package unnamed;

public class PlayerConstants {

    public interface ModeFlags {
        int ON = 1;
        int OFF = 0;
    }

    public interface StateFlags {
        int ENABLED = 1;
        int DISABLED = 0;
    }

}
