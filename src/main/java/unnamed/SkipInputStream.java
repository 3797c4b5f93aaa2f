package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SkipInputStream extends FilterInputStream {

    /**
     * Creates a {@code FilterInputStream}
     * by assigning the  argument {@code in}
     * to the field {@code this.in} so as
     * to remember it for later use.
     *
     * @param in the underlying input stream, or {@code null} if
     * this instance is to be created without an underlying stream.
     */
    public SkipInputStream(InputStream in) {
        super(in);
    }

    @Override public long skip(long totalBytesToSkip) throws IOException {
        long totalSkipped = 0;
        while (totalSkipped < totalBytesToSkip) {
            long skippedThisTime = in.skip(totalBytesToSkip - totalSkipped);
            if (skippedThisTime == 0) {
                int skipByte = read();
                if (skipByte < 0) {
                    break;
                } else {
                    skippedThisTime = 1;
                }
            }
            totalSkipped += skippedThisTime;
        }
        return totalSkipped;
    }
}
