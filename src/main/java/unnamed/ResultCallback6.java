package unnamed;

/**
 * 抽取的回调接口，用于通知操作结果
 */
public interface ResultCallback6 {

    /**
     * 当获取结果的时候回调该方法
     *
     * @param result result
     */
    void onResult(boolean result);

}
