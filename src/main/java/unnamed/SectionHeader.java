/*
 * Holds a section's byte-order flag and size as public fields.
 */
package unnamed;

public class SectionHeader {
    public boolean bigEndian;
    public long size;
}
