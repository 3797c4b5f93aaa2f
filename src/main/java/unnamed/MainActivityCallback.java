/*
 * Adapts a one-argument function call into MainActivity.onResult, passing the argument as a String
 * and returning null.
 */
package unnamed;

import com.syvetor.main.MainActivity;

public final class MainActivityCallback implements OneArgFunction {

    public final MainActivity activity;

    public MainActivityCallback(MainActivity MainActivity) {
        this.activity = MainActivity;
    }


    @Override
    public final Object invoke(Object value) {
        // A value that is not a String makes this cast throw.
        activity.onResult((String) value);
        return null;
    }

}
