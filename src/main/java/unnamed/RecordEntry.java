package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class RecordEntry extends TimeSpan2 {

    // Reads the two 8-byte values of the 16-byte entry at the given index.
    public RecordEntry(DataSource2 chunkFile, ChunkReader reader, long offset, int block) throws IOException {
        long chunkOffset;
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.order(reader.closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        chunkOffset = offset + block * 16;
        this.endTime = chunkFile.readLong(bb, chunkOffset);
        this.startTime = chunkFile.readLong(bb, chunkOffset + 8);
    }
}
