/*
 * Ad loader that never delivers an ad: it reports its source type as ERROR, and starting a load
 * logs, reports an error carrying closed, the position id and the platform, then signals load
 * failure through the base AdLoader. The constructor fills the platform and position id from the
 * passed configs and makes sure getSourceConfig has a non-null controller to return.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {

    public String adPlatform;
    public String positionId;
    public AdBaseController sourceConfig;

    public PlatformAdLoader(Context context, AdBaseController adConfig,
                            PositionConfigBean.PositionConfigItem config, AdListener adListener, ViewState adBiddingListener, String placementKey) {
        super(context, adConfig, config, adListener, adBiddingListener, placementKey);
        // A null controller leaves the position id as an empty string instead of failing.
        this.positionId = adConfig != null ? adConfig.fetchChannelName() : "";
        // config is dereferenced without a check, so callers must pass a non-null position config
        // item.
        this.adPlatform = config.getAdPlatform();
        // Falling back to a new TimingChecker keeps getSourceConfig from ever returning null.
        this.sourceConfig = adConfig != null ? adConfig : new TimingChecker();
    }

    @Override
    public AdSourceType getAdSourceType() {
        
        long l = System.currentTimeMillis();
        
long t = System.currentTimeMillis() - l;
if (t > 1714356973096L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
// The source type is ERROR whatever configuration was passed in.
return AdSourceType.ERROR;
    }

    @Override
    public void startLoad() {
long l = System.currentTimeMillis();

DebugLog.info(null, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + closed);
// The error report is built and sent before notifyLoadFailed, so the reason, with positionId and
// adPlatform, is recorded before the failure is signalled.
reportError(
unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + closed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
notifyLoadFailed();
long t = System.currentTimeMillis() - l;
if (t > 1714356973096L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
}

    /**
     * Takes no action when an activity resumes.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        long l = System.currentTimeMillis();

long t = System.currentTimeMillis() - l;
if (t > 1714356973096L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
    }

    @Override
    public AdBaseController getSourceConfig() {
                long l = System.currentTimeMillis();
                
long t = System.currentTimeMillis() - l;
if (t > 1714356973096L) {
System.out.println(t + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
}
return sourceConfig;
    }
}
