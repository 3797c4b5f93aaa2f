package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class OffsetEntry extends TimeSpan2 {
    // Reads the two 4-byte values of the 8-byte entry at the given index.
    public OffsetEntry(DataSource2 chunkFile, ChunkReader reader, long offset, int block) throws IOException {
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        long chunkOffset = offset + block * 8;
        this.endTime = chunkFile.readValue(bb, chunkOffset);
        this.startTime = chunkFile.readValue(bb, chunkOffset + 4);
    }
}
