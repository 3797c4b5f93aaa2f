/*
 * Keeps the Application passed to setApplication as a Context field after handing it to
 * AppContextHolder3.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public abstract class BaseAuthModule extends AppContextHolder3 {

    protected Context context;

    @Override
    public void setApplication(Application application) {
        super.setApplication(application);
        this.context = application;
    }
}
