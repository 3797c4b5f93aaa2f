package unnamed;

/**
 * Vòng đời trang.
 */
public interface PageLifecycle {

    /**
     * Khi tạm dừng trang.
     */
    void onPause();

    /**
     * Khi khôi phục trang.
     */
    void onResume();

    /**
     * Kiểm tra xem nó có sẵn không.
     */
    boolean isReady();
}
