/*
 * Holds an id and a title string, both null until set.
 */
package unnamed;

public class PluginSource {
    public String id;
    public String title;
}
