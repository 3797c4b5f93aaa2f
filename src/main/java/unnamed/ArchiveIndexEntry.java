/*
 * Builds one index entry by reading four values from a DataSource2. The entry's position comes
 * from a ChunkReader, and the reader's closed flag picks big- or little-endian order.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ArchiveIndexEntry extends ArchiveEntry {
    // Reads four 32-bit fields of the entry at index i
    public ArchiveIndexEntry(DataSource2 dataSource, ChunkReader chunkReader, long i) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        byteBuffer.order(chunkReader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // The version field is the stride between entries. For example, startOffset 100, version
        // 24 and i 2 give reads at 148, 152, 156 and 168, skipping bytes 12 to 19.
        long offset0 = chunkReader.startOffset + i * chunkReader.version;
        long offset4 = offset0 + 4L;
        long offset8 = offset0 + 8L;
        long offset20 = offset0 + 20L;

        this.fileOffset = dataSource.readValue(byteBuffer, offset0);

        this.fileSize = dataSource.readValue(byteBuffer, offset4);

        this.checksum = dataSource.readValue(byteBuffer, offset8);

        this.dataOffset = dataSource.readValue(byteBuffer, offset20);
    }
}
