/*
 * Bidding ad loader for Pangle, built on BiddingAdLoader2. It supplies the bid request id by
 * asking TTAdSdk's ad manager for a bidding token based on buildAdSlot. It reports an event and
 * then notifies listeners when loading finishes. showAd performs no action beyond the shared
 * timing check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PangleAdapter extends BiddingAdLoader2 {
    public PangleAdapter(Context context, AdBaseController adAdapter, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener2, ViewState adConfig5, String str) {
        super(context, adAdapter, positionConfigItem, adListener2, adConfig5, str);
    }

    @Override
    public String getBidRequestId() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // Calls the Pangle SDK, so TTAdSdk must be initialized before this runs; the token comes
        // back as the request id.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973637L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
        // Only the timing check runs, so the activity argument is never used.
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973637L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFinished() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The event is reported before notifyLoaded, so it is recorded before listeners react to
        // the load.
        reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyLoaded();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1714356973637L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
