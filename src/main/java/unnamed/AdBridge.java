/*
 * Declares setup and teardown (prepare, release), error reporting and adding or removing
 * AdCallback2 tasks.
 */
package unnamed;

public interface AdBridge {

    void getContext();

    void addTask(AdCallback2 callback);

    void removeTask(AdCallback2 callback);

    void reportError(Throwable throwable);

    void prepare();

    void release();

}
