/*
 * Holds the settings for one ad request. The constructor sets the ad unit id and the required
 * source provider, and callers set the public flags and keywords directly afterwards.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public class AdRequestConfig extends BaseAdConfig {
    @NonNull
    public StringListProvider adSource;
    public String adUnitId;
    public boolean autoPlay = true;
    public boolean cacheable = true;
    public boolean visible = true;
    public boolean repeatable = false;
    public boolean skipped = false;
    public List<String> keywords;

    public AdRequestConfig(
            String adUnitId,
            long value,
            boolean flag,
            String name,
            @NonNull StringListProvider adSource,
            HashMap<String, String> params) {
        // The remaining constructor arguments pass unchanged to BaseAdConfig. Only adUnitId and
        // adSource are assigned here; every other field keeps its declared default until a caller
        // changes it.
        super(value, flag, name, params);
        this.adUnitId = adUnitId;
        this.adSource = adSource;
    }
}
