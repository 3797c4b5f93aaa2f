/*
 * Reads one 4-byte value at offsetTable.length + idx * offsetTable.flags + 44. The closed flag on
 * the table picks big-endian; otherwise the read is little-endian.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 64 位文件中第 idx 个节点的数据(到数据起始位置)
 */
public class ChunkOffset extends OffsetHolder {

    public ChunkOffset(DataSource2 dataSource, ChunkReader offsetTable, int idx) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(offsetTable.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // For example, length 100, flags 8 and idx 2 read bytes 160 to 163.
        offset = dataSource.readInt(buffer, offsetTable.length + idx * offsetTable.flags + 44L);
    }
}
