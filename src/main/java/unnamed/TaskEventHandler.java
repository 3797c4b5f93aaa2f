/*
 * Adds progress, failure and range-update callbacks to AdListener.
 */
package unnamed;

public interface TaskEventHandler extends AdListener {
    void onProgress(AdRewardInfo progress);

    void onFailure(StatusMessage status);

    void onRangeUpdate(StatusMessage status);
}
