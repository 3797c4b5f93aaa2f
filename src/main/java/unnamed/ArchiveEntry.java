/*
 * Abstract holder of seven public mutable numeric fields, with no behavior or checks.
 */
package unnamed;

public abstract class ArchiveEntry {
    public int id;
    public long size;
    public long crc;
    public long fileOffset;
    public long fileSize;
    public long checksum;
    public long dataOffset;
}
