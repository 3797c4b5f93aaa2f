/*
 * Callbacks for video playback events and for closing the page.
 */
package unnamed;

public interface VideoEventListener {

    void onPlay();

    void onPause();

    void onStop();

    void onCompletion();

    void onError(int code, String description);

    void onPageClose();

}
