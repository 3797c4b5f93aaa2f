/*
 * Callback interface whose single method receives one String value.
 */
package unnamed;

public interface StringCallback {
    void call(String value);
}
