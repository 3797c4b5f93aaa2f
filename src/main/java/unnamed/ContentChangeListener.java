package unnamed;

/**
 * 内容变化监听器。
 */
public interface ContentChangeListener {

    /**
     * 当内容不是由本进程改变时，执行该回调。
     *
     * @param storeId 对应的存储 id
     */
    void onContentChangedByOuterProcess(String storeId);
}
