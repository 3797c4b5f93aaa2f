/*
 * Casts the object to a Bundle and formats it through ExceptionUtils.bundleToString, so any other
 * type fails the cast.
 */
package unnamed;

import android.os.Bundle;

public class BundleStringConverter implements Converter2 {
    @Override
    public String format(Object o) {
        return ExceptionUtils.bundleToString((Bundle) o);
    }
}
