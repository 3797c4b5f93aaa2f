/*
 * Contract for a setup step that receives the running Application.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer2 {
    void setup(Application context);
}
