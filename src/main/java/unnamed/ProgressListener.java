/*
 * Receives progress updates and a completion callback carrying the finished BaseAdPresenter.
 */
package unnamed;

public interface ProgressListener {
    void onComplete(BaseAdPresenter<?> adPresenter);
    void onProgress(float progress);
}
