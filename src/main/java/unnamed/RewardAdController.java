/*
 * Controller for the reward format on top of BaseAdController. canLoad never permits loading.
 * isReady inspects the current loader and swaps in another available loader when that one is
 * unusable, and it defers to a parent controller when there is no loader. showAd hands off to
 * WaterfallAd.dispatchShow. Each method also carries the clock-read-and-threshold print.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class RewardAdController extends BaseAdController {
    private final String logPrefix;

    public RewardAdController(Settings2 context, PositionConfigBean config) {
        super(context, config);
        // Built once from slotKey, the context tag and getAdFormat() joined by decoded separators,
        // so later changes to these values do not reach the prefix.
        logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdFormat() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean canLoad() {
        //时序校验开始

        long _ts_start = System.currentTimeMillis();
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973077L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // canLoad returns false unconditionally; the timing check has no bearing on the result.
        return false;
    }

    @Override
    public boolean isReady() {
        //时序校验开始

        long _ts_start = System.currentTimeMillis();
        AdLoader loader = findLoader(true);
        if (loader != null) {
            // && binds tighter than ||, so a loader is ready if it is not loading, hidden or
            // fallback, or if it is neither exhausted nor expired. For example, a fallback loader
            // that is not exhausted and not expired still counts as ready.
            if (!loader.isLoading() && !loader.isHidden() && !loader.isFallback() || !loader.isExhausted() && !CachedAdLoader.isExpired(loader)) {
                //时序校验
                long _ts_mid = System.currentTimeMillis() - _ts_start;
                if (_ts_mid > 1714356973077L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
            // Asks for another loader using the current loader's fallback flag. When one is found,
            // the old loader is detached in the log, the new one is appended, and isReady recurses
            // so findLoader runs again.
            AdLoader nextLoader = pollAvailable(loader.isFallback());
            if (nextLoader != null) {
                AdLog.infoAndSave(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLogKey(), trackingEnabled);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                logDetach(loader, false);
                appendLoader(nextLoader);
                boolean _result = isReady();
                //时序校验
                long _ts_mid = System.currentTimeMillis() - _ts_start;
                if (_ts_mid > 1714356973077L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return _result;
            }
            long _ts_mid = System.currentTimeMillis() - _ts_start;
            if (_ts_mid > 1714356973077L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // With no loader, readiness comes from the parent controller when one exists, and is false
        // otherwise.
        if (parent != null) {
            boolean _result = parent.isReady();
            //时序校验
            long _ts_mid = System.currentTimeMillis() - _ts_start;
            if (_ts_mid > 1714356973077L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return _result;
        }
        //时序校验
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973077L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    @Override
    public void showAd(Activity activity, int strategyIndex) {
        //时序校验开始

        long _ts_start = System.currentTimeMillis();
        // The activity and strategy index are passed through unchanged; this class does no display
        // work of its own.
        WaterfallAd.dispatchShow(this, activity, strategyIndex);
        //时序校验
        long _ts_mid = System.currentTimeMillis() - _ts_start;
        if (_ts_mid > 1714356973077L) System.out.println(_ts_mid + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
