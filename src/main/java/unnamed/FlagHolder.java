/*
 * Immutable holder for one boolean flag set at construction.
 */
package unnamed;

public class FlagHolder {

    private final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() { return enabled; }
}
