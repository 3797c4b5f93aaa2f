package unnamed;

import java.io.IOException;

public abstract class ChunkReader {
    public int version;
    public long startOffset;
    public int flags;
    public int chunkCount;
    public long length;
    public boolean closed;

    /**
     * Reads a block of the given length at the given offset.
     */
    public abstract TimeSpan2 readBlock(long offset, int length)
    throws IOException;

    /**
     * Opens a segment at the given offset.
     */
    public abstract ArchiveEntry openSegment(long offset)
    throws IOException;

    /**
     * Reads the header value at the given offset.
     */
    public abstract OffsetHolder readHeader(int offset)
    throws IOException;
}
