/*
 * Holds a public mutable record of a long, a flag, a name and a string map; BaseReportTask fills
 * one per command report.
 */
package unnamed;

import java.util.HashMap;

public class BaseAdConfig {
    public long value;
    public boolean flag;
    public String name;
    public HashMap<String, String> params;

    public BaseAdConfig(long value, boolean flag, String name, HashMap<String, String> params) {
        this.value = value;
        this.flag = flag;
        this.name = name;
        this.params = params;
    }
}
