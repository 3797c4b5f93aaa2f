/*
 * Reads one block's header fields from a data source. The block is found from the chunk reader's
 * start offset, with blocks spaced header.version bytes apart, and its byte order is chosen by
 * header.closed.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BlockHeader extends ArchiveEntry {
    public BlockHeader(final DataSource2 source, final ChunkReader header,
            final long blockIndex)
            throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(8);
        // Big-endian when header.closed is true, little-endian otherwise. The same buffer serves
        // every read below.
        buffer.order(header.closed ? ByteOrder.BIG_ENDIAN
                : ByteOrder.LITTLE_ENDIAN);
        // For example, startOffset 100, version 64 and blockIndex 2 give position 228. The field
        // reads then sit at fixed distances past it.
        final long blockPos =
                header.startOffset + blockIndex * header.version;

        id = source.readIntAt(buffer, blockPos);
        size = source.readLongAt(buffer, blockPos + 8L);
        crc = source.readLongAt(buffer, blockPos + 16L);
        dataOffset = source.readLongAt(buffer, blockPos + 40L);
    }
}
