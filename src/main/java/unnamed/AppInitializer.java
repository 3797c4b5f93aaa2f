/*
 * Base for startup tasks. The constructor hands the application to AbstractAppModule, and
 * initialize is empty, so a subclass overrides only what it needs.
 */
package unnamed;

import android.app.Application;

/**
 * 应用初始化任务的基类
 */
public class AppInitializer extends AbstractAppModule {

    public AppInitializer(Application application) {
        super(application);
    }

    @Override
    public void initialize() {
    }
}
