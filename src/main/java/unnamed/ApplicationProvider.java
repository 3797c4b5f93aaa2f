/*
 * Contract for storing an Application and handing out it and its application Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationProvider {

    void setApplication(Application application);

    Application getApplication();

    Context getApplicationContext();
}
