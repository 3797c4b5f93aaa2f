package unnamed;

/**
 * 隐私协议弹窗的结果
 */
public interface PrivacyResultListener {
    /** @param state 弹窗上的选择（0、1、2） */
    void onStateChanged(int state);

    /** 流程结束，回到调用方 */
    void onReset();
}
