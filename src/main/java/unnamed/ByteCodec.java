/*
 * Both methods are static and the class cannot be instantiated. forward always returns one byte
 * more than its input and backward one byte less, and backward returns an empty array for null or
 * empty input.
 */
package unnamed;

/**
 * 报文字节变换：首字节记录位移量，其余字节按位移量循环偏移；{@link #backward(byte[])} 还原 {@link #forward(byte[], int)} 的结果
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static byte[] forward(byte[] input, int shift) {
        byte[] out = new byte[input.length + 1];
        out[0] = (byte) shift;
        for (int i = 0; i < input.length; i++) {
            out[i + 1] = (byte) (input[i] + shift);
        }
        return out;
    }

    public static byte[] backward(byte[] input) {
        if (input == null || input.length == 0) {
            return new byte[0];
        }
        // The shift is read back as a signed byte. For example, shift 200 is stored as -56 and
        // input 10 becomes 210, stored as -46; -46 - (-56) restores 10.
        int shift = input[0];
        byte[] out = new byte[input.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (input[i + 1] - shift);
        }
        return out;
    }
}
