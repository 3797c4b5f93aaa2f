/*
 * Wraps an InputStream and forwards every read, skip, mark, reset and close call unchanged. The
 * only exception is available, which reports the fixed limit. Reads are not capped at the limit.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends InputStream {
	private final InputStream wrapped;
	private final int limit;

	public LimitedInputStream(InputStream wrapped, int limit) {
		this.wrapped = wrapped;
		this.limit = limit;
	}

	@Override
	public int available() {
		// Always the constructor value, whatever has been read so far. Example: with limit 100,
		// after reading 40 bytes this still returns 100.
		return limit;
	}

	@Override
	public void close() throws IOException {
		wrapped.close();
	}

	@Override
	public void mark(int readlimit) {
		wrapped.mark(readlimit);
	}

	@Override
	public boolean markSupported() {
		return wrapped.markSupported();
	}

	@Override
	public int read() throws IOException {
		return wrapped.read();
	}

	@Override
	public void reset() throws IOException {
		wrapped.reset();
	}

	@Override
	public long skip(long byteCount) throws IOException {
		return wrapped.skip(byteCount);
	}

	@Override
	public int read(byte[] buffer) throws IOException {
		return wrapped.read(buffer);
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		return wrapped.read(buffer, offset, length);
	}
}
