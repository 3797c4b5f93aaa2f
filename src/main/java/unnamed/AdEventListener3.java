/*
 * Supplies request parameters; implementers get an empty immutable map unless overridden.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public interface AdEventListener3 {
    default Map<String, String> getParams() {
        return Collections.emptyMap();
    }
}
