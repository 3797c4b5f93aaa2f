package unnamed;

/**
 * 页面等待隐私协议结果时交给 {@link SessionManager} 的回调
 */
public interface PrivacyCallback extends PrivacyResultListener {
}
