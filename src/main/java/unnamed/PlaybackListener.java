/*
 * Callback set for playback state: start, pause, stop, errors, buffering and completion.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface PlaybackListener {
    void onStart();

    void onPause();

    void onStop();

    void onError(@Nullable String reason);

    void onBufferingChanged(boolean buffering);

    void onComplete();
}
