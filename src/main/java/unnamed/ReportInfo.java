/*
 * Holds id, name, value, key and suffix strings, each null until set.
 */
package unnamed;

public class ReportInfo {
    public String id;
    public String name;
    public String value;
    public String key;
    public String suffix;
}
