package unnamed;

/**
 * A helper interface which used to check if a string is ready or not.
 */
public interface StringChecker {
    /**
     * Kiểm tra xem chuỗi có sẵn sàng không.
     * @return true nếu chuỗi này sẵn sàng, false nếu không
     */
    boolean check(String key);
}
