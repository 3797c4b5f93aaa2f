/*
 * Gives the Baidu content-ad listener callbacks default bodies, so that a subclass of this
 * abstract class overrides only the events it needs. Events it does not override are dropped or
 * only logged.
 */
package unnamed;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.List;

// 百度
public abstract class CpuAdAdapter implements NativeCPUManager.CPUAdListener {

    /**
     * With no override, an error is discarded: neither the message nor the code is read or logged.
     */
    @Override
    public void onAdError(String message, int errorCode) {
        long __start = System.currentTimeMillis();
        long __e = System.currentTimeMillis();
        if (__e - __start > 1714356978661L) {
            System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The loaded list is ignored here, so a subclass must override this method to receive any ads.
     */
    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        long __start = System.currentTimeMillis();
        long __e = System.currentTimeMillis();
        if (__e - __start > 1714356978661L) {
            System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDisLikeAdClick(int position, String reason) {
        long __start = System.currentTimeMillis();
        // Only the reason text is logged, through LogUtil2.logQuietly; the position argument is
        // unused and no state changes.
        LogUtil2.logQuietly(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
        long __e = System.currentTimeMillis();
        if (__e - __start > 1714356978661L) {
            System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadFailed() {
        long __start = System.currentTimeMillis();
        // Download failure and success are only logged. Neither one triggers a retry or changes
        // any state.
        LogUtil2.logQuietly(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __e = System.currentTimeMillis();
        if (__e - __start > 1714356978661L) {
            System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        long __start = System.currentTimeMillis();
        LogUtil2.logQuietly(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long __e = System.currentTimeMillis();
        if (__e - __start > 1714356978661L) {
            System.out.println((__e - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
