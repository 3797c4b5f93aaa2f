/*
 * Carries one immutable boolean to tell listeners that a flag changed.
 */
package unnamed;

public class FlagChangedEvent {
    public final boolean flag;

    public FlagChangedEvent(boolean flag) {
        this.flag = flag;
    }
}
