/*
 * A chained loader whose tryLoad returns false for any context and arguments.
 */
package unnamed;

import android.content.Context;

public class NullChecker extends ChainedLoader {

    @Override
    public boolean tryLoad(Context context, String arguments) {
        return false;
    }
}
