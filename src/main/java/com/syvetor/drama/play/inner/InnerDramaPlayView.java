/*
 * Plays a list of episodes in a ViewPager2 with one shared video view that is moved into whichever
 * page is selected. setVideoList loads the list and, after a short delay, selects the start
 * episode. Each page selection then reports the episode change and calls playAt, which prepares
 * the shared view again and places it in that page's container. A state listener turns player
 * states into ControlCallback calls and scrolls to the next page on completion. Callers see
 * 1-based episode numbers, while currentIndex and pager positions are 0-based.
 */
package com.syvetor.drama.play.inner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;
import com.syvetor.drama.play.inner.videocontroller.InnerVideoController;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePreloader;
import unnamed.PlayerHelper;
import unnamed.ProxyCacheUtil;
import unnamed.StringDecoder;
import unnamed.TaskInfo;
import xyz.doikki.videoplayer.player.BaseVideoView;

public class InnerDramaPlayView extends FrameLayout {
    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{})
            + InnerDramaPlayView.class.getSimpleName();

    /**
     * Every int passed to these methods is a 1-based episode number.
     */
    public interface ControlCallback {
        void onPaused(int index);

        void onPlaying(int index);

        void onCompleted(int index);

        void onStarted(int index);

        void onError(int index);

        boolean hasNextEpisode(int index);

        void onEpisodeChanged(int index);

        void scheduleNext(int episode, Runnable action);
    }

    private ViewPager2 viewPager;
    private InnerVideoVPAdapter adapter;
    private ImagePreloader proxyManager;
    private RecyclerView recyclerView;
    private InnerVideoController controller;

    private InnerVideoView videoView;

    /**
     * The 0-based position of the page holding the video view. It starts at 0 and only playAt
     * changes it.
     */
    private int currentIndex;
    private boolean pausing;

    private final List<TaskInfo> videoList = new ArrayList<>();

    private TaskInfo currentVideo;
    private ControlCallback controlCallback;
    private boolean switching;

    public InnerDramaPlayView(@NonNull Context context) {
        this(context, null);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public InnerDramaPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.gz_inner_drama_play_view, this);
        proxyManager = ImagePreloader.getInstance(context);
        initViewPager();
        setupVideoView();
    }


    private void initViewPager() {
        viewPager = findViewById(R.id.video_vp);
        viewPager.setOffscreenPageLimit(1);

        // The adapter holds this same list instance, so setVideoList refills it in place and then
        // notifies.
        adapter = new InnerVideoVPAdapter(videoList);
        viewPager.setAdapter(adapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private int lastPage;
            private boolean forward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The page shown when a drag starts is the reference point for finding the scroll
                // direction.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPage = viewPager.getCurrentItem();
                }
                // Preloading around currentIndex is paused during any drag or settle and resumed
                // once the pager is idle.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    proxyManager.resumeFrom(currentIndex, forward);
                } else {
                    proxyManager.pauseFrom(currentIndex, forward);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // While the reported position equals lastPage nothing changes. From page 3, a
                // swipe back reports position 2, so forward becomes true.
                if (position == lastPage) {
                    return;
                }
                forward = position < lastPage;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Skipping the page already playing avoids restarting it. For the same reason,
                // selectEpisode calls playAt directly for index 0.
                if (position == currentIndex) {
                    return;
                }

                postWithDelay(new Runnable() {
                    @Override
                    public void run() {
                        if (controlCallback != null) {
                            controlCallback.onEpisodeChanged(position + 1);
                        }
                        playAt(position);
                    }
                });
            }
        });

        // ViewPager2's first child is its internal RecyclerView, whose children are the laid-out
        // pages that playAt searches.
        recyclerView = (RecyclerView) viewPager.getChildAt(0);
    }

    private void playAt(int position) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position;
        // Only pages that are currently laid out are searched. If none matches, nothing plays and
        // currentIndex keeps its old value.
        int count = recyclerView.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = recyclerView.getChildAt(i);
            // Each page view's tag must be its InnerVideoVPAdapter.ViewHolder, or this cast fails.
            InnerVideoVPAdapter.ViewHolder viewHolder = (InnerVideoVPAdapter.ViewHolder) view.getTag();
            String holderMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHolder.position;
            if (viewHolder.position == position) {
                // The shared view is released and prepared again before the new URL is set.
                videoView.release();
                PlayerHelper.prepareVideoView(videoView);
                currentVideo = videoList.get(position);

                String cacheImg = proxyManager.getImagePath(currentVideo.tag);
                String tagMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentVideo.tag;
                String urlMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + position
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheImg;

                videoView.setUrl(cacheImg);
                // Index 0 places the video below any other child of the page's container.
                viewHolder.playerContainer.addView(videoView, 0);

                // Both calls receive this page's 1-based episode number. When hasNextEpisode is
                // true, starting is left to scheduleNext, which is given restartPlayback;
                // otherwise playback starts at once.
                if (controlCallback != null && controlCallback.hasNextEpisode(position + 1)) {
                    controlCallback.scheduleNext(position + 1, this::restartPlayback);
                } else {
                    switching = true;
                    switching = false;
                    videoView.start();
                }
                currentIndex = position;
                break;
            }
        }
    }

    // 优先在 ViewPager2 内部的 RecyclerView 上延迟执行
    private void postWithDelay(Runnable runnable) {
        if (recyclerView != null) {
            // Both paths wait 100 ms on the main thread, so state read inside the runnable, such
            // as currentIndex, has its value at run time.
            recyclerView.postDelayed(runnable, 100);
        } else {
            viewPager.postDelayed(runnable, 100);
        }
    }

    private void setupVideoView() {
        controller = new InnerVideoController(getContext());
        controller.initComponents();
        videoView = new InnerVideoView(getContext());
        videoView.setLooping(false);
        videoView.setScreenScaleType(5);
        videoView.setVideoController(controller);
        videoView.addOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + playState;
                // Callbacks receive the 1-based episode, so index 2 is reported as episode 3.
                int episodeIndex = currentIndex + 1;
                switch (playState) {
                    case -1: {
                        if (currentVideo != null) {
                            ProxyCacheUtil.isCached(getContext(), currentVideo.tag);
                        }
                        if (controlCallback != null) {
                            controlCallback.onError(episodeIndex);
                        }
                        break;
                    }
                    case 4: {
                        // pausing is true only during playEpisode's own pause, so that pause is
                        // not reported.
                        if (!pausing && controlCallback != null) {
                            controlCallback.onPaused(episodeIndex);
                        }
                        break;
                    }
                    case 3: {
                        // A state 3 change that arrives while switching is set is not reported.
                        if (!switching) {
                            if (controlCallback != null) {
                                controlCallback.onPlaying(episodeIndex);
                            }
                            if (controlCallback != null) {
                                controlCallback.onStarted(episodeIndex);
                            }
                        }
                        break;
                    }
                    case 5: {
                        // The pager only advances when a later page exists. With 10 videos,
                        // completing index 8 scrolls to page 9, which then plays through
                        // onPageSelected. Completing index 9 only reports onCompleted(10).
                        int nextEpisode = videoList.size();
                        int nextIndex = currentIndex + 1;
                        if (nextEpisode > nextIndex) {
                            postWithDelay(() -> switchPage(nextIndex));
                        }
                        if (controlCallback != null) {
                            controlCallback.onCompleted(episodeIndex);
                        }
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            private void switchPage(int nextIndex) {
                viewPager.setCurrentItem(nextIndex, true);
            }
        });
    }

    private void restartPlayback() {
        // The resume is wrapped in switching so that any state 3 it triggers goes unreported.
        switching = true;
        videoView.resume();
        switching = false;
        videoView.start();
    }

    public void playEpisode(int episode) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + episode;
        // The pause runs under the pausing flag, which keeps the listener from reporting onPaused.
        if (videoView.isPlaying()) {
            pausing = true;
            videoView.pause();
            pausing = false;
        }

        postWithDelay(() -> {
            int index = episode - 1;
            // Choosing the episode already shown resumes it, or replays it if the player has left
            // its playback state, instead of switching pages.
            if (currentIndex == index) {
                if (videoView.isInPlaybackState()) {
                    videoView.resume();
                } else {
                    videoView.replay();
                }
                return;
            }
            if (index < 0) {
                index = 0;
            }
            // Episode numbers below 1 land on the first page.
            viewPager.setCurrentItem(index, false);
        });
    }

    /**
     * onDetachedFromWindow only cancels preloading, so stopping and freeing the player is left to
     * callers of this method.
     */
    public void release() {
        videoView.stopPlayback();
        videoView.release();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        proxyManager.cancelAll();
    }

    public void setVideoList(List<TaskInfo> newVideos, int startVideoNumber) {
        videoList.clear();
        videoList.addAll(newVideos);
        int itemCount = videoList.size();
        // The notified range is the size of the new list.
        adapter.notifyItemRangeChanged(0, itemCount);
        // Selection runs after the 100 ms delay, so playAt searches the pages that are laid out by
        // then.
        postWithDelay(() -> selectEpisode(startVideoNumber));
    }

    public void togglePlayPause() {
        // resume is tried first. If the player is still not in a playback state afterwards, replay
        // restarts it.
        videoView.resume();
        if (!videoView.isInPlaybackState()) {
            videoView.replay();
        }
    }

    public void seekTo(long position) {
        videoView.seekTo(position);
    }

    public void pause() {
        videoView.pause();
    }

    public int getEpisodeNumber() {
        // Converts the 0-based currentIndex into the 1-based episode number that callers use.
        return currentIndex + 1;
    }

    public long getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public long getDuration() {
        return videoView.getDuration();
    }

    public void setVideoTouchClickListener(OnClickListener clickListener) {
        videoView.setOnClickListener(clickListener);
    }

    public void setControlCallback(ControlCallback controlCallback) {
        this.controlCallback = controlCallback;
    }

    /**
     * Episode numbers below 1 are clamped to the first page. Index 0 is played directly because
     * the pager already starts there, and onPageSelected skips the page matching currentIndex.
     */
    private void selectEpisode(int episode) {
        int index = episode - 1;
        if (index < 0) {
            index = 0;
        }
        if (index == 0) {
            playAt(0);
        } else {
            viewPager.setCurrentItem(index, false);
        }
    }
}
