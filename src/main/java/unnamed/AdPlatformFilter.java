/*
 * Position filter backed by a persisted per-platform boolean switch. It returns true for items
 * whose ad platform has been switched off, and logs a warning block with the platform and ad id
 * when it does.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements PositionFilter {
    public static final String LOG_TAG = StringDecoder.decode(new byte[0], new byte[0]);

    private boolean isPlatformDisabled(String platform) {
        // An empty or null platform cannot be looked up, so it is never treated as disabled.
        if (TextUtils.isEmpty(platform)) {
            return false;
        }
        // Keys are uppercased, so "abc" and "ABC" share one switch; a key that was never written
        // defaults to true, meaning enabled.
        return !MmkvHelper.open(StringDecoder.decode(new byte[0], new byte[0])).getBoolean(platform.toUpperCase(), true);
    }

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem item) {
        String platform = item.getAdPlatform();
        boolean isDisabled = isPlatformDisabled(platform);
        if (isDisabled) {
            DebugLog.warn(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
            DebugLog.warn(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
            DebugLog.warn(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]) + platform + StringDecoder.decode(new byte[0], new byte[0]) + item.getAdId());
            DebugLog.warn(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
            DebugLog.warn(LOG_TAG, StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returns the disabled flag itself, so true means the item's platform is switched off.
        return isDisabled;
    }
}
