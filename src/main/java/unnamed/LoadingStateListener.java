package unnamed;

public interface LoadingStateListener {

    /**
     * 加载状态变化
     */
    void changeLoading(int isLoading);

    /**
     * 发生错误
     * @param errorCode 错误码
     */
    void changeError(int errorCode);
}
