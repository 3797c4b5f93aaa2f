/*
 * Mutable holder of public fields: enable, debug and region flags, an Activity class, and feature
 * flags.
 */
package unnamed;

import android.app.Activity;

public class InitConfig2 {
    public boolean enabled;
    public boolean debug;
    public boolean regionFlag;
    public Class<? extends Activity> activity;
    public FeatureFlags features;
}
