/*
 * Adds to ConfigProvider a callback that receives an event name and a string value.
 */
package unnamed;

public interface PairEventListener extends ConfigProvider {
    void onEvent(String event, String value);
}
