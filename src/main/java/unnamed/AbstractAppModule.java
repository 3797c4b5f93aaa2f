/*
 * Base for application-level modules that are handed the Application at construction and do their
 * setup in initialize().
 */
package unnamed;

import android.app.Application;

public abstract class AbstractAppModule {


    public AbstractAppModule(Application application){
        super();
        this.application = application;
    }
    public Application application;


    public abstract void initialize();
}
