package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AuthCallback {

    void onSuccess(AlipayAuthBean result);

    void onCancel();

    void onError(String message);

    default void onFailure(String message) {
        onError(message);
    }
}
