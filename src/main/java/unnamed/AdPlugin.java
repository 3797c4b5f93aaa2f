/*
 * Links ad plugins through next references; each loads a named plugin given a Context.
 */
package unnamed;

import android.content.Context;

public interface AdPlugin {
    void setNext(AdPlugin plugin);

    AdPlugin getNext();

    boolean loadPlugin(Context context, String pluginName);
}
