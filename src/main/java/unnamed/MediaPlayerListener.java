package unnamed;

public interface MediaPlayerListener extends BaseMediaObserver, RefreshStateListener {
    void onVisibilityChanged(AdView2 baseAdMaterialPresenter, boolean visible);

    void onSizeChanged(AdView3 baseAdMaterialPresenter, int width, int height);

    void onMuteChanged(AdView3 basePlayerLifeManager, boolean mute);

    void onTrackProgress(AdView3 basePlayerLifeManager, boolean force, float percent, int second, int currentMillisecond, int totalMillisecond);

    void onProgressUpdate(AdView2 basePlayerLifeManager, boolean force, float percent, int rateSecond, int currentMillisecond, int totalMillisecond);

    void onBufferUpdate(AdView2 baseAdMaterialPresenter, int currentPosition, int durationMillisecond);

    void onResize(AdView3 baseAdMaterialPresenter, int width, int height);

    void onSeek(AdView2 baseAdMaterialPresenter, int currentPosition, int durationMillisecond);
}
