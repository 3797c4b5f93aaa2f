/*
 * Declares callbacks for WeChat SDK responses and for loading, readying, showing and failing ads;
 * it extends ApplicationProvider, so implementers also supply that contract.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 监听微信结果的
 */
public interface WxResultListener extends ApplicationProvider {

    void handleWxResult(int type, BaseResp baseResp);

    void onAdReady(WechatLoginCallback resp);

    void showAd(Context context, int type, WechatLoginCallback resp);

    void onAdError(int type, LoginRequest resp);

    void loadAd(Context context, String type, WxPayListener resp);

}
