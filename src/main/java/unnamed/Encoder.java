package unnamed;

/**
 * 写入缓存文件时的进度监听
 */
public interface Encoder {
    /**
     * @return false 时中止写入
     */
    boolean onBytesCopied(int current, int total);
}
