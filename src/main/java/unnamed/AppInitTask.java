/*
 * Performs application startup: SdkStarter runs first, then the inherited initialization, and only
 * afterwards is an InitConfig2 built and handed to the SDK provider obtained from
 * ComponentManager.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitTask extends AppInitializer {

    public AppInitTask(Application application) {
        super(application);
    }

    @Override
    public void initialize() {
        new SdkStarter().start();
        super.initialize();
        InitConfig2 initConfig = new InitConfig2();
        initConfig.enabled = true;
        initConfig.debug = DebugFlags.isDebug();
        // features must be assigned before enableDefaults is called on it.
        initConfig.features = new FeatureFlags();
        initConfig.features.enableDefaults();
        ComponentManager.getInstance()
                .getSdkProvider()
                .init(initConfig);
    }

}
