/*
 * Looks up configuration by string key, as an int or an AdChannel.
 */
package unnamed;

public interface AdConfigSource {
    int getIntValue(String str);

    AdChannel getConfigValue(String str);
}
