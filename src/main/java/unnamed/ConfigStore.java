/*
 * Contract for keyed configuration: holders looked up by key with a flag or count, counters,
 * context setup and enabled checks.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ConfigStore {

    @NonNull
    PositionConfigHolder getStore(String key, boolean flag);

    void setCounter(String key, int value);

    @NonNull
    PositionConfigHolder getCounter(String key, int value);

    void initContext(Context context);

    boolean isEnabled(String key);
}
