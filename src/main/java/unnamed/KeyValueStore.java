/*
 * A ConfigProvider that can report whether it is available and store values by key in two ways.
 */
package unnamed;

public interface KeyValueStore extends ConfigProvider {

    boolean isAvailable();

    void putValue(String key, Object value);

    void putCached(String key, Object value);
}
