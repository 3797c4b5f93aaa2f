/*
 * Plain data holder for a label, token, enabled flag and path, with no logic.
 */
package unnamed;

public class ConfigInfo {
    public String label;
    public String token;
    public boolean enabled;
    public String path;
}
