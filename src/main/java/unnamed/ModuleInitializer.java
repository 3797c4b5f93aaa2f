/*
 * Keeps the application context in the inherited holder. Only the first initialize with a non-null
 * context stores it, and reset clears it for the next one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * 模块初始化：记下应用上下文，重置时清除
 */
public class ModuleInitializer extends AppContextHolder3 implements Initializable {

    @Override
    public void initialize(Context context) {
        if (getApplication() == null && context != null) {
            setApplication((Application) context.getApplicationContext());
        }
    }

    @Override
    public void reset(Context context) {
        setApplication(null);
    }
}
