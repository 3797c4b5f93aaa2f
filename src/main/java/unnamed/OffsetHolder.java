/*
 * Abstract base giving subclasses a shared public long offset field.
 */
package unnamed;

public abstract class OffsetHolder {
    public long offset;
}
