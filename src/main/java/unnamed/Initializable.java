/*
 * Extends ApplicationProvider with two lifecycle calls, initialize and reset, each taking a
 * Context.
 */
package unnamed;

import android.content.Context;

public interface Initializable extends ApplicationProvider {
    void initialize(Context context);

    void reset(Context context);
}
