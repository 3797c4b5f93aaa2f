package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AuthCallback {

    void onSuccess(AlipayAuthBean result);

    // The Alipay auth module (AlipayAuthPlugin) answers with one value, the authorised user's id
    default void onSuccess(AdKey userInfo) {
        onSuccess(new AlipayAuthBean(null, userInfo.getValue()));
    }

    void onCancel();

    void onError(String message);

    default void onFailure(String message) {
        onError(message);
    }
}
