/*
 * Reads a time span from a data source as two 4-byte integers located size * 8 bytes past offset:
 * end time first, then start time.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ChunkImpl extends TimeSpan2 {
    public ChunkImpl(DataSource2 dataSource, ChunkReader chunkReader, long offset, int size) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(4);
        // Big-endian when the reader is closed, little-endian otherwise.
        byteBuffer.order(chunkReader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // With offset 100 and size 3, the end is read at 124 and the start at 128.
        this.endTime = dataSource.readInt(byteBuffer, offset + (size * 8));
        this.startTime = dataSource.readInt(byteBuffer, (offset + (size * 8)) + 4);
    }
}
