package unnamed;

/**
 * 结果回调接口
 */
public interface ResultCallback8 extends AdListener {
    /**
     * 结果回调
     * @param result 回调结果
     */
    void onResult(Object result);
}
