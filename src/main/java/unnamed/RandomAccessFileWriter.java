/*
 * Writes a file at chosen offsets. Bytes pass through a BufferedOutputStream built on the
 * RandomAccessFile's own descriptor, while seek and setLength act on the RandomAccessFile
 * directly. The buffer and the file share one position, so bytes still in the buffer are written
 * wherever the position is when they are flushed. Calling sync before seek keeps them at the
 * intended offset.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * An implementation of {@link SeekableFileWriter} backed by
 * {@link java.io.RandomAccessFile}.
 */
public class RandomAccessFileWriter implements SeekableFileWriter {

    private final RandomAccessFile file;
    private final BufferedOutputStream bufferedOut;
    private final FileDescriptor fileDescriptor;

    public RandomAccessFileWriter(File file) throws IOException {
        this.file = new RandomAccessFile(file, "");
        this.fileDescriptor = this.file.getFD();
        this.bufferedOut = new BufferedOutputStream(new FileOutputStream(this.file.getFD()));
    }

    @Override
    public void close() throws IOException {
        // The buffer closes first so its pending bytes are flushed before the file closes.
        bufferedOut.close();
        file.close();
    }

    @Override
    public void sync() throws IOException {
        // Flushes buffered bytes to the descriptor, then forces them to the storage device.
        bufferedOut.flush();
        fileDescriptor.sync();
    }

    @Override
    public void seek(long offset) throws IOException {
        file.seek(offset);
    }

    @Override
    public void setLength(long newLength) throws IOException {
        file.setLength(newLength);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        bufferedOut.write(buffer, offset, count);
    }

    public static class Factory implements TaskDownloadManager.FileProcessor {
        @Override
        public SeekableFileWriter process(File file) throws IOException {
            return new RandomAccessFileWriter(file);
        }

        @Override
        public boolean isReady() {
            return true;
        }
    }
}
