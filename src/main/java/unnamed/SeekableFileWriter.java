/*
 * Download output whose write position moves with seek and whose size changes with setLength,
 * besides writing, syncing and closing.
 */
package unnamed;

import java.io.IOException;

/**
 * 可定位写入的下载输出文件
 */
public interface SeekableFileWriter {
    void write(byte[] buffer, int offset, int count) throws IOException;

    void sync() throws IOException;

    void close() throws IOException;

    void seek(long offset) throws IOException;

    void setLength(long newLength) throws IOException;
}
