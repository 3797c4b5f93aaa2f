/*
 * Callbacks for a login flow: the raw SDK response, a loaded LoginRequest configuration, and
 * received user info.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface WechatLoginCallback {

    void onResp(BaseResp baseResp);
    void onConfigLoaded(LoginRequest profile);
    void onUserInfoReceived(UserInfo userInfo);
}
