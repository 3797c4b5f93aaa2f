/*
 * Declares callbacks for media events on a NativeAdHolder: visibility, size, mute, tracking and
 * progress updates, buffering, resize and seek. Each call passes the holder it concerns along with
 * its values. It extends BaseMediaObserver and RefreshStateListener, so an implementer must also
 * provide the methods of both.
 */
package unnamed;

public interface MediaPlayerListener extends BaseMediaObserver, RefreshStateListener {
    void onVisibilityChanged(NativeAdHolder baseAdMaterialPresenter, boolean visible);

    void onSizeChanged(NativeAdHolder baseAdMaterialPresenter, int width, int height);

    void onMuteChanged(NativeAdHolder basePlayerLifeManager, boolean mute);

    void onTrackProgress(NativeAdHolder basePlayerLifeManager, boolean force, float percent, int second, int currentMillisecond, int totalMillisecond);

    void onProgressUpdate(NativeAdHolder basePlayerLifeManager, boolean force, float percent, int rateSecond, int currentMillisecond, int totalMillisecond);

    void onBufferUpdate(NativeAdHolder baseAdMaterialPresenter, int currentPosition, int durationMillisecond);

    void onResize(NativeAdHolder baseAdMaterialPresenter, int width, int height);

    void onSeek(NativeAdHolder baseAdMaterialPresenter, int currentPosition, int durationMillisecond);
}
