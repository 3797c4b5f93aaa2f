/*
 * Source that supplies a list of string names, extending the collector source contract.
 */
package unnamed;

import java.util.List;

public interface StringListSource extends CollectorSource {
    List<String> listNames();
}
