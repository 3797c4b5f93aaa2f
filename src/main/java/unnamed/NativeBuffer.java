/*
 * Pairs a long address with an int length in a mutable holder; the constructor stores both without
 * checks.
 */
package unnamed;

public final class NativeBuffer {
    public long address;
    public int length;

    public NativeBuffer(long addr, int len) {
        this.address = addr;
        this.length = len;
    }
}
