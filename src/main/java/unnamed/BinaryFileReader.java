/*
 * Reads a fixed header from a DataSource2 at set byte offsets, using the byte order chosen by the
 * constructor flag, and stores the values in fields inherited from ChunkReader. The three
 * overrides each build an entry object that shares this reader and the same data source.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BinaryFileReader extends ChunkReader {
	public final DataSource2 reader;

	public BinaryFileReader(boolean isBig, DataSource2 rd) throws IOException {
		// The byte-order flag is kept in the inherited field closed; true means big-endian.
		closed = isBig;
		reader = rd;

		// One small buffer is reused for every header read, and its byte order applies to all of
		// them.
		ByteBuffer buffer = ByteBuffer.allocate(4);
		buffer.order(closed ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
		rd.readInt(buffer, 16L);
		startOffset = rd.readLong(buffer, 28L);
		length = rd.readLong(buffer, 32L);
		version = rd.readInt(buffer, 42L);
		chunkCount = rd.readInt(buffer, 44L);
		flags = rd.readInt(buffer, 46L);
		rd.readInt(buffer, 48L);
		rd.readInt(buffer, 50L);
	}

	@Override
	public ArchiveEntry openSegment(long offset) throws IOException {
		return new ArchiveIndexEntry(reader, this, offset);
	}

	@Override
	public OffsetHolder readHeader(int index) throws IOException {
		return new HeaderEntryReader(reader, this, index);
	}

	@Override
	public TimeSpan2 readBlock(long offset, int size) throws IOException {
		return new OffsetEntry(reader, this, offset, size);
	}
}
