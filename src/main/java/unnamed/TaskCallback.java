/*
 * Receives a task's string result or error, integer progress, and completion.
 */
package unnamed;

public interface TaskCallback {
    void onSuccess(String result);

    void onFailure(String error);

    void onProgress(int progress);

    void onComplete();
}
