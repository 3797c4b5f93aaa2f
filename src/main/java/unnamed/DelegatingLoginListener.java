/*
 * Forwards login callbacks to one replaceable inner WechatLoginCallback, set through setListener.
 * onConfigLoaded and onResp pass their argument on only when a listener is set and are skipped
 * otherwise. onUserInfoReceived does nothing with its argument, so the inner listener gets no user
 * info through this class.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingLoginListener implements WechatLoginCallback {

    /**
     * Null until setListener runs; each callback reads it at the moment it fires, so a replacement
     * takes effect on the next callback.
     */
    private WechatLoginCallback listener;

    @Override
    public void onConfigLoaded(LoginRequest profile) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onConfigLoaded(profile);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972840L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing null turns forwarding off for both forwarded callbacks.
     */
    public void setListener(WechatLoginCallback listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972840L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfoReceived(UserInfo userInfo) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972840L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onResp(baseResp);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356972840L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
