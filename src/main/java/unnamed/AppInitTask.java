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
        initConfig.features = new FeatureFlags();
        initConfig.features.enableDefaults();
        ComponentManager.li1llI1ll
                .li1llI1ll()
                .l11i()
                .liIll(initConfig);
    }

}
