/*
 * A ConfigProvider that also accepts text messages through log.
 */
package unnamed;

public interface MessageSink extends ConfigProvider {
    void log(String message);
}
