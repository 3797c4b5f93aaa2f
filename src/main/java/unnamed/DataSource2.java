/*
 * Reads fixed-width numbers at absolute offsets through the channel of an open file stream. The
 * caller supplies the ByteBuffer, and its byte order decides how the bytes are read. Positional
 * channel reads leave the channel's own position unchanged. close closes the stream, and with it
 * the channel.
 */
package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class DataSource2 implements Closeable {

    private final FileInputStream stream;
    private final FileChannel channel;

    public DataSource2(File file) throws IOException {
        stream = new FileInputStream(file);
        channel = stream.getChannel();
    }

    /**
     * Loops because a positional read may return fewer bytes than asked for, and throws
     * EOFException if the file ends first. The buffer's capacity must be at least length, or limit
     * throws. Rewinding to 0 lets the getter read from the start.
     */
    private void read(ByteBuffer buffer, long offset, int length) throws IOException {
        buffer.position(0);
        buffer.limit(length);
        while (buffer.hasRemaining()) {
            int n = channel.read(buffer, offset);
            if (n == -1) {
                throw new EOFException();
            }
            offset += n;
        }
        buffer.position(0);
    }

    public short readShort(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 2);
        return buffer.getShort();
    }

    public int readInt(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 4);
        return buffer.getInt();
    }

    public long readLong(ByteBuffer buffer, long offset) throws IOException {
        read(buffer, offset, 8);
        return buffer.getLong();
    }

    /**
     * Masks the int so it reads as unsigned; for example, bytes FF FF FF FF give 4294967295
     * instead of -1.
     */
    public long readValue(ByteBuffer buffer, long offset) throws IOException {
        return readInt(buffer, offset) & 0xFFFFFFFFL;
    }

    public int readIntAt(ByteBuffer buffer, long offset) throws IOException {
        return readInt(buffer, offset);
    }

    public long readLongAt(ByteBuffer buffer, long offset) throws IOException {
        return readLong(buffer, offset);
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
