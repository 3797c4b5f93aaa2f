/*
 * Holds bind texts, a token and avatar urls with fallbacks, all as strings.
 */
package unnamed;

public class RemoteConfig {
    public String bindKey;
    public String bindText;
    public String defaultBindText;
    public String token;
    public String avatarUrl;
    public String fallbackAvatarUrl;
}
