/*
 * Implementers get four calls without arguments: start, onPause, resume and stop.
 */
package unnamed;

/**
 * 随应用前后台切换开始、暂停、恢复与停止
 */
public interface LifecycleListener {
    void start();

    void onPause();

    void resume();

    void stop();
}
