/*
 * Hook taking a login callback and a WeChat SDK response. Neither argument is used; the method
 * only times its own empty body.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class ResponseLogger {
    public static void logDuration(WechatLoginCallback wechatLoginCallback, BaseResp response) {
        long time = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973693L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
