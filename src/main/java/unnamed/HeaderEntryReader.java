/*
 * Reads one entry's four-byte offset from the data source into the inherited offset field.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 每个节点的数据(到数据起始位置)
 */
public class HeaderEntryReader extends OffsetHolder {

    public HeaderEntryReader(DataSource2 dataSource, ChunkReader offsetTable, int idx)
            throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(offsetTable.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Big-endian when closed is true; position is length + idx × flags + 28, e.g. 100 + 3 × 8
        // + 28 = 152.
        offset = dataSource.readInt(buffer, offsetTable.length + idx * offsetTable.flags + 28L);
    }

}
