/*
 * Locates and splits the APK Signing Block that sits just before a ZIP central directory.
 * findSigningBlock finds the End of Central Directory record to learn where the central directory
 * starts, then checks the 24-byte footer in front of it and reads the whole block. findIdValues
 * then walks that block's length-prefixed ID-value pairs. All fields are read little-endian, and
 * read uses absolute positions, so the channel's own position is never moved.
 */
package unnamed;

import com.meituan.android.walle.SignatureNotFoundException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * APK 签名 block（APK Signing Block）解析
 */
final class ApkSigningBlockParser {
    /**
     * Fixed part of the ZIP End of Central Directory record; a comment of up to 65535 bytes may
     * follow it.
     */
    private static final int EOCD_SIZE = 22;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final long MAGIC_LO = 0x20676953204b5041L;
    private static final long MAGIC_HI = 0x3234206b636f6c42L;

    private ApkSigningBlockParser() {
    }

    /**
     * @return 签名 block 的内容（含首尾长度字段）与它在文件中的偏移
     */
    static Pair2<ByteBuffer, Long> findSigningBlock(FileChannel fc) throws IOException, SignatureNotFoundException {
        long centralDirOffset = findCentralDirOffset(fc);
        // The smallest block is 32 bytes: an 8-byte leading size, no pairs, then the 8-byte
        // trailing size and the 16-byte magic.
        if (centralDirOffset < 32) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block");
        }
        ByteBuffer footer = read(fc, centralDirOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        // The stored size counts everything after the leading size field, so the full block is 8
        // bytes longer. For example, a stored 4088 with the central directory at 10000 gives a
        // 4096-byte block starting at 5904.
        long blockSize = footer.getLong(0);
        long totalSize = blockSize + 8;
        if (blockSize < 24 || totalSize > Integer.MAX_VALUE || totalSize > centralDirOffset) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + blockSize);
        }
        long blockOffset = centralDirOffset - totalSize;
        ByteBuffer block = read(fc, blockOffset, (int) totalSize);
        // The leading copy of the size must equal the trailing copy, which confirms that the
        // computed start really is the block's first byte.
        if (block.getLong(0) != blockSize) {
            throw new SignatureNotFoundException("APK Signing Block sizes do not match");
        }
        return Pair2.of(block, blockOffset);
    }

    /**
     * @return 签名 block 中的 id 与 value
     */
    static Map<Integer, ByteBuffer> findIdValues(ByteBuffer block) throws SignatureNotFoundException {
        // duplicate keeps the caller's position untouched but comes back big-endian, hence the
        // explicit order. The window skips the leading size and ends before the 24-byte footer.
        ByteBuffer pairs = block.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        pairs.position(8);
        pairs.limit(block.capacity() - 24);
        Map<Integer, ByteBuffer> idValues = new LinkedHashMap<>();
        while (pairs.hasRemaining()) {
            if (pairs.remaining() < 8) {
                throw new SignatureNotFoundException("Insufficient data to read size of ID-value pair");
            }
            long len = pairs.getLong();
            // A pair needs at least 4 bytes for its id and may not run past the footer.
            if (len < 4 || len > pairs.remaining()) {
                throw new SignatureNotFoundException("ID-value pair size out of range: " + len);
            }
            int next = pairs.position() + (int) len;
            int id = pairs.getInt();
            // slice shares the bytes that start just after the id and is big-endian again, so its
            // limit is cut to the value and its order is reset. For example, len 12 gives a 4-byte
            // id and an 8-byte value.
            ByteBuffer value = pairs.slice();
            value.limit((int) len - 4);
            // LinkedHashMap keeps file order; a repeated id replaces the earlier value but keeps
            // the first one's place.
            idValues.put(id, value.order(ByteOrder.LITTLE_ENDIAN));
            pairs.position(next);
        }
        return idValues;
    }

    private static long findCentralDirOffset(FileChannel fc) throws IOException, SignatureNotFoundException {
        long fileSize = fc.size();
        if (fileSize < EOCD_SIZE) {
            throw new SignatureNotFoundException("APK too small for ZIP End of Central Directory record");
        }
        // The search covers at most the largest possible comment. In a 1000-byte file, maxComment
        // is 978, so all 1000 bytes are read.
        int maxComment = (int) Math.min(0xffff, fileSize - EOCD_SIZE);
        ByteBuffer tail = read(fc, fileSize - EOCD_SIZE - maxComment, EOCD_SIZE + maxComment);
        // The search tries the no-comment position first and moves backward. It accepts a
        // signature only when the record's comment length equals the bytes actually left after it,
        // so a signature inside a comment is passed over.
        for (int comment = 0; comment <= maxComment; comment++) {
            int start = maxComment - comment;
            if (tail.getInt(start) == EOCD_SIGNATURE && (tail.getShort(start + 20) & 0xffff) == comment) {
                // The offset is an unsigned 32-bit field, widened without sign extension.
                return tail.getInt(start + 16) & 0xffffffffL;
            }
        }
        throw new SignatureNotFoundException("Not an APK file: ZIP End of Central Directory record not found");
    }

    private static ByteBuffer read(FileChannel fc, long offset, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        // A positional read may fill only part of the buffer, so it repeats from the next unfilled
        // offset; -1 means the file ended first.
        while (buffer.hasRemaining()) {
            if (fc.read(buffer, offset + buffer.position()) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }
}
