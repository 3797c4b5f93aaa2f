/*
 * Reads a file header from a DataSource2 at fixed byte offsets into the inherited ChunkReader
 * fields. It uses one 8-byte buffer whose byte order follows bigEndian and stores that flag in
 * closed. The three overrides are factories that create BlockHeader, ChunkOffset and RecordEntry
 * readers bound to the same source and to this header.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileHeader extends ChunkReader {
    public final DataSource2 source;

    public FileHeader(boolean bigEndian, DataSource2 dataSource) throws IOException {
        closed = bigEndian;
        source = dataSource;
        ByteBuffer valueBuffer = ByteBuffer.allocate(8);
        valueBuffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Header fields are read at fixed byte offsets.
        dataSource.readShort(valueBuffer, 16L);
        // startOffset and length are read as longs at 32 and 40; version, chunkCount and flags are
        // shorts at 54, 56 and 58.
        startOffset = dataSource.readLong(valueBuffer, 32L);
        length = dataSource.readLong(valueBuffer, 40L);
        version = dataSource.readShort(valueBuffer, 54L);
        chunkCount = dataSource.readShort(valueBuffer, 56L);
        flags = dataSource.readShort(valueBuffer, 58L);
        dataSource.readShort(valueBuffer, 60L);
        dataSource.readShort(valueBuffer, 62L);
    }

    @Override
    public ArchiveEntry openSegment(long offset) throws IOException {
        return new BlockHeader(source, this, offset);
    }

    @Override
    public OffsetHolder readHeader(int index) throws IOException {
        return new ChunkOffset(source, this, index);
    }

    @Override
    public TimeSpan2 readBlock(long offset, int length) throws IOException {
        return new RecordEntry(source, this, offset, length);
    }
}
