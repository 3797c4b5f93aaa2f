package unnamed;

import com.syvetor.drama.video.ListVideoAdapter;
import com.syvetor.drama.video.VideoShowBean;

/** What a video list's view holder is told as it is bound, attached, paused, resumed and recycled. */
public interface ViewHolderLifecycle {
    void onBind(ListVideoAdapter adapter, VideoShowBean videoBean);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onResume(boolean isResume);

    void onPause(boolean isPause);

    void onRecycled();
}
