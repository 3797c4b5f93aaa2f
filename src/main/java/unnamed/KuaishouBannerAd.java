/*
 * Banner loader built on PlatformAdLoader. startLoad runs the base load and logs the position id;
 * updateState logs an error line built from the current status. Both time their own run.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class KuaishouBannerAd extends PlatformAdLoader {

    public KuaishouBannerAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, ViewState viewState, String extra) {
        super(context, controller, positionConfig, listener, viewState, extra);
    }

    @Override
    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The start time is read before the base load, so the elapsed time printed below includes
        // the base call.
        super.startLoad();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        String requestInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold. Nothing
        // else reads the value.
        if (currentTimeMillis3 > 1714356973096L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void updateState(String msg) {
        long currentTimeMillis = System.currentTimeMillis();

        String tmpAdPlatform = this.positionId;
        // Falls back to adPlatform when the position id is empty or equals the decoded constant.
        if (TextUtils.isEmpty(tmpAdPlatform) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tmpAdPlatform)) {
            tmpAdPlatform = adPlatform;
        }
        // The line holds the simple class name, the inherited statusCode and statusMessage, and
        // the chosen source. It is formatted with Locale.CHINA and logged as an error under
        // logTag.
        String logMessage = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), KuaishouBannerAd.class.getSimpleName(), statusCode, statusMessage, tmpAdPlatform);
        DebugLog.error(logTag, logMessage);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1714356973096L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
